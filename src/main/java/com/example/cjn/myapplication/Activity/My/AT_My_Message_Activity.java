/*
 * Lets the user change their avatar and shows the current one, which is kept as a local file path
 * in App.settings under a key equal to the stored "phone" value. initView builds the bottom dialog
 * before anything else can show it. The dialog leads either to a camera capture into a fixed file
 * or to a gallery pick, each behind an EasyPermissions check. onActivityResult compresses the
 * chosen image with Tiny and saves the output path. jishi1 then runs a one-second timer that shows
 * the loading dialog and reloads the avatar from the saved path.
 */
package com.example.cjn.myapplication.Activity.My;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.cjn.myapplication.App;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.GlideRoundTransform;
import com.example.cjn.myapplication.Utils.LogE;
import com.example.cjn.myapplication.View.BottomDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapCallback;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * describe ：  更改用户头像
 */
public class AT_My_Message_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_user_img)
    ImageView at_user_img;
    BottomDialog bottomDialog;
    public static final int Int_WRITE_EXTERNAL_STORAGE = 100;
    public static final int Int_CAMERA = 200;
    String[] WRITE_parames = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The camera flow asks for the write permission too, because the capture target is a file in
     * the public Pictures directory.
     */
    String[] CAMERA_parames = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public int getLayoutId() {
        return R.layout.at_my_message;
    }

    /**
     * Starts this screen with an empty bundle; the screen reads no extras.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_My_Message_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        at_title_tv.setText("我的信息");
        // Must run before any click can reach bottomDialog.show(), otherwise the field is still
        // null.
        bottenDialog();

        // The stored "phone" value is used as the preference key, so each phone number has its own
        // avatar path.
        String key_imgs = App.settings.getString(App.settings.getString("phone", "") + "", "");

        LogE.LogCs("图片地址" + key_imgs);
        // With no saved path, nothing is loaded and the ImageView keeps whatever the layout gives
        // it.
        if (!key_imgs.equals("")) {

            File file = new File(key_imgs);
            // Loads from a File, applies centre crop before the rounded-corner transform, and
            // falls back to the launcher icon if the file cannot be decoded.
            Glide.with(this)
                    .load(file).error(R.mipmap.ic_launcher)
                    .transform(new CenterCrop(), new GlideRoundTransform(this, 5))
                    .into(at_user_img);
        }

    }

    @OnClick({R.id.at_title_back,
            R.id.at_more_user})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_more_user:
                bottomDialog.show();
                break;
        }
    }

    /**
     * Inflates the three-option sheet: camera, gallery, cancel. It is not cancelable, so the
     * cancel item is the way to close it besides choosing an option.
     */
    public void bottenDialog() {
        View view = View.inflate(this, R.layout.at_my_more_userimg, null);
        TextView paizhaoView = view.findViewById(R.id.paizhao);
        TextView xiangceView = view.findViewById(R.id.xiangce);
        TextView quxiaoView = view.findViewById(R.id.quxiao);
        paizhaoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkPhoto();
            }
        });
        xiangceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkPerm1();
            }
        });
        quxiaoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog = new BottomDialog(this);
        bottomDialog.setContentView(view);
        bottomDialog.setCancelable(false);
    }

    /**
     * 监测权限  读写权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding to EasyPermissions lets it dispatch granted results to methods annotated with
        // @AfterPermissionGranted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //将请求结果传递EasyPermission库处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * When write access is granted through the system prompt, EasyPermissions calls this method
     * again, so the gallery opens without a second tap.
     */
    @AfterPermissionGranted(Int_WRITE_EXTERNAL_STORAGE)
    private void checkPerm1() {

        if (EasyPermissions.hasPermissions(this, WRITE_parames)){
            LogE.LogE("已经有读写权限了");
            try {
                choosePhoto();
            }catch (Exception e){
                e.printStackTrace();
            }

            // The dialog is dismissed only when the picker was launched; when a permission request
            // is made instead, the sheet stays open.
            bottomDialog.dismiss();
        }else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, "需要读写本地权限", Int_WRITE_EXTERNAL_STORAGE, WRITE_parames);
        }
    }

    /**
     * 从相册选择图片
     */
    private void choosePhoto() {
        LogE.LogE("打开相机");
        Intent intent=new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 2 is the one onActivityResult treats as a gallery result.
        startActivityForResult(intent,2);
    }
    /**
     * 检测相机权限
     */
    private void checkPhoto() {
        // Unlike checkPerm1, this method has no @AfterPermissionGranted, so after granting the
        // camera permission the user must tap the option again.
        if (EasyPermissions.hasPermissions(this, CAMERA_parames)) { //检测是否有相机权限
            // Have permission, do the thing!
            LogE.LogCs("已经有照相机权限");
            try {
                takePhoto();
            } catch (IOException e) {
                e.printStackTrace();
            }
            bottomDialog.dismiss();
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, "需要照相机权限", Int_CAMERA, CAMERA_parames);
        }
    }

    /**
     * 跳转到照相 activity
     */
    private void takePhoto() throws IOException {
        Intent intent=new Intent();
        //指定开启系统相机的Action
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        //根据文件地址创建文件
        File file= createFileIfNeed("UserIcon.png");
        //API 23 以上通过 FileProvider 提供 Uri，否则直接使用文件 Uri
        Uri uri;
        // Only API levels above M (24 and later) get a content Uri from FileProvider; the
        // authority string must match a provider declared in the manifest. On M and below a raw
        // file Uri is passed.
        if (Build.VERSION.SDK_INT>Build.VERSION_CODES.M){
            uri= FileProvider.getUriForFile(this,"com.example.cjn.myapplication.img",file);
        }else {
            uri= Uri.fromFile(file);
        }
        //设置图片文件路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT,uri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // Request code 1 marks a camera result; the camera writes into the file given by
        // EXTRA_OUTPUT rather than returning data.
        startActivityForResult(intent,1);
    }

    /**
     * 创建一个用于放照相的图片的路径
     * @param desFileName
     * @return
     * @throws IOException
     */
    private File createFileIfNeed(String desFileName) throws IOException {
        // The directory and file name here must stay in step with readpic, which rebuilds the same
        // path to read the captured image.
        String desFilePath= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/nbinpic";//默认存储
        File dir=new File(desFilePath);
        if (!dir.exists()){
            dir.mkdirs();
        }
        File file=new File(desFilePath,desFileName);
        if (!file.exists()){
            // The same UserIcon.png is reused for every capture, so each photo overwrites the
            // last.
            file.createNewFile();
        }
        return file;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {//此处的 RESULT_OK 是系统自定义得一个常量  表示是否成功从相机或者相册中获取文件

        super.onActivityResult(requestCode, resultCode, data);
        LogE.LogCs("返回的事件怎么走了两次" + requestCode + "   " + resultCode);
        if ((requestCode == 16061
                && (!EasyPermissions.hasPermissions(this, CAMERA_parames)))) {
            Toast.makeText(this, "没有权限打开相机权限", Toast.LENGTH_LONG).show();
        }
        // The camera branch accepts any result code except RESULT_CANCELED and reads the fixed
        // file from readpic() instead of the Intent, since the output location was set in
        // takePhoto.
        if (requestCode==1&&resultCode!=RESULT_CANCELED) {
            // Compression is skipped when external storage is not mounted, because the captured
            // file lives there.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
                return;
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            Tiny.getInstance().source(readpic()).asFile().withOptions(options).compress(new FileWithBitmapCallback() {
                @Override
                public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
                    // If compression fails, nothing is saved and no message is shown.
                    if (isSuccess)
                        saveImageToServer(bitmap, outfile);
                }
            });
        } else if (requestCode==2 && resultCode==RESULT_OK && data!=null){
            try {
                Uri uri=data.getData();
                // 图片压缩部分 使用的 zxy 的图片压缩库
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                Tiny.getInstance().source(uri).asFile().withOptions(options).compress(new FileWithBitmapCallback() {
                    @Override
                    public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
                        if (isSuccess)
                            saveImageToServer(bitmap, outfile);
                    }
                });

            }catch (Exception e){

            }

        }
    }

    /**
     * Saves only the compressed file path in local preferences, keyed by the phone value; commit()
     * writes synchronously before the refresh timer starts.
     */
    private void saveImageToServer(Bitmap bitmap, String outfile) {
        LogE.LogCs("BBBBBB" + new File(outfile));
        App.editor.putString((App.settings.getString("phone", "") + ""), outfile + "");
        App.editor.commit();
        jishi1();
    }


/**
     * 读取本地图片的路径
     * @return
     */
    private String readpic(){
        // Must produce the same path that createFileIfNeed builds for "UserIcon.png".
        String desFilePath= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/nbinpic/" + "UserIcon.png";//默认存储地址
        return desFilePath;
    }










    /**
     * Timer state for jishi1; both are cancelled and cleared on the tick that finishes the
     * refresh.
     */
    private Timer timer1;
    private TimerTask timerTask;
    boolean timeok = true;

    public void jishi1() {

        timeok = false;
        timer1 = new Timer();
        timerTask = new TimerTask() {
            // cnt starts at 0. The first tick runs at once, sees 0 >= 0, sets cnt to -1 and shows
            // the loading dialog. The next tick, 1000 ms later, takes the else branch. So the
            // dialog shows for about one second before the reload.
            long cnt = 0;

            @Override
            public void run() {
                // Ticks run on the Timer's background thread, so dialog and Glide work is posted
                // to the UI thread.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            if (cnt >= 0) {
                                cnt--;
                                ShowLoadDialog();
                            } else {
                                timeok = true;
                                DismissLoadDialog();
                                String key_imgs = App.settings.getString(App.settings.getString("phone", "") + "", "");
                                // Re-reads the path that saveImageToServer just committed and
                                // loads it with the same transforms as initView.
                                Glide.with(AT_My_Message_Activity.this).load(key_imgs).error(R.mipmap.ic_launcher).transform(new CenterCrop(), new GlideRoundTransform(AT_My_Message_Activity.this, 5)).into(at_user_img);
                                // Cancelling both the task and the timer stops further ticks and
                                // ends the timer thread; the fields are then set to null.
                                timerTask.cancel();
                                timer1.cancel();
                                timerTask = null;
                                timer1 = null;

                            }
                        } catch (Exception e) {
                            LogE.LogE("看看这个Exception：  " + e);

                        }
                    }
                });
            }
        };
        timer1.schedule(timerTask, 0, 1000);
    }
}

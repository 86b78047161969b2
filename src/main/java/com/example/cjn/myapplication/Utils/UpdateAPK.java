/*
 * Offers and installs an app update. showNoticeDialog asks the user; showDownloadDialog shows a
 * progress dialog and calls downloadAPK, which streams the file on a background thread into a
 * fixed path on external storage. The worker thread shares the progress field with the main thread
 * and posts DOWNLOADING, DOWNLOADED or DOWNLOAD_FAILED to mHandler. The handler updates the bar,
 * closes the dialog and, when the download is complete, calls getInstallIntent to open the system
 * installer. showDownloadDialog must run before any download, because the handler writes to the
 * views it assigns.
 */
package com.example.cjn.myapplication.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateAPK {
    /**
     * These values are the msg.what codes passed from the download thread to mHandler.
     */
    private static final int DOWNLOADING = 1;
    private static final int DOWNLOADED = 2;
    private static final int DOWNLOAD_FAILED = 3;

    private Activity mContext;
    //下载地址
    private String apkUrl = "";
    //下载包保存路径
    private static final String savePath = Environment.getExternalStorageDirectory().getPath() + "/AT_UP_APK/";
    //apk保存完整路径
    public static final String saveFileName = savePath + "apkName.apk";
    //进度条
    private ProgressBar mProgress;
    private TextView tv_progress;
    //进度值
    private int progress;
    /**
     * It is checked after each chunk; when it is true the loop ends without posting DOWNLOADED.
     */
    private boolean cancelFlag = false;
    private AlertDialog alertDialog1;
    private AlertDialog alertDialog2;

    private String updateDescription = "更新描述";//更新描述
    private String forceUpdate = "";//是否强制更新
    public UpdateAPK(Activity activity, final String url) {
        this.mContext = activity;
        this.apkUrl = url;
    }


    //提示是否更新版本
    public void showNoticeDialog(double version,double code) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("发现新版本 ："+ version);
        builder.setMessage(updateDescription +"跟新描述");
        builder.setPositiveButton("现在更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showDownloadDialog();
            }
        });

        alertDialog1 = builder.create();
        alertDialog1.setCancelable(false);// 设置屏幕外点击无效
        alertDialog1.show();
    }




    //根据网络下载文件
    //显示下载进度条
    public void showDownloadDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("正在更新");
        //加载进度条布局
        final View v = LayoutInflater.from(mContext).inflate(R.layout.update_progress, null);
        mProgress = v.findViewById(R.id.update_progress);
        tv_progress= v. findViewById(R.id.tv_progress);;
        builder.setView(v);
        alertDialog2 = builder.create();
        alertDialog2.setCancelable(false);// 设置屏幕外点击无效
        alertDialog2.show();
        // The download starts only after mProgress and tv_progress are set, since the handler uses
        // them on every progress message.
        downloadAPK();
    }

    //开启线程下载apk
    public void downloadAPK() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                InputStream ins = null;
                FileOutputStream fos = null;
                try {
                    // The stored URL goes through OkhttpUtil.backendUrl before the connection is
                    // opened.
                    URL url = new URL(OkhttpUtil.backendUrl(apkUrl));
                    conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    int length = conn.getContentLength();
                    ins = conn.getInputStream();

                    File file = new File(savePath);
                    if (!file.exists()) {
                        // mkdir creates only the last level, which is enough because savePath is a
                        // single folder under the storage root.
                        file.mkdir();
                    }

                    File apkFile = new File(saveFileName);

                    fos = new FileOutputStream(apkFile);

                    int count = 0;
                    //每次读1KB数据
                    byte[] buf = new byte[1024];

                    // Each pass reads up to 1024 bytes, posts a progress update and writes the
                    // chunk. A read of -1 at the end of the stream posts DOWNLOADED and leaves the
                    // loop.
                    do {
                        int numread = ins.read(buf);
                        if (numread > 0) count += numread;

                        //进度条百分比
                        progress = (int) (((float) count / length) * 100);
                        //更新进度
                        mHandler.sendEmptyMessage(DOWNLOADING);
                        if (numread <= 0) {
                            //下载完成
                            mHandler.sendEmptyMessage(DOWNLOADED);
                            break;
                        }

                        //写入文件
                        fos.write(buf, 0, numread);
                    } while (!cancelFlag);

                } catch (Exception e) {
                    // Any failure, such as a bad URL or an I/O error, only closes the progress
                    // dialog and logs the stack trace.
                    mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
                    e.printStackTrace();
                } finally {
                    // The streams and the connection are closed on every path, including after a
                    // break or an exception.
                    try {
                        if (fos != null) fos.close();
                        if (ins != null) ins.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (conn != null) conn.disconnect();
                }
            }
        }).start();
    }

    /**
     * A Handler built with no Looper binds to the thread that creates this object, so UpdateAPK
     * must be constructed on the main thread for these view updates to work.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case DOWNLOADING:
                    //更新进度
                    mProgress.setProgress(progress);
                    tv_progress.setText(progress+ "%");
                    break;

                case DOWNLOADED:
                    //下载完成，安装应用
                    if (alertDialog2 != null) {
                        alertDialog2.dismiss();
                    }

                    getInstallIntent();
                    break;

                case DOWNLOAD_FAILED:
                    //下载失败，关闭进度框
                    if (alertDialog2 != null) {
                        alertDialog2.dismiss();
                    }
                    break;

                default:
                    break;
            }
        }
    };


    /**
     * 版本更新，启动安装
     */
    public void installAPK() {
        File apkFile = new File(saveFileName);
        // It returns silently when no downloaded file exists.
        if (!apkFile.exists()) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setDataAndType(Uri.parse("file://" + apkFile.toString()), "application/vnd.android.package-archive");
        mContext.startActivity(i);
    }


    /**
     * Picks the installer intent by SDK level. Below N it uses a plain file URI. On N through
     * N_MR1 it uses a FileProvider URI with a read grant. On O and above the same is done only if
     * the app may request package installs; otherwise it opens the unknown-sources settings page
     * with request code 10001, and no install starts in this call.
     */
    private void getInstallIntent() {
        try {
            // This must match a FileProvider declared for the app. getUriForFile throws
            // IllegalArgumentException when the path is not covered, and that is caught below.
            String authority = "com.example.cjn.myapplication.img";//FileProvider
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (mContext.getPackageManager().canRequestPackageInstalls()) {

                        File apkFile = new File(saveFileName);
                        Uri data = FileProvider.getUriForFile(mContext, authority, apkFile);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//授予目录临时共享权限
                        intent.setDataAndType(data, "application/vnd.android.package-archive");
                        mContext.startActivity(intent);


                    } else {
                        //请求安装未知应用来源的权限
                        Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                        mContext.startActivityForResult(intent, 10001);
                    }

                } else {
                    File apkFile = new File(saveFileName);
                    Uri data = FileProvider.getUriForFile(mContext, authority, apkFile);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//授予目录临时共享权限
                    intent.setDataAndType(data, "application/vnd.android.package-archive");
                    mContext.startActivity(intent);
                }
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(new File(saveFileName)), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);

            }


        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}

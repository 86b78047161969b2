/*
 * Runs an identity-card capture screen: the user photographs the front and then the back of an ID
 * card through an external detection activity, and each image goes to an OCR endpoint as Base64.
 * The returned name, ID number, address, issuing authority and validity dates fill four editable
 * fields and two date labels. The back capture is refused until a front OCR response has set
 * is_zhengfan. Text watchers keep one flag per field, and denglu combines them into is_click,
 * which gates Api_realNameSecond. That call posts the current field contents, stores the decrypted
 * identity and lets AT_Next_ChannelNo choose the next screen before this one finishes.
 */
package com.example.cjn.myapplication.Activity.ShouXin;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.cjn.myapplication.Activity.Home.AT_Home_Reject_Activity;
import com.example.cjn.myapplication.App;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Constant;
import com.example.cjn.myapplication.Entry.AT_PhotoID_Img_Entry;
import com.example.cjn.myapplication.Entry.AT_PhotoID_Next_Entry;
import com.example.cjn.myapplication.Entry.At_PhotoID_Img_Entry2;
import com.example.cjn.myapplication.MainActivity;
import com.example.cjn.myapplication.OKHttpUtils.API;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.ErrorBean;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.AT_Next_ChannelNo;
import com.example.cjn.myapplication.Utils.AT_Toast;
import com.example.cjn.myapplication.Utils.GlideRoundTransform;
import com.example.cjn.myapplication.Utils.LogE;
import com.example.cjn.myapplication.Utils.RSA.AESUtil;
import com.example.cjn.myapplication.Utils.Utils;
import com.example.cjn.myapplication.View.AT_SX_Back_Dialog;
import com.example.cjn.myapplication.View.BottomDialog;
import com.example.cjn.myapplication.View.CENTER_Dialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.megvii.demo.activity.IDCardDetectActivity;
import com.megvii.demo.utils.Configuration;
import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.licensemanager.Manager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 照片实名页面
 */

public class AT_PhotoID_Activity extends BaseActivity {

    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    /**
     * Static handle to the live instance. It is set in initView and cleared in onDestroy only
     * while it still points at this instance, so a newer instance's handle is not wiped by an
     * older one being destroyed.
     */
    public static AT_PhotoID_Activity at_photoID_activity;
    //身份证正反面标记
    public boolean is_zhengfan = false;
    //判断是否可以点击
    public boolean is_click = false;
    //照片实名上传参数
    public String custName="";
    /**
     * These fields are copied from the last parsed OCR entries after every OCR response. The
     * submit request builds its parameters from the text fields, not from these strings.
     */
    public String idCard="";
    public String address="";
    public String issued="";
    public String validDate="";
    /**
     * One flag per input field, written only by the text watchers; denglu enables submit only when
     * all four are true.
     */
    public boolean isName=false;
    /**
     * True only when the ID number field holds exactly 18 characters, not merely when it is
     * non-empty.
     */
    public boolean isCoard=false;

    public boolean isAddss=false;
    public boolean isJg=false;
    public boolean isshow=false;
    /**
     * Holds the OCR validity string split at "-", with element 0 as the start date and element 1
     * as the end date or its marker.
     */
    String[] validDateParts = null;
    /**
     * The start date part split at ".", giving year, month and day strings.
     */
    String[] data1 = null;
    ErrorBean errorBean = new ErrorBean();
    /**
     * The entries start as empty objects and are replaced by each parsed OCR response for their
     * side; the submit response gets its own entry.
     */
    AT_PhotoID_Img_Entry at_photoID_img_entry = new AT_PhotoID_Img_Entry();
    At_PhotoID_Img_Entry2 at_photoID_img_entry2 = new At_PhotoID_Img_Entry2();
    AT_PhotoID_Next_Entry at_photoID_next_entry = new AT_PhotoID_Next_Entry();

    @BindView(R.id.at_photoid_sfz_text1)
    RelativeLayout at_photoid_sfz_text1;
    @BindView(R.id.at_photoid_sfz_1)
    RelativeLayout at_photoid_sfz_1;
    @BindView(R.id.at_photo_sfz_zheng_img)
    ImageView at_photo_sfz_zheng_img;

   @BindView(R.id.at_photo_img1)
    RelativeLayout at_photo_img1;
    @BindView(R.id.at_photoid_sfz_img1)
    ImageView at_photoid_sfz_img1;
    @BindView(R.id.at_photo_sfz_zheng_tv)
    TextView at_photo_sfz_zheng_tv;
    @BindView(R.id.at_photoid_sfz_text2)
    RelativeLayout at_photoid_sfz_text2;
    @BindView(R.id.at_photoid_sfz_2)
    RelativeLayout at_photoid_sfz_2;
    @BindView(R.id.at_photo_sfz_fan_img)
    ImageView at_photo_sfz_fan_img;
    @BindView(R.id.at_photo_sfz_fan_tv)
    TextView at_photo_sfz_fan_tv;
    @BindView(R.id.at_photo_img2)
    RelativeLayout at_photo_img2;
    @BindView(R.id.at_photoid_sfz_img2)
    ImageView at_photoid_sfz_img2;
    @BindView(R.id.at_photo_name_edtext)
    EditText at_photo_name_edtext;
    @BindView(R.id.at_photo_name_img)
    ImageView at_photo_name_img;
    @BindView(R.id.at_photo_coard_edtext)
    EditText at_photo_coard_edtext;
    @BindView(R.id.at_photo_coard_img)
    ImageView at_photo_coard_img;
    @BindView(R.id.at_photo_addss_edtext)
    EditText at_photo_addss_edtext;
    @BindView(R.id.at_photo_addss_img)
    ImageView at_photo_addss_img;
    @BindView(R.id.at_photo_jg_edtext)
    EditText at_photo_jg_edtext;
    @BindView(R.id.at_photo_jg_img)
    ImageView at_photo_jg_img;
    @BindView(R.id.at_photo_confirm_validdate_tv1)
    TextView at_photo_confirm_validdate_tv1;
    @BindView(R.id.at_photo_confirm_validdate_tv2)
    TextView at_photo_confirm_validdate_tv2;
    @BindView(R.id.at_photoid_tijiao)
    TextView at_photoid_tijiao;
    //Dialog
    BottomDialog bottomDialog;
    /**
     * Reassigned every time a Dialog_* method builds a dialog. The button listeners read this
     * field when clicked, so they dismiss whichever dialog was built last.
     */
    CENTER_Dialog center_dialog;
    //时间选择
    TimePickerView pvTime;
    //时间
    int data1_year;
    /**
     * Start date of validity with a 1-based month, matching the yyyy-MM-dd label text. A year of
     * zero means no start date has been parsed or picked yet.
     */
    int data1_month;
    int data1_date;
    /**
     * End date of validity, again with a 1-based month. The "长期" label is always paired with
     * 2100-12-31 here, so the picker can still bound its range.
     */
    int data2_year;
    int data2_month;
    int data2_date;
    //权限请求code
    private static final int CAMERA_REQUEST_CODE = 100; // 相机权限请求码
    /**
     * 请求正面拍照
     */
    private static final int FaceOCR_Zheng = 10001;
    /**
     * 请求反面拍照
     */
    private static final int FaceOCR_Fan = 10002;

    /**
     * Created again on each startGetLicense call and shared with getLicense on the worker thread,
     * which registers it with the network Manager.
     */
    private IDCardQualityLicenseManager mIdCardLicenseManager;
    /**
     * 获取授权信息
     */
    public void startGetLicense(final int cardType) {
        // Orientation and card type are written to Configuration before the detection activity
        // starts. cardType 1 maps to the front request code; any other value maps to the back
        // request code.
        Configuration.setIsVertical(this, true);// 请根据需要是否是否横竖屏检测
        Configuration.setCardType(this, cardType);// 请根据需要设置证件类型
        mIdCardLicenseManager = new IDCardQualityLicenseManager(this);
        // expire stays 0 when the cache check throws, so an error falls through to network
        // licensing just like a missing license.
        long expire = 0;
        try {
            expire = mIdCardLicenseManager.checkCachedLicense();
            LogE.LogCs(expire+"");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // A positive cached expiry lets capture start at once, with the request code chosen by
        // side so onActivityResult knows which face came back.
        if (expire > 0) {
            Intent intent = new Intent(this,IDCardDetectActivity.class);
            if (cardType == 1) {
                this.startActivityForResult(intent, FaceOCR_Zheng);
            } else {
                this.startActivityForResult(intent, FaceOCR_Fan);
            }

            return;
        }
        // Licensing runs off the UI thread. Any throwable is only printed, and no capture activity
        // is started in that case.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    getLicense(cardType);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    /**
     * 联网授权
     */
    private void getLicense(final int cardType) {
        // The sequence is: register the license manager, build a request context from the device
        // UUID, take the license, then re-read the cache. Only the re-read decides whether capture
        // starts.
        Manager manager = new Manager(this,true);
        manager.registerLicenseManager(mIdCardLicenseManager);
        final String uuid = Configuration.getUUID(this);
        final String context = mIdCardLicenseManager.getContext(uuid);
        manager.takeLicenseFromNetwork(context);
        long modelSync = mIdCardLicenseManager.checkCachedLicense();
        // When the cache still reports no license, nothing is shown to the user. On success, the
        // activity is launched through runOnUiThread because this code runs on the worker thread.
        if (modelSync>0){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                        Intent intent = new Intent(AT_PhotoID_Activity.this, IDCardDetectActivity.class);
                        if (cardType == 1) {
                            AT_PhotoID_Activity.this.startActivityForResult(intent, FaceOCR_Zheng);
                        } else {
                            AT_PhotoID_Activity.this.startActivityForResult(intent, FaceOCR_Fan);
                        }
                }
            });
        }

    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogE.LogCs("requestCode:   " + requestCode + "       resultCode:   " + resultCode);
        // A result code other than RESULT_OK or RESULT_CANCELED is only logged above.
        if (requestCode == FaceOCR_Zheng) {
            // 当startActivityForResult方法的requestCode为FaceOCR_Zheng，resultCode为BaseActivity.RESULT_CANCELED时，表示用户手动取消身份证正面拍摄.
            if (resultCode == BaseActivity.RESULT_CANCELED) {
                LogE.LogCs("身份证正面拍照取消了");
            }

            // 当startActivityForResult方法的requestCode为FaceOCR_Zheng，resultCode为Activity.RESULT_OK时，表示身份证正面拍摄完成.
            if (resultCode == Activity.RESULT_OK) {
                LogE.LogCs("身份证正面拍照完成");
                // 从data中获取身份证头像信息的byte数组
                byte[] idCardImage = data.getByteArrayExtra("portraitimg_bitmap");
                // 从data中获取身份证正面边框矫正后的byte数组
                byte[] idCardFrontImage = data.getByteArrayExtra("idcardimg_bitmap");
                // The images are written to fixed names in the cache directory, so each capture
                // overwrites the previous file for that side.
                String frontimg_path = new File(getCacheDir(), "ocr_zheng.jpg").getAbsolutePath();
                Utils.byte2image(idCardFrontImage,frontimg_path);
                String portraitimg_path = new File(getCacheDir(), "ocr_img.jpg").getAbsolutePath();
                Utils.byte2image(idCardImage,portraitimg_path);
                File at_zheng_file = new File(frontimg_path);

                // Only the corrected front image is sent to OCR. The raw bytes are passed along
                // too, so the thumbnail can be drawn without reading the file back.
                String base64 = Utils.fileToBase64(at_zheng_file);
                //调用接口   身份信息上传
                File at_portrait_file = new File(portraitimg_path);
                Utils.fileToBase64(at_portrait_file);
                Api_ocrCard(base64, "id_card",idCardFrontImage);
            }

        } else if (requestCode == FaceOCR_Fan) {
            // 当startActivityForResult方法的requestCode为FaceOCR_Fan，resultCode为BaseActivity.RESULT_CANCELED时，表示用户手动取消身份证反面拍摄.
            if (resultCode == BaseActivity.RESULT_CANCELED) {
                LogE.LogE("身份证反面拍照取消了");
            }

            // 当startActivityForResult方法的requestCode为FaceOCR_Fan，resultCode为Activity.RESULT_OK时，表示身份证反面拍摄完成.
            if (resultCode == Activity.RESULT_OK) {
                LogE.LogE("身份证反面拍照完成");

                // 从data中获取身份证反面边框矫正后的byte数组
                byte[] idCardBackImage = data.getByteArrayExtra("idcardimg_bitmap");
                // The back side keeps only the corrected card image and sends it with side
                // "id_card_backside".
                String backimg_path = new File(getCacheDir(), "ocr_fan.jpg").getAbsolutePath();
                Utils.byte2image(idCardBackImage,backimg_path);
                File at_fan_file = new File(backimg_path);
                String base64 = Utils.fileToBase64(at_fan_file);
                Api_ocrCard(base64, "id_card_backside",idCardBackImage);

            }

        }
    }

    @SuppressLint("WrongConstant")
    private void requestCameraPerm() {
        // Below Android M, the camera permission is granted at install time, so only newer
        // versions ask at runtime. The outcome is delivered to onRequestPermissionsResult, which
        // only forwards it to super.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //在Android M 系统里面做运行时权限处理 check相机权限
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
            }
        }
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void initView() {

        // Sets up a white status bar with dark icons, and keyboardEnable lets the layout move when
        // the soft keyboard opens.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true,0.2f)//改变状态栏字体颜色，黑色字体   动态改变状态栏字体颜色适配6.0以上
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff) //状态栏颜色
                .init();
        requestCameraPerm();
        at_title_tv.setText(R.string.at_photoid);
        // The static field holds this instance once the view is set up, until it is destroyed.
        at_photoID_activity=this;
        //实名认证返回DIalog的回调接口
        at_sx_back_dialog.setonItemClick(new AT_SX_Back_Dialog.onItemClick() {
            @Override
            public void onItemClick() {
                at_sx_back_dialog.dismiss();
                finish();
            }
        });
        //文本监听事件
        EdText_jianting();
        //底部提示Dialog
        TDialog();
    }
    /**
     * Four watchers follow the same pattern: afterTextChanged toggles the field's clear icon,
     * updates its flag and calls denglu. The ID number watcher separates the two: the icon shows
     * for any text, but the flag needs exactly 18 characters.
     */
    public void EdText_jianting(){
        at_photo_name_edtext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty name counts; whitespace alone also passes, although submit trims
                // the value.
                if (s.length() > 0) {
                    isName=true;
                    at_photo_name_img.setVisibility(View.VISIBLE);
                    denglu();
                } else {
                    isName=false;
                    at_photo_name_img.setVisibility(View.INVISIBLE);
                    denglu();
                }
            }
        });
        at_photo_coard_edtext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    at_photo_coard_img.setVisibility(View.VISIBLE);
                } else {
                    at_photo_coard_img.setVisibility(View.INVISIBLE);
                }
                // Example: 17 typed characters show the clear icon but leave isCoard false, so the
                // submit button stays in its disabled style.
                if (s.length()==18) {
                    isCoard = true;
                    denglu();
                } else {
                    isCoard = false;
                    denglu();
                }

            }
        });
        at_photo_addss_edtext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable s) {
                // In this watcher and the next, denglu runs before the icon visibility changes.
                // Only the visual order differs from the name watcher.
                if (s.length() > 0) {
                    isAddss=true;
                    denglu();
                    at_photo_addss_img.setVisibility(View.VISIBLE);
                } else {
                    isAddss=false;
                    denglu();
                    at_photo_addss_img.setVisibility(View.INVISIBLE);
                }
            }
        });
        at_photo_jg_edtext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    isJg=true;
                    denglu();
                    at_photo_jg_img.setVisibility(View.VISIBLE);
                } else {
                    isJg=false;
                    denglu();
                    at_photo_jg_img.setVisibility(View.INVISIBLE);
                }
            }
        });

    }
    /**
     * Checks the flags in the order name, ID number, address, authority. The first false flag
     * clears is_click and applies the inactive background. Only all four true enables submit; the
     * validity date labels are not checked.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void denglu(){

        if(isName==false){
            is_click=false;
            at_photoid_tijiao.setBackground(getResources().getDrawable(R.drawable.at_cb4d4ff_5dp,null));
            return;
        }if(isCoard==false){
            is_click=false;
            at_photoid_tijiao.setBackground(getResources().getDrawable(R.drawable.at_cb4d4ff_5dp,null));
            return;
        }
        if(isAddss==false){
            is_click=false;
            at_photoid_tijiao.setBackground(getResources().getDrawable(R.drawable.at_cb4d4ff_5dp,null));
            return;
        }
        if(isJg==false){
            is_click=false;
            at_photoid_tijiao.setBackground(getResources().getDrawable(R.drawable.at_cb4d4ff_5dp,null));
            return;
        }else{
            is_click=true;
            at_photoid_tijiao.setBackground(getResources().getDrawable(R.drawable.at_c006cff_5dp,null));
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.at_photoid;
    }
    //实名认证返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press is consumed here and opens the confirmation dialog instead of closing the
        // screen.
        if ((event.getAction() == KeyEvent.ACTION_DOWN)) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    at_sx_back_dialog.show();
                    return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity comparison keeps a newer instance's static handle intact.
        if (at_photoID_activity == this) {
            at_photoID_activity = null;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_photo_name_img, R.id.at_photo_coard_img, R.id.at_photo_jq, R.id.at_photoid_sfz_1,
    R.id.at_photoid_sfz_2,R.id.at_title_back,R.id.at_right_rl,R.id.at_right_rl2,R.id.at_photoid_tijiao,R.id.at_photo_addss_img
    ,R.id.at_photo_jg_img,R.id.at_photo_confirm_validdate_tv1,R.id.at_photo_confirm_validdate_tv2})
    public void onclick(View v) {
        // The clear buttons only empty the fields, and the watchers then reset the matching flags
        // and the submit state.
        switch (v.getId()) {
            //抬头back键
            case R.id.at_title_back:
                at_sx_back_dialog.show();
                break;
            //姓名editext清除
            case R.id.at_photo_name_img:
              at_photo_name_edtext.setText("");
                break;
                //地址editext清除
            case R.id.at_photo_addss_img:
                at_photo_addss_edtext.setText("");
                break;
            //身份证号editext清除
            case R.id.at_photo_coard_img:
                at_photo_coard_edtext.setText("");
                break;
                //签发机关editext清除
            case R.id.at_photo_jg_img:
                at_photo_jg_edtext.setText("");
                break;
            //点击打开DiALOG
            case R.id.at_photo_jq:
                bottomDialog.show();
                break;
            //第一个拍照表格
            case R.id.at_photoid_sfz_1:
            // Front capture can be started from the photo area or from the right-hand layout.
            case R.id.at_right_rl:
                startGetLicense(1);

                break;
            //第二个拍照试图
            case R.id.at_photoid_sfz_2:
            case R.id.at_right_rl2:
                // is_zhengfan becomes true only after a front OCR response, so a back photo cannot
                // be sent first.
                if (is_zhengfan) {
                    startGetLicense(2);
                } else {
                    AT_Toast.AT_Toast("请先拍摄身份证正面");
                }
                break;
            //有效期起始期限的textview空间
            case R.id.at_photo_confirm_validdate_tv1:

                LogE.LogCs("时间选择器");
                // Both dates are passed, so the picker for one end can be bounded by the other.
                TimeDialog(1, data1_year, data1_month, data1_date, data2_year, data2_month, data2_date);
                break;
            //有效期截止日期的textview空间
            case R.id.at_photo_confirm_validdate_tv2:
                TimeDialog(2, data1_year, data1_month, data1_date, data2_year, data2_month, data2_date);
                break;
            //照片实名上传
            case R.id.at_photoid_tijiao:
                // Taps while is_click is false are silently ignored.
                if(is_click){
                    Api_realNameSecond();
                }

        }
    }


    //底部提示Dialog
    public void TDialog() {
        // Built once from initView and reused by each at_photo_jq tap. Touches outside do not
        // close it; only its back control does.
        View dialogView = View.inflate(this, R.layout.at_photo_dialog, null);
        TextView textView = dialogView.findViewById(R.id.at_photo_dialog_text);
        textView.setText(Html.fromHtml("请识别本人<font color='#333333'>有效期30天内</font>的二代身份证，否则将无法通过审核"));
        dialogView.findViewById(R.id.at_dia_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog = new BottomDialog(this);
        bottomDialog.setContentView(dialogView);
        bottomDialog.setCanceledOnTouchOutside(false);
    }


    /**
     * 时间选择器
     */
    @SuppressLint("ResourceAsColor")
    public void TimeDialog(final int type, int year1, int month1, int day1, int year2, int month2, int day2) {
        // All three calendars start at the current time, and any field not set below keeps that
        // value. Calendar months are 0-based, hence month - 1 and 11 for December.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Example for type 1 with start 2015-03-10 and end 2035-03-10: the range is 1900-01-01 to
        // 2035-03-10, and 2015-03-10 is preselected.
        if (type == 1) {
            selectedDate.set(year1, month1 - 1, day1);
            startDate.set(1900, 0, 1);
            // The start date can be picked no later than the current end date, or today while no
            // end date is set.
            if (year2 > 0) {
                endDate.set(year2, month2 - 1, day2);
            }
        }

        if (type == 2) {
            // When the end is "长期", the preselected date stays today. Otherwise, with the example
            // above, the range is 2015-03-10 to 2100-12-31 and 2035-03-10 is preselected.
            if (at_photo_confirm_validdate_tv2.getText().toString().trim().equals("长期")) {
                startDate.set(year1, month1 - 1, day1);
                endDate.set(2100, 11, 31);
            } else {
                selectedDate.set(year2, month2 - 1, day2);
                startDate.set(year1, month1 - 1, day1);
                endDate.set(2100, 11, 31);
            }

        }


        // The confirmed date is written to the label as yyyy-MM-dd and parsed back into the ints.
        // Example: 2035-03-10 gives year 2035, month 3 and day 10.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (type == 1) {
                    at_photo_confirm_validdate_tv1.setText(getTime(date));
                    String[] dateParts = getTime(date).split("-");
                    data1_year = Integer.parseInt(dateParts[0]);
                    data1_month = Integer.parseInt(dateParts[1]);
                    data1_date = Integer.parseInt(dateParts[2]);


                }
                if (type == 2) {
                    at_photo_confirm_validdate_tv2.setText(getTime(date));
                    String[] dateParts = getTime(date).split("-");
                    data2_year = Integer.parseInt(dateParts[0]);
                    data2_month = Integer.parseInt(dateParts[1]);
                    data2_date = Integer.parseInt(dateParts[2]);
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        })
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDate(selectedDate)//默认选中的日期
                .setLabel("", "", "", "", "", "")
                .setType(new boolean[]{true, true, true, false, false, false}) //显示类型
                .isDialog(false)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setLineSpacingMultiplier(2f)//设置间距
                .setContentTextSize(18)
                .setDividerColor(0)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        final TextView iv_Cancel = v.findViewById(R.id.iv_cancel);
                        if (type == 2) {
                            iv_Cancel.setText("长期");
                        }
                        if (type == 1) {
                            iv_Cancel.setText("取消");
                        }


                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the picker invoke onTimeSelect with the wheel's
                                // date, so the label and ints are updated before the picker
                                // closes.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }

                        });


                        iv_Cancel.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                                // Choosing "长期" stores 2100-12-31, the same value used when OCR
                                // returns "长期" or an empty end date.
                                if (type == 2) {
                                    at_photo_confirm_validdate_tv2.setText("长期");
                                    data2_year = 2100;
                                    data2_month = 12;
                                    data2_date = 31;
                                }
                                if (type == 1) {

                                }
                            }
                        });
                    }
                })


                .build();

        // Runs only when the picker provides a dialog. It then pins the content to the bottom at
        // full width, with a slide animation and a light dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }

        pvTime.show();

    }

    /**
     * A new formatter is built on each call and uses the default locale and time zone. Example: 10
     * March 2035 gives "2035-03-10".
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * @param side id_card 正面照片
     *             id_card_backside 反面照片
     */
  public void Api_ocrCard(final String image, final String side, final  byte[] img) {
        // A fresh random key16 is sent with the image, and the same value decrypts the name and ID
        // number in the response.
        ShowLoadDialogtext("识别中");
        Map<String, String> params = new HashMap<String, String>();
        final String key16 = Utils.getRandomValue();
        params.put("key16", key16);
        params.put("image", image+"");
        params.put("side", side + "");

        OkhttpUtil.okHttpPost(API.ocrCardThrid, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // A transport failure only hides the loading dialog, leaving the side unrecognised
                // without a message.
                DismissLoadDialog();
            }

            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onResponse(String response) {
                LogE.LogCs("身份证正面上传成功" + response);
                DismissLoadDialog();
                Gson gson = new Gson();

                // The front response swaps the capture prompt for the result overlay and unlocks
                // the back capture. Setting the three fields triggers their watchers.
                if (side.equals("id_card")) {
                    at_photoid_sfz_text1.setVisibility(View.VISIBLE);
                    at_photoid_sfz_1.setVisibility(View.INVISIBLE);
                    at_photoID_img_entry = gson.fromJson(response.toString(), AT_PhotoID_Img_Entry.class);
                    is_zhengfan = true;
                    // Name and ID number arrive encrypted with key16, while the address is used as
                    // returned.
                    at_photo_name_edtext.setText(""+AESUtil.decrypt(at_photoID_img_entry.getData().getCustName(),key16));
                    at_photo_coard_edtext.setText(""+AESUtil.decrypt(at_photoID_img_entry.getData().getIdCard(),key16));
                    at_photo_addss_edtext.setText(""+at_photoID_img_entry.getData().getAddress());
                    File matterFile = new File("/sdcard/at/sfz1.jpg");
                    at_photo_img1.setBackground(getResources().getDrawable(R.drawable.at_c000000_50_3dp, null));
                    at_photo_sfz_zheng_img.setImageResource(R.mipmap.at_phone_photook);
                    at_photo_sfz_zheng_tv.setTextColor(ContextCompat.getColor(AT_PhotoID_Activity.this, R.color.cffffff));
                    // The captured bytes are centre-cropped with rounded corners of radius 6; the
                    // back thumbnail uses 3.
                    Glide.with(AT_PhotoID_Activity.this).load(img).transform(new CenterCrop(),new GlideRoundTransform(AT_PhotoID_Activity.this,6)).into(at_photoid_sfz_img1);
                }

                if (side.equals("id_card_backside")) {
                    at_photoID_img_entry2 = gson.fromJson(response.toString(), At_PhotoID_Img_Entry2.class);
                    at_photo_jg_edtext.setText(""+at_photoID_img_entry2.getData().getIssued());
                    validDate =""+ at_photoID_img_entry2.getData().getValidDate();
                    try {
                        // The limit of -1 keeps a trailing empty part. Example: "2015.03.10-"
                        // splits into "2015.03.10" and "", and the empty end becomes "长期" below.
                        validDateParts = validDate.split("-", -1);
                        LogE.LogCs("temp" + validDateParts[0] + "    temp    " + validDateParts[1]);
                        // The dot is escaped because split takes a regular expression.
                        data1 = validDateParts[0].split("\\.");


                        data1_year = Integer.parseInt(data1[0]);
                        data1_month = Integer.parseInt(data1[1]);
                        data1_date = Integer.parseInt(data1[2]);

                        at_photo_confirm_validdate_tv1.setText(data1[0] + "-" + data1[1] + "-" + data1[2]);
                        // Example: "2015.03.10-2035.03.10" gives labels 2015-03-10 and 2035-03-10,
                        // with data1 set to 2015/3/10 and data2 set to 2035/3/10.
                        if (validDateParts[1].equals("长期") || validDateParts[1].equals("")) {
                            at_photo_confirm_validdate_tv2.setText("长期");
                            data2_year = 2100;
                            data2_month = 12;
                            data2_date = 31;
                        } else {
                            String[] data2 = validDateParts[1].split("\\.");
                            data2_year = Integer.parseInt(data2[0]);
                            data2_month = Integer.parseInt(data2[1]);
                            data2_date = Integer.parseInt(data2[2]);
                            at_photo_confirm_validdate_tv2.setText(data2[0] + "-" + data2[1] + "-" + data2[2]);
                        }



                    } catch (Exception e) {
                    }

                    // Any parse exception above is swallowed. Fields set before the failing step
                    // keep their new values, and the back-side overlay is shown either way.
                    at_photoid_sfz_text2.setVisibility(View.VISIBLE);
                    at_photoid_sfz_2.setVisibility(View.INVISIBLE);
                    at_photo_img2.setBackground(getResources().getDrawable(R.drawable.at_c000000_50_3dp, null));
                    at_photo_sfz_fan_img.setImageResource(R.mipmap.at_phone_photook);
                    at_photo_sfz_fan_tv.setTextColor(ContextCompat.getColor(AT_PhotoID_Activity.this, R.color.cffffff));
                    File matterFile = new File("/sdcard/at/sfz2.jpg");
                    Glide.with(AT_PhotoID_Activity.this).load(img).transform(new CenterCrop(),new GlideRoundTransform(AT_PhotoID_Activity.this,3)).into(at_photoid_sfz_img2);


                }
                //给照片实名接口传数据
                custName = ""+at_photoID_img_entry.getData().getCustName();
                idCard = ""+at_photoID_img_entry.getData().getIdCard();
                address = ""+at_photoID_img_entry.getData().getAddress();
                issued = ""+at_photoID_img_entry2.getData().getIssued();

            }

            @SuppressLint("WrongConstant")
            @Override
            public void Errordata(String errorMsg) {
                LogE.LogCs("身份证正面上传失败" + errorMsg);
                DismissLoadDialog();
                Gson gson = new Gson();
                // The error JSON is parsed into ErrorBean, and its code selects the dialog. Code
                // "4103" goes either to the reject screen, when Constant.Home_loanMarket is set,
                // or to the reject dialog.
                errorBean = gson.fromJson(errorMsg.toString(), ErrorBean.class);
                if(errorBean.getCode().equals("4103")) {
                    if(Constant.Home_loanMarket){
                        Intent intent =new Intent(AT_PhotoID_Activity.this,AT_Home_Reject_Activity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.in_from_right ,R.anim.out_from_left);
                        finish();
                    }else{
                        Dialog_ShouXin();
                    }

                } else if(errorBean.getCode().equals("4102")){
                    // Codes "4102" and any code not listed here show retry dialog variant 1.
                    // "9009" shows variant 2, which closes the screen, and "9008" shows the age
                    // dialog.
                    Dialog_photo(1);
                }else if(errorBean.getCode().equals("9009")){
                    Dialog_photo(2);
                } else if (errorBean.getCode().equals("9008")) {
                    Dialog_18();
                }else{
                    Dialog_photo(1);
                }
            }
        });

    }

    /**
     * 验证失败
     */
    @SuppressLint("WrongConstant")
    public void Dialog_photo(int i) {
        // Each call inflates a new dialog and replaces center_dialog. Variant 1 shows retry
        // guidance; variant 2 closes the activity when its button is pressed. Any other value
        // keeps the layout's own text.
        View dialogview = View.inflate(this, R.layout.at_photoid_error, null);
        TextView textView = dialogview.findViewById(R.id.at_bay_tetle1);
        TextView mTvHintLine2 = dialogview.findViewById(R.id.at_bay_tetle2);
        TextView mTvHintLine3 = dialogview.findViewById(R.id.at_bay_tetle3);
        TextView mTvCancel = dialogview.findViewById(R.id.at_bay_btn1);

        if(i==1) {
            textView.setText(Html.fromHtml("识别失败，今日共有<font color='#006CFF'>5</font>次机会"));//失败共有多少次机会
            mTvHintLine2.setText("请确保拍摄身份证边框完整、");
            mTvHintLine3.setText("字体清晰、亮度均匀");
        }
        if (i==2) {
            textView.setText(Html.fromHtml("今日验证失败超过<font color='#006CFF'>5</font>次"));
            mTvHintLine2.setText("为保护您的账号安全");
            mTvHintLine3.setText("请明日重新尝试验证");
        }
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                center_dialog.dismiss();
                if(i==2){
                    finish();
                }

            }
        });
        center_dialog = new CENTER_Dialog(this);
        center_dialog.setContentView(dialogview);
        // Outside touches do not close the dialog, but the back key can still cancel it, skipping
        // the finish in variant 2.
        center_dialog.setCanceledOnTouchOutside(false); // 设置点击屏幕Dialog不消失
        center_dialog.show();
    }
    /**
     * 小于18岁提示
     */
    @SuppressLint("WrongConstant")
    public void Dialog_18() {
        // Reuses the error layout, hides the third line and fills the second with the age
        // requirement.
        View dialogview = View.inflate(this, R.layout.at_photoid_error, null);
        TextView textView = dialogview.findViewById(R.id.at_bay_tetle1);
        TextView mTvHintLine2 = dialogview.findViewById(R.id.at_bay_tetle2);
        TextView mTvHintLine3 = dialogview.findViewById(R.id.at_bay_tetle3);
        TextView mTvCancel = dialogview.findViewById(R.id.at_bay_btn1);

        textView.setText(Html.fromHtml("您还未满<font color='#006CFF'>18</font>岁"));
        mTvHintLine2.setText("根据相关法规要求，平台仅向18岁以上用户提供服务，请确认您的身份信息后再申请");
        mTvHintLine3.setVisibility(View.GONE);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                center_dialog.dismiss();
                Intent intent = new Intent();
                intent.setClass(AT_PhotoID_Activity.this, MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP removes the activities above an existing MainActivity
                // and delivers the intent to that instance instead of creating a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();

            }
        });
        center_dialog = new CENTER_Dialog(this);
        center_dialog.setContentView(dialogview);
        // Neither the back key nor an outside touch closes this dialog, so its button is the only
        // way out.
        center_dialog.setCancelable(false); // 设置Dialog不可取消
        center_dialog.show();
    }
    /**
     * 授信被拒提示框
     */
    public void Dialog_ShouXin() {
        // Shown for code "4103" when the loan-market flag is off; its single button closes the
        // dialog and this screen.
        View Leavedialog = View.inflate(this, R.layout.at_home_jujue, null);
        Leavedialog.findViewById(R.id.at_bay_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                center_dialog.dismiss();
                finish();
            }
        });
        center_dialog = new CENTER_Dialog(this);
        center_dialog.setContentView(Leavedialog);
        center_dialog.setCanceledOnTouchOutside(false); // 设置点击屏幕Dialog不消失
        center_dialog.show();
    }
 /*
照片实名上传
	String	custName	姓名	明文
    String	idCard	身份证号	明文
    String	address	地址	明文
    String	issued	签发机关	明文
    String	validDateStart	有效期开始时间
    String	validDateEnd	有效期结束时间
 */
    public void Api_realNameSecond() {
        // Values come from the trimmed text fields at tap time, so manual edits override OCR. The
        // date labels are sent untrimmed and may contain "长期".
        ShowLoadDialog();
        Map<String, String> params = new HashMap<String, String>();
        final String key16 = Utils.getRandomValue();
        params.put("key16", key16);
        params.put("custName", ""+at_photo_name_edtext.getText().toString().trim());
        params.put("idCard", ""+at_photo_coard_edtext.getText().toString().trim());
        params.put("address", ""+at_photo_addss_edtext.getText().toString().trim());
        params.put("issued", ""+at_photo_jg_edtext.getText().toString().trim());
        params.put("validDateStart", ""+at_photo_confirm_validdate_tv1.getText().toString());
        params.put("validDateEnd",""+at_photo_confirm_validdate_tv2.getText().toString());


        OkhttpUtil.okHttpPost(API.realNameThrid, params, new CallBackUtil.CallBackString() {
            @SuppressLint("WrongConstant")
            @Override
            public void onFailure(Call call, Exception e) {
               DismissLoadDialog();
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                LogE.LogCs("拍完照点击下一步" + response);
                Gson gson = new Gson();
                at_photoID_next_entry = gson.fromJson(response.toString(), AT_PhotoID_Next_Entry.class);
                // The returned ID number and name are decrypted with this request's key16 and kept
                // in Constant for other screens.
                String idCard =AESUtil.decrypt(at_photoID_next_entry.getData().getIdCard(),key16);
                String custName =AESUtil.decrypt(at_photoID_next_entry.getData().getCustName(),key16);
                LogE.LogCs("身份证号"+idCard);
                Constant.at_idCard = idCard;
                Constant.at_custName = custName;

                // commit writes the preferences synchronously on this thread before navigation
                // continues.
                App.editor.putString("idCard", "" + idCard);
                App.editor.putString("custName", "" + custName);
                App.editor.commit();
                Constant.waitTime = "" + at_photoID_next_entry.getData().getWaitTime();
                // AT_Next_ChannelNo receives the next step and channel number as strings, and this
                // screen then finishes.
                AT_Next_ChannelNo.Next(AT_PhotoID_Activity.this,
                        ""+at_photoID_next_entry.getData().getNext(),
                        ""+at_photoID_next_entry.getData().getChannelNo());
                finish();
            }


            @Override
            public void Errordata(String errorMsg) {
                DismissLoadDialog();
                LogE.LogE("请求失败: " + errorMsg);
                Gson gson = new Gson();
                // On a server error, the message from ErrorBean is shown as a toast and the user
                // stays on this screen.
                errorBean = gson.fromJson(errorMsg.toString(), ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    /**
     * 获取身份证头像是否存在
     */
    public void Api_getFacePage(String image) {

        // Posts a Base64 image with its own key16. No loading dialog is shown, and a transport
        // failure is ignored.
        Map<String, String> params = new HashMap<String, String>();
        final String key16 = Utils.getRandomValue();
        params.put("key16", key16);
        params.put("image", "" + image);


        OkhttpUtil.okHttpPost(API.getFacePage, params, new CallBackUtil.CallBackString() {
            @SuppressLint("WrongConstant")
            @Override
            public void onFailure(Call call, Exception e) {

            }

            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                // A successful response is only logged; no field or view changes.
                LogE.LogE("身份证头像成功: " + response);
            }

            @Override
            public void Errordata(String errorMsg) {
                LogE.LogE("身份证头像失败: " + errorMsg);
                Gson gson = new Gson();
                // Errors are parsed the same way as in the other requests and shown as a toast.
                errorBean = gson.fromJson(errorMsg.toString(), ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());

            }
        });
    }
}

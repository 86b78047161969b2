/*
 * Lets the user capture both sides of an ID card with a card-detection screen, sends each image to
 * an OCR endpoint, and then submits a real-name check that routes to the next step. A tap on a
 * side runs startGetLicense, which makes sure the detection license is present, fetching it on a
 * worker thread if needed, and then opens IDCardDetectActivity for a result. onActivityResult
 * writes the returned bytes to files, Base64-encodes the card image and passes it to Api_ocrCard.
 * A successful OCR marks that side done and shows its thumbnail. The back side only opens after
 * the front is recognized, and submit only works after the back is recognized. Submitting calls
 * Api_channelRealNameSecond, which decrypts and stores the identity fields, hands off to
 * AT_Next_ChannelNo.Next and finishes. The static at_again_photo exposes the live instance from
 * initView until onDestroy.
 */
package com.example.cjn.myapplication.Activity.ShouXin;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import java.util.HashMap;

import okhttp3.Call;

/**
 * 第三方二代身份证重新上传
 */
public class AT_Again_Photo extends BaseActivity {

    /**
     * Frame behind the front thumbnail; its background is swapped once the front OCR succeeds.
     */
    @BindView(R.id.at_photo_img1)
    RelativeLayout at_photo_img1;
    @BindView(R.id.at_photo_img2)
    RelativeLayout at_photo_img2;
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_photo_sfz_zheng_img)
    ImageView at_photo_sfz_zheng_img;
    @BindView(R.id.at_photo_sfz_zheng_tv)
    TextView at_photo_sfz_zheng_tv;
    @BindView(R.id.at_photo_sfz_fan_img)
    ImageView at_photo_sfz_fan_img;
    @BindView(R.id.at_photo_sfz_fan_tv)
    TextView at_photo_sfz_fan_tv;
    /**
     * Thumbnails for the front and back images, loaded by Glide from the captured bytes.
     */
    @BindView(R.id.at_photoid_sfz_img1)
    ImageView at_photoid_sfz_img1;
    @BindView(R.id.at_photoid_sfz_img2)
    ImageView at_photoid_sfz_img2;
    /**
     * Submit button; its background changes when the back is recognized, and clicks do nothing
     * until is_click is true.
     */
    @BindView(R.id.at_photoid_tijiao)
    TextView at_photoid_tijiao;

    /**
     * Request codes used to tell in onActivityResult which card side the detection screen returned
     * for.
     */
    private static final int FaceOCR_Zheng = 10001;
    private static final int FaceOCR_Fan = 10002;
    /**
     * A new instance is created on every startGetLicense call, and getLicense works on that same
     * instance, so getLicense only runs after startGetLicense.
     */
    private IDCardQualityLicenseManager mIdCardLicenseManager;
    BottomDialog bottomDialog;
    CENTER_Dialog center_dialog;
    /**
     * Set in initView and cleared in onDestroy only while it still points to this instance, so
     * destroying an older instance leaves a newer one's reference in place.
     */
    public static AT_Again_Photo at_again_photo;
    /**
     * Becomes true only after a successful front OCR and is never reset here; it gates the
     * back-side capture.
     */
    public boolean is_zhengfan = false;//是否正面做好了
    /**
     * Becomes true only after a successful back OCR; it gates the submit call.
     */
    public boolean is_click = false;
    /**
     * Recognized card fields, refreshed after every successful OCR response.
     */
    public String custName = "";
    public String idCard = "";
    public String address = "";
    public String issued = "";
    public String validDate = "";

    /**
     * CardType 1 opens front capture, and any other value takes the else branches and is treated
     * as the back. The settings are stored before launching so the detection screen can read them.
     */
    public void startGetLicense(int CardType) {
        // 获取授权文件，
        Configuration.setIsVertical(this, true);
        // CardType 1 表示身份证正面，2 表示身份证反面
        Configuration.setCardType(this, CardType);
        mIdCardLicenseManager = new IDCardQualityLicenseManager(this);
        // If checkCachedLicense throws, ret stays 0 and the network path is taken.
        long ret = 0;
        try {
            ret = mIdCardLicenseManager.checkCachedLicense(); //检查本地授权
            com.example.cjn.myapplication.Utils.LogE.LogCs(ret + "");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (ret > 0) { //如果本地授权成功则进入身份证识别
            Intent intent = new Intent(this, IDCardDetectActivity.class);
            if (CardType == 1) {
                startActivityForResult(intent, FaceOCR_Zheng);
            } else {
                startActivityForResult(intent, FaceOCR_Fan);
            }
        } else { //如果本地授权失败则联网获取授权文件
            // The network fetch blocks, so it runs off the UI thread. Any Throwable is only
            // printed, so a failed fetch opens no screen and shows no message.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        getLicense(CardType);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    /**
     * Runs on the worker thread. It registers the license manager, fetches a license for this
     * device's UUID, then re-checks the cache. Only a positive result leads to a launch, which is
     * posted back to the UI thread.
     */
    private void getLicense(final int CardType) {
        Manager manager = new Manager(this, true);
        manager.registerLicenseManager(mIdCardLicenseManager);
        String uuid = Configuration.getUUID(this);
        manager.takeLicenseFromNetwork(mIdCardLicenseManager.getContext(uuid));
        if (mIdCardLicenseManager.checkCachedLicense() > 0) { //联网授权成功
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 联网授权成功之后跳转
                    Intent intent = new Intent(AT_Again_Photo.this,IDCardDetectActivity.class);
                    if (CardType == 1) {
                        startActivityForResult(intent, FaceOCR_Zheng);
                    } else {
                        startActivityForResult(intent, FaceOCR_Fan);
                    }
                }
            });
        }
    }


    ErrorBean errorBean = new ErrorBean();
    AT_PhotoID_Img_Entry at_photoID_img_entry = new AT_PhotoID_Img_Entry();
    At_PhotoID_Img_Entry2 at_photoID_img_entry2 = new At_PhotoID_Img_Entry2();
    AT_PhotoID_Next_Entry at_photoID_next_entry = new AT_PhotoID_Next_Entry();

    /**
     * A cancelled capture is only logged. RESULT_OK with the front code yields both a card image
     * and a portrait image, while the back code yields only the card image.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        com.example.cjn.myapplication.Utils.LogE.LogCs("requestCode:   " + requestCode + "       resultCode:   " + resultCode);
        if (requestCode == FaceOCR_Zheng) { //身份证正面拍照结果
            if (resultCode == RESULT_CANCELED) {
                com.example.cjn.myapplication.Utils.LogE.LogCs("身份证正面拍照取消了");
            }
            if (resultCode == RESULT_OK) {
                com.example.cjn.myapplication.Utils.LogE.LogCs("身份证正面拍照完成");
                byte[] idcardimg_bytes = data
                        .getByteArrayExtra("idcardimg_bitmap");
                byte[] portraitimg_bytes = data
                        .getByteArrayExtra("portraitimg_bitmap");
                // Fixed file names in the app's files directory, so each new capture overwrites
                // the previous one.
                File ocr_zheng_file = new File(getFilesDir(), "ocr_zheng.jpg");
                File ocr_img_file = new File(getFilesDir(), "ocr_img.jpg");
                Utils.byte2image(idcardimg_bytes, ocr_zheng_file.getPath());
                Utils.byte2image(portraitimg_bytes, ocr_img_file.getPath());

                String sfz_zheng_base64 = Utils.fileToBase64(ocr_zheng_file);
                String img_ocr_base64 = Utils.fileToBase64(ocr_img_file);
                // Only the card image is sent, with side "id_card". The raw bytes go along so the
                // thumbnail can be drawn from memory.
                Api_ocrCard(sfz_zheng_base64, "id_card", idcardimg_bytes);

            }
        } else if (requestCode == FaceOCR_Fan) {
            if (resultCode == RESULT_CANCELED) {
                com.example.cjn.myapplication.Utils.LogE.LogE("身份证反面拍照取消了");
            }
            if (resultCode == RESULT_OK) {
                com.example.cjn.myapplication.Utils.LogE.LogE("身份证反面拍照完成");
                byte[] idcardimg_bytes = data
                        .getByteArrayExtra("idcardimg_bitmap");
                // The back image goes to its own file and is sent with side "id_card_backside",
                // which Api_ocrCard uses to choose the back-side handling.
                File ocr_fan_file = new File(getFilesDir(), "ocr_fan.jpg");
                Utils.byte2image(idcardimg_bytes, ocr_fan_file.getPath());

                String sfz_fan_base64 = Utils.fileToBase64(ocr_fan_file);
                Api_ocrCard(sfz_fan_base64, "id_card_backside", idcardimg_bytes);
            }
        }
    }

    //申请相机权限
    @SuppressLint("WrongConstant")
    private void requestCameraPerm() {
        //先判断有没有权限 ，没有就在这里进行权限的申请
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // Runtime checks only apply from API 23. Request code 100 is not inspected in
            // onRequestPermissionsResult, which only delegates to super.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_again_photo;
    }

    /**
     * TDialog must run here before any tap on at_photo_jq shows bottomDialog. The inherited
     * back-confirmation dialog's item closes the dialog and finishes this screen.
     */
    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        requestCameraPerm();
        TDialog();
        at_title_tv.setText(R.string.at_photoid);
        at_again_photo = AT_Again_Photo.this;
        at_sx_back_dialog.setonItemClick(new AT_SX_Back_Dialog.onItemClick() {
            @Override
            public void onItemClick() {
                at_sx_back_dialog.dismiss();
                finish();
            }
        });
    }


    /**
     * The back key opens the confirmation dialog instead of closing the screen. Returning true
     * consumes the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                at_sx_back_dialog.show();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (at_again_photo == this) {
            at_again_photo = null;
        }
    }

    /**
     * Header back shows the confirmation, at_photo_jq shows the hint sheet, and the two card areas
     * start capture for side 1 or 2.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_photoid_tijiao, R.id.at_photoid_sfz_1, R.id.at_photoid_sfz_2, R.id.at_photo_jq, R.id.at_title_back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                at_sx_back_dialog.show();
                break;
            case R.id.at_photo_jq:
                bottomDialog.show();
                break;
            case R.id.at_photoid_tijiao:
                // Ignored silently until the back side has been recognized.
                if (is_click) {
                    Api_channelRealNameSecond();
                }
                break;
            case R.id.at_photoid_sfz_1:
                startGetLicense(1);
                break;
            case R.id.at_photoid_sfz_2:
                // The back cannot be captured before the front OCR has succeeded. Otherwise a
                // toast asks for the front first.
                if (is_zhengfan) {
                    startGetLicense(2);
                } else {
                    AT_Toast.AT_Toast("请先拍摄身份证正面");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the hint bottom sheet once. Outside touches do not close it; only its at_dia_back
     * view dismisses it.
     */
    public void TDialog() {
        View view = View.inflate(this, R.layout.at_photo_dialog, null);
        TextView textView = view.findViewById(R.id.at_photo_dialog_text);
        textView.setText(Html.fromHtml("请识别本人<font color='#333333'>有效期30天内</font>的二代身份证，否则将无法通过审核"));
        view.findViewById(R.id.at_dia_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog = new BottomDialog(this);
        bottomDialog.setContentView(view);
        bottomDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Posts a fresh random key16 with the Base64 image and side. The loading dialog is dismissed
     * first on the failure, success and error paths.
     */
    public void Api_ocrCard(String sfz_base64, final String side, final byte[] side_byte) {
        ShowLoadDialogtext("识别中");
        HashMap<String, String> params = new HashMap<>();
        String key16 = Utils.getRandomValue();
        params.put("key16", key16);
        params.put("image", "" + sfz_base64);
        params.put("side", "" + side);
        OkhttpUtil.okHttpPost(API.channelOcrCardThrid, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // The side string decides which entry is parsed and which flag is set. "id_card"
                // sets is_zhengfan and "id_card_backside" sets is_click.
                if (side.equals("id_card")) {
                    at_photoID_img_entry = gson.fromJson(response.toString(), AT_PhotoID_Img_Entry.class);
                    is_zhengfan = true;
                    File sfz_zheng_img = new File("/sdcard/at/sfz1.jpg");
                    Glide.with(AT_Again_Photo.this).load(side_byte).transform(new CenterCrop(), new GlideRoundTransform(AT_Again_Photo.this, 3)).
                            into(at_photoid_sfz_img1);
                    at_photo_img1.setBackground(getResources().getDrawable(R.drawable.at_c000000_50_6dp, null));
                    at_photo_sfz_zheng_img.setImageResource(R.mipmap.at_again_photo_ok);
                    at_photo_sfz_zheng_tv.setVisibility(View.GONE);
                }
                if (side.equals("id_card_backside")) {
                    at_photoID_img_entry2 = gson.fromJson(response.toString(), At_PhotoID_Img_Entry2.class);
                    is_click = true;
                    // Enables the look of the submit button now that both sides are recognized.
                    at_photoid_tijiao.setBackground(getResources().getDrawable(R.drawable.at_c006cff_5dp, null));
                    at_photo_img2.setBackground(getResources().getDrawable(R.drawable.at_c000000_50_6dp, null));
                    at_photo_sfz_fan_img.setImageResource(R.mipmap.at_again_photo_ok);
                    at_photo_sfz_fan_tv.setVisibility(View.GONE);
                    File sfz_fan_img = new File("/sdcard/at/sfz2.jpg");
                    Glide.with(AT_Again_Photo.this).load(side_byte).transform(new CenterCrop(), new GlideRoundTransform(AT_Again_Photo.this, 3)).
                            into(at_photoid_sfz_img2);
                }
                // Runs after either side succeeds. Name, number and address come from the front
                // entry, and issuer and validity come from the back entry. The "" + turns a null
                // value into the text "null".
                custName = "" + at_photoID_img_entry.getData().getCustName();
                idCard = "" + at_photoID_img_entry.getData().getIdCard();
                address = "" + at_photoID_img_entry.getData().getAddress();
                issued = "" + at_photoID_img_entry2.getData().getIssued();
                validDate = "" + at_photoID_img_entry2.getData().getValidDate();

            }

            // Maps the error code to a dialog. "9009" gives Dialog_photo(2), whose button also
            // finishes the screen. "9008" gives the age dialog. "4102" and any unlisted code give
            // Dialog_photo(1).
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void Errordata(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                errorBean = gson.fromJson(response.toString(), ErrorBean.class);
                if (errorBean.getCode().equals("4103")) {
                    // For "4103", a true Constant.Home_loanMarket opens the reject screen with a
                    // slide animation and closes this one. Otherwise the rejection notice dialog
                    // is shown.
                    if (Constant.Home_loanMarket) {
                        Intent intent = new Intent(AT_Again_Photo.this, AT_Home_Reject_Activity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                        finish();
                    } else {
                        Dialog_ShouXin();
                    }
                } else if (errorBean.getCode().equals("4102")) {
                    Dialog_photo(1);
                } else if (errorBean.getCode().equals("9009")) {//验证失败超过5次
                    Dialog_photo(2);
                } else if (errorBean.getCode().equals("9008")) {//年龄不够18
                    Dialog_18();
                } else {
                    Dialog_photo(1);
                }

            }
        });
    }

    //验证错误弹框

    @SuppressLint("WrongConstant")
    public void Dialog_photo(final int type) {
        // Type 1 shows retry guidance and type 2 shows the daily-limit notice. Any other type
        // leaves the layout's own texts.
        final View view = View.inflate(this, R.layout.at_photoid_error, null);
        TextView textView1 = view.findViewById(R.id.at_bay_tetle1);
        TextView textView2 = view.findViewById(R.id.at_bay_tetle2);
        TextView textView3 = view.findViewById(R.id.at_bay_tetle3);
        TextView textView4 = view.findViewById(R.id.at_bay_btn1);
        if (type == 1) {
            textView1.setText(Html.fromHtml("识别失败，今日共有<font color='#006CFF'>5</font>次机会"));
            textView2.setText("请确保拍摄身份证边框完整、");
            textView3.setText("字体清晰、亮度均匀");
        }
        if (type == 2) {
            textView1.setText(Html.fromHtml("今日验证失败超过<font color='#006CFF'>5</font>次"));
            textView2.setText("为保护您的账号安全");
            textView3.setText("请明日重新尝试验证");
        }
        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                center_dialog.dismiss();
                // Only the daily-limit variant closes the screen. The retry variant just
                // dismisses, so the user can capture again.
                if (type == 2) {
                    finish();
                }

            }
        });
        // Each call builds a new dialog and replaces center_dialog. The button dismisses whatever
        // dialog that field holds when it is clicked.
        center_dialog = new CENTER_Dialog(AT_Again_Photo.this);
        center_dialog.setContentView(view);
        center_dialog.setCanceledOnTouchOutside(false);
        center_dialog.show();
    }

    /**
     * setCancelable(false) blocks both the back key and outside touches, so the button is the only
     * way out.
     */
    @SuppressLint("WrongConstant")
    public void Dialog_18() {
        final View view = View.inflate(this, R.layout.at_photoid_error, null);
        TextView textView1 = view.findViewById(R.id.at_bay_tetle1);
        TextView textView2 = view.findViewById(R.id.at_bay_tetle2);
        TextView textView3 = view.findViewById(R.id.at_bay_tetle3);
        TextView textView4 = view.findViewById(R.id.at_bay_btn1);

        textView1.setText(Html.fromHtml("您还未满<font color='#006CFF'>18</font>岁"));
        textView2.setText("根据相关法规要求，平台仅向18岁以上用户提供服务，请确认您的身份信息后再申请");
        textView3.setVisibility(View.GONE);
        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                center_dialog.dismiss();
                Intent intent = new Intent();
                intent.setClass(AT_Again_Photo.this, MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP closes activities above an existing MainActivity and
                // reuses it instead of creating a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        });

        center_dialog = new CENTER_Dialog(AT_Again_Photo.this);
        center_dialog.setContentView(view);
        center_dialog.setCancelable(false);
        center_dialog.show();
    }

    //授信被拒通知框
    public void Dialog_ShouXin() {

        // Rejection notice; its button closes the dialog and then this screen.
        final View view = View.inflate(this, R.layout.at_home_jujue, null);
        TextView textView5 = view.findViewById(R.id.at_bay_btn1);
        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                center_dialog.dismiss();
                finish();
            }
        });
        center_dialog = new CENTER_Dialog(AT_Again_Photo.this);
        center_dialog.setContentView(view);
        center_dialog.setCanceledOnTouchOutside(false);
        center_dialog.show();

    }

    /**
     * Sends only the random key16. key16 is final because the callback uses the same value to
     * AES-decrypt the idCard and custName fields in the response. No loading dialog is shown here.
     */
    public void Api_channelRealNameSecond() {
        HashMap<String, String> params = new HashMap<>();
        final String key16 = Utils.getRandomValue();
        params.put("key16", key16);
        OkhttpUtil.okHttpPost(API.channelRealNameThrid, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                AT_Toast.AT_Toast("网络异常，请稍后重试");
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                at_photoID_next_entry = gson.fromJson(response.toString(), AT_PhotoID_Next_Entry.class);
                String rsa_idCard = AESUtil.decrypt(at_photoID_next_entry.getData().getIdCard(), key16);
                String rsa_custName = AESUtil.decrypt(at_photoID_next_entry.getData().getCustName(), key16);
                // The decrypted values are kept in memory in Constant and also saved in shared
                // preferences.
                Constant.at_idCard = rsa_idCard;
                Constant.at_custName = rsa_custName;

                App.editor.putString("idCard", "" + rsa_idCard);
                App.editor.putString("custName", "" + rsa_custName);
                // commit writes synchronously, so the values are on disk before the next screen
                // starts.
                App.editor.commit();
                Constant.waitTime = "" + at_photoID_next_entry.getData().getWaitTime();
                // The server's next and channelNo values decide where AT_Next_ChannelNo sends the
                // user. This screen then closes.
                AT_Next_ChannelNo.Next(AT_Again_Photo.this, "" + at_photoID_next_entry.getData().getNext(), "" + at_photoID_next_entry.getData().getChannelNo());
                finish();
            }

            @SuppressLint("WrongConstant")
            @Override
            public void Errordata(String response) {
                // Server errors only show the message as a toast. A null message appears as "null"
                // because of the "" + concatenation.
                Gson gson = new Gson();
                errorBean = gson.fromJson(response.toString(), ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }
}

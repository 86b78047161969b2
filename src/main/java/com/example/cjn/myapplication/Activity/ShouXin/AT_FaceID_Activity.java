/*
 * Runs face verification in a fixed order. Api_getFacePage fetches a bizToken and the encrypted
 * name at start. A tap on at_login requires the agreement and a token. startGetLicense makes sure
 * a cached licence exists before startFace launches FmpColorfulActivity for a result.
 * onActivityResult then sends the best image to Api_face, which opens AT_FaceID_Ok_Activity when
 * the next step is bankcard and otherwise hands next and channel to AT_Next_ChannelNo. The page
 * finishes in both cases. A face error discards bizToken and fetches a new one.
 */
package com.example.cjn.myapplication.Activity.ShouXin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.App;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Constant;
import com.example.cjn.myapplication.Entry.AT_FaceID_Entry;
import com.example.cjn.myapplication.Entry.AT_Matching_Entry;
import com.example.cjn.myapplication.OKHttpUtils.API;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.ErrorBean;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.AT_Next_ChannelNo;
import com.example.cjn.myapplication.Utils.AT_Toast;
import com.example.cjn.myapplication.Utils.LogE;
import com.example.cjn.myapplication.Utils.RSA.AESUtil;
import com.example.cjn.myapplication.Utils.Utils;
import com.example.cjn.myapplication.View.AT_SX_Back_Dialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.megvii.demo.utils.Configuration;
import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.licensemanager.Manager;
import com.megvii.meglive_sdk.detect.color.FmpColorfulActivity;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 人脸识别：getFacePage 取活体检测凭证，授权通过后进入活体检测，检测完成后提交 /certify/face，
 * 通过后进入授权协议页（AT_FaceID_Ok_Activity → 绑卡）
 */
public class AT_FaceID_Activity extends BaseActivity {

    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_face_name)
    TextView at_face_name;//姓名
    @BindView(R.id.at_xieyi_tv)
    TextView at_xieyi_tv;//协议
    @BindView(R.id.at_login_chebox)
    CheckBox at_login_chebox;
    @BindView(R.id.at_xieyi_rl)
    RelativeLayout at_xieyi_rl;
    @BindView(R.id.at_login)
    TextView at_login;//开始识别
    @BindView(R.id.at_faceimg)
    ImageView at_faceimg;

    /**
     * 请求活体检测
     */
    public static final int FaceLive = 10003;
    public boolean ischock = false;//是否同意协议
    /**
     * Empty until getFacePage succeeds, and emptied again after a face error; at_login treats an
     * empty value as a reason to refetch instead of starting detection.
     */
    public String bizToken = "";//活体检测凭证
    /**
     * Used both on the UI thread and on the background licence thread in startGetLicense.
     */
    private IDCardQualityLicenseManager mLicenseManager;
    AT_FaceID_Entry at_faceID_entry = new AT_FaceID_Entry();
    AT_Matching_Entry at_matching_entry = new AT_Matching_Entry();

    @Override
    public int getLayoutId() {
        return R.layout.at_faceid;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_title_tv.setText("人脸识别");
        // The name shown before the server replies comes from Constant or the saved settings;
        // Api_getFacePage overwrites it when it decrypts a non-empty name.
        String name = TextUtils.isEmpty(Constant.at_custName) ? App.settings.getString("custName", "") : Constant.at_custName;
        at_face_name.setText("请" + name + "本人操作");
        at_sx_back_dialog.setonItemClick(new AT_SX_Back_Dialog.onItemClick() {
            @Override
            public void onItemClick() {
                at_sx_back_dialog.dismiss();
                finish();
            }
        });
        at_login_chebox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ischock = isChecked;
                at_xieyi_rl.setVisibility(isChecked ? View.INVISIBLE : View.VISIBLE);
                at_login.setBackground(getResources().getDrawable(isChecked ? R.drawable.at_c006cff_5dp : R.drawable.at_cb4d4ff_5dp, null));
            }
        });
        Api_getFacePage();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            at_sx_back_dialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back, R.id.at_login})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.at_title_back:
                at_sx_back_dialog.show();
                break;
            case R.id.at_login:
                if (!ischock) {
                    AT_Toast.AT_Toast("请先阅读并同意协议");
                } else if (TextUtils.isEmpty(bizToken)) {
                    // Without a token, a tap only refetches it; the user has to tap again once it
                    // has arrived.
                    Api_getFacePage();
                } else {
                    startGetLicense();
                }
                break;
        }
    }

    /**
     * 授权通过才进入活体检测；本地没有授权时联网获取，仍没有则停在本页
     */
    public void startGetLicense() {
        Configuration.setIsVertical(this, true);
        mLicenseManager = new IDCardQualityLicenseManager(this);
        long expire = 0;
        try {
            // A result above 0 means a usable cached licence; any throwable leaves expire at 0,
            // which falls through to the network fetch.
            expire = mLicenseManager.checkCachedLicense();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (expire > 0) {
            startFace();
            return;
        }
        // The network fetch runs on a background thread, and only startFace is posted back to the
        // UI thread because it starts an activity.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Manager manager = new Manager(AT_FaceID_Activity.this, true);
                    manager.registerLicenseManager(mLicenseManager);
                    manager.takeLicenseFromNetwork(mLicenseManager.getContext(Configuration.getUUID(AT_FaceID_Activity.this)));
                    // If the licence is still missing or the fetch throws, nothing more happens
                    // and the page stays as it is, so the user can tap again.
                    if (mLicenseManager.checkCachedLicense() > 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                startFace();
                            }
                        });
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void startFace() {
        Intent intent = new Intent(this, FmpColorfulActivity.class);
        // The token reaches the detection screen as the bizToken extra.
        intent.putExtra("bizToken", bizToken);
        startActivityForResult(intent, FaceLive);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogE.LogCs("requestCode:   " + requestCode + "       resultCode:   " + resultCode);
        // Only a result for the startFace request code with RESULT_OK is submitted; a cancelled
        // detection leaves the page unchanged.
        if (requestCode == FaceLive && resultCode == Activity.RESULT_OK) {
            // A null intent or a missing image_best extra yields an empty image string, which is
            // still submitted.
            byte[] image = data == null ? null : data.getByteArrayExtra("image_best");
            // NO_WRAP gives one Base64 line with no line breaks, sent as a single form value.
            Api_face(image == null ? "" : Base64.encodeToString(image, Base64.NO_WRAP));
        }
    }

    /**
     * 获取人脸识别信息：活体检测凭证与本人姓名
     */
    public void Api_getFacePage() {
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        // The same random key16 sent with the request is kept so that AESUtil can decrypt the
        // custName in the reply.
        final String key16 = Utils.getRandomValue();
        map.put("key16", key16);
        OkhttpUtil.okHttpPost(API.getFacePage, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                at_faceID_entry = new Gson().fromJson(response, AT_FaceID_Entry.class);
                bizToken = at_faceID_entry.getData().getBizToken();
                String name = AESUtil.decrypt(at_faceID_entry.getData().getCustName(), key16);
                // An empty decrypted name keeps the greeting that initView set.
                if (!TextUtils.isEmpty(name)) {
                    at_face_name.setText("请" + name + "本人操作");
                }
            }

            @Override
            public void Errordata(String error) {
                DismissLoadDialog();
                errorBean = new Gson().fromJson(error, ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    /**
     * 提交活体检测结果
     */
    public void Api_face(String image) {
        ShowLoadDialogtext("识别中");
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("bizToken", "" + bizToken);
        map.put("image", "" + image);
        OkhttpUtil.okHttpPost(API.face, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                at_matching_entry = new Gson().fromJson(response, AT_Matching_Entry.class);
                // 人脸通过后先确认授权协议，协议页再进入绑卡
                if (at_matching_entry.getData().getNext().equals("bankcard")) {
                    // The channel and step are stored in Constant for AT_FaceID_Ok_Activity, which
                    // continues to card binding from there.
                    Constant.ChannelNo = at_matching_entry.getData().getChannelNo();
                    Constant.next = at_matching_entry.getData().getNext();
                    startActivity(new Intent(AT_FaceID_Activity.this, AT_FaceID_Ok_Activity.class));
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                } else {
                    // Any other next value is routed directly by AT_Next_ChannelNo.
                    AT_Next_ChannelNo.Next(AT_FaceID_Activity.this, "" + at_matching_entry.getData().getNext(), "" + at_matching_entry.getData().getChannelNo());
                }
                // The page finishes on every success, so back from the next screen does not return
                // to a token that has already been used.
                finish();
            }

            @Override
            public void Errordata(String error) {
                DismissLoadDialog();
                errorBean = new Gson().fromJson(error, ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
                // 凭证只能用一次，失败后重新获取
                bizToken = "";
                // The refetch starts at once, so the next tap on at_login can start a fresh
                // detection after the new token arrives; a tap before that triggers another fetch.
                Api_getFacePage();
            }
        });
    }
}

/*
 * Runs the first step of a password reset. It shows the phone number passed in through
 * newInstance, asks the server to send a "findpwd" SMS code, then checks the code the user types
 * before opening AT_Reset_Password2_Activity. A TextWatcher sets ispass while the code field holds
 * exactly six characters, and onclick reads that flag before it calls Api_checkAuth. Api_authCode
 * starts the countdown in jishi60 only after a successful response, and the countdown's timeok
 * flag decides whether the next tap sends a new code request. onDestroy cancels any running
 * countdown and restores the button label.
 */
package com.example.cjn.myapplication.Activity.Login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Entry.AT_Login_Entry;
import com.example.cjn.myapplication.OKHttpUtils.API;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.ErrorBean;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.AT_Toast;
import com.example.cjn.myapplication.Utils.LogE;
import com.example.cjn.myapplication.Utils.RSA.AESUtil;
import com.example.cjn.myapplication.Utils.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class AT_Reset_Password1_Activity extends BaseActivity {
    @BindView(R.id.at_sign_yan)
    LinearLayout at_sign_yan;
    @BindView(R.id.at_topll)
    LinearLayout at_topll;
    @BindView(R.id.at_top_ll)
    ImageView at_top_ll;
    @BindView(R.id.at_login_code)
    TextView at_login_code;
    @BindView(R.id.at_phone_time)
    TextView at_phone_time;
    @BindView(R.id.at_phone)
    TextView at_phone;
    @BindView(R.id.at_login_password_et)
    EditText at_login_password_et;
    @BindView(R.id.at_login)
    TextView at_login;

    /**
     * Both are created in jishi60 and cleared either by the countdown's last tick or by onDestroy;
     * null means no countdown is running.
     */
    private Timer timer1;
    private TimerTask timerTask;

    /**
     * Read from the intent extras in initView and sent with both requests; login_my_phone is only
     * passed on to the next screen.
     */
    String phone = "";
    String  login_my_phone="";

    /**
     * Set in initView, so it holds the most recently created instance until that one is destroyed.
     */
    public static AT_Reset_Password1_Activity at_reset_password1_activity;

    /**
     * True only while the code field holds exactly six characters; set by the watcher installed in
     * phone().
     */
    public boolean ispass=false;
    public boolean ispass_8=false;

    /**
     * False from the start of a countdown until its final tick; while it is false, taps on the
     * code button send no request.
     */
    boolean timeok = true;

    /**
     * initView reads both extras through getExtras() with no null check, so this screen must be
     * started by this method or by an intent that carries the same keys.
     */
    public static void newInstance(Context context, String phone,String login_my_phone) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_Reset_Password1_Activity.class);
        bundle.putString("phone", phone);
        bundle.putString("login_my_phone", login_my_phone);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_resetpassword1;//返回你的Activity布局文件即可
    }

    @Override
    public void initView() {
        at_reset_password1_activity = this;
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cD9E9F9)
                .init();
        phone = this.getIntent().getExtras().getString("phone");
        login_my_phone= this.getIntent().getExtras().getString("login_my_phone");
        at_phone.setText(""+phone);
        // Must run after view binding, because it attaches the watcher to at_login_password_et.
        phone();
        Glide.with(this).load(R.drawable.at_cjn_gif).into(at_top_ll);
    }

    public void phone() {
        at_login_password_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // getDrawable(int, Theme) exists only from API 21, hence the annotation.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable s) {
                LogE.LogAllE("输入监听" + s.length());
                // Example: "12345" has length 5, so ispass stays false with the dim background;
                // the sixth digit gives 6, sets ispass and shows the active background; a seventh
                // character clears it again.
                if (s.length() == 6) {
                    ispass=true;
                    at_login.setBackground(getResources().getDrawable(R.mipmap.at_photo_login_img2, null));
                } else {
                    ispass=false;
                    at_login.setBackground(getResources().getDrawable(R.mipmap.at_photo_login_img1, null));
                }
            }
        });
    }

    @OnClick({R.id.at_title_back, R.id.at_login_code, R.id.at_login})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.at_title_back:
                this.finish();
                break;
            case R.id.at_login_code:
                // Taps during a countdown still arrive here but send nothing; the second log line
                // runs on every tap either way.
                if (timeok) {
                    LogE.LogE("60秒一次点击");
                    Api_authCode(phone);
                }
                LogE.LogE("点击生效");
                break;
            case R.id.at_login:
                if(ispass){
                    Api_checkAuth(phone,at_login_password_et.getText().toString().trim());
                }else{
                    AT_Toast.AT_Toast("请输入正确的验证码");
                }
                break;
        }
    }


    /**
     * Each tick is posted to the UI thread because a TimerTask runs on the Timer's background
     * thread, and views may only be changed on the main thread.
     */
    public void jishi60() {
        timeok = false;
        timer1 = new Timer();
        timerTask = new TimerTask() {
            // Worked count: with no initial delay and a 1000 ms period, the first tick shows 60,
            // the 61st shows 0 and leaves cnt at -1, and the 62nd takes the reset branch about 61
            // seconds after the start.
            long cnt = 60;
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (cnt >= 0) {
                                at_login_code.setText("" + (cnt--) + "秒后重新获取");
                                at_login_code.setTextColor(ContextCompat.getColor(AT_Reset_Password1_Activity.this, R.color.c51617A));
                            } else {
                                timeok = true;
                                at_login_code.setText("获取验证码");
                                at_login_code.setTextColor(ContextCompat.getColor(AT_Reset_Password1_Activity.this, R.color.c2B3A56));
                                // Cancelling both the task and the timer stops further ticks and
                                // ends the timer thread; nulling them lets onDestroy skip them.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points to this instance, so destroying an
        // older copy does not wipe a newer one set by its own initView.
        if (at_reset_password1_activity == this) {
            at_reset_password1_activity = null;
        }
        // Stops the countdown so no further ticks post updates to this activity's views after it
        // is destroyed.
        if (timerTask != null) {
            timerTask.cancel();// 将原任务从队列中移除
            timerTask = null;
        }
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        timeok = true;
        at_login_code.setText("获取验证码");
        at_login_code.setTextColor(ContextCompat.getColor(AT_Reset_Password1_Activity.this, R.color.c666666));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public AT_Login_Entry at_login_entry = new AT_Login_Entry();
    ErrorBean errorBean = new ErrorBean();

    /**
     * 接口：重置密码第一步 验证验证码成功否
     */
    public void Api_checkAuth(String phone,String authCode) {
        LogE.LogE("走了吗");
        // Every callback below dismisses this dialog, so it closes on success, on a server error
        // and on a network failure.
        ShowLoadDialog();
        HashMap<String, String> hashMap = new HashMap<>();
        // A fresh random key16 is generated for each request and sent along with the plain fields.
        hashMap.put("key16", Utils.getRandomValue());
        hashMap.put("authType", "findpwd");
        hashMap.put("phone", phone + "");
        hashMap.put("authCode", authCode + "");

        OkhttpUtil.okHttpPost(API.checkAuth, hashMap, new CallBackUtil.CallBackString() {

            // A network failure only closes the loading dialog; no message is shown.
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            // Any successful response moves on to step two without reading the body; the outer
            // class is named for phone because the method parameter phone shadows the field here.
            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                Bundle bundle = new Bundle();
                Intent intent = new Intent(AT_Reset_Password1_Activity.this, AT_Reset_Password2_Activity.class);
                bundle.putString("phone", AT_Reset_Password1_Activity.this.phone);
                bundle.putString("login_my_phone", login_my_phone);
                intent.putExtras(bundle);
                startActivity(intent);
                // Slides the next screen in from the right; this activity is not finished, so back
                // returns to it.
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }

            // Server errors arrive as JSON matching ErrorBean; its msg is shown as a toast, and
            // the parsed bean stays in the errorBean field.
            @Override
            public void Errordata(String errordata) {
                DismissLoadDialog();
                Gson gson = new Gson();
                errorBean = gson.fromJson(errordata.toString(), ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }



    /**
     * 接口：发送验证码
     */
    public void Api_authCode(String phone) {
        ShowLoadDialog();
        HashMap<String, String> hashMap = new HashMap<>();
        String key16 = Utils.getRandomValue();
        AESUtil.encrypt(phone, key16);
        hashMap.put("key16", key16);
        hashMap.put("authType", "findpwd");
        hashMap.put("phone", phone + "");
        OkhttpUtil.okHttpPost(API.authCode, hashMap, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                // The countdown starts only once the server accepts the request, so timeok stays
                // true until this point.
                jishi60();
            }

            @Override
            public void Errordata(String errordata) {
                DismissLoadDialog();
                Gson gson = new Gson();
                errorBean = gson.fromJson(errordata.toString(), ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

}

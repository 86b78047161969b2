/*
 * Login screen that enables login only when three inputs are valid, then posts the phone number
 * and code to the login endpoint. Watchers on the phone and code fields, and a listener on the
 * agreement checkbox, each set one flag and call denglu, which recomputes isall and swaps the
 * button background. Requesting a code starts a 60-second countdown guarded by timeok, which the
 * timer ticks, onclick and onPause all share. A login response is parsed with Gson, and its base
 * info is written to App.editor.
 */
package com.example.cjn.myapplication.Activity.Login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.App;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Entry.AT_Login_Entry;
import com.example.cjn.myapplication.OKHttpUtils.API;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.Key_decrypt;
import com.example.cjn.myapplication.Utils.LogE;
import com.example.cjn.myapplication.Utils.RSA.AESUtil;
import com.example.cjn.myapplication.Utils.Utils;
import com.example.cjn.myapplication.Utils.Y_Toast;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class AT_Longin_Activity extends BaseActivity {

    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    //输入手机号
    @BindView(R.id.at_login_phone_et)
    EditText at_login_phone_et;
    //获取验证码
    @BindView(R.id.at_login_code)
    TextView at_login_code;
    //输入验证码
    @BindView(R.id.at_login_password_et)
    EditText at_login_password_et;
    //是否阅读--勾选
    @BindView(R.id.at_login_chebox)
    CheckBox at_login_chebox;
    //确认登录
    @BindView(R.id.at_login)
    TextView at_login;

    /**
     * Only the input listeners and denglu write these flags, and isall becomes true only when the
     * other three are true at the same time.
     */
    public boolean isphone = false;//手机校验
    public boolean ispass = false;//验证码校验
    public boolean ischock = false;//是否勾选
    public boolean isall = false;//最终登录

    @Override
    public int getLayoutId(){
        return R.layout.at_login;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)//解决状态栏和布局重叠问题
                .statusBarColor(R.color.cffffff)
                .init();
        at_title_tv.setText(R.string.at_login_title);
        // phone() adds listeners to bound fields, so it must run after binding, which has happened
        // by the time initView runs.
        phone();
    }



    /**
     * 手机号码实时判断
     */
    public void phone() {
        at_login_phone_et.addTextChangedListener(new TextWatcher() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable s) {
                LogE.LogAllE("输入监听" + s.length());//应该是十一位
                LogE.LogAllE("是否是手机号" + Utils.isMobileNum(s.toString()));
                Utils.isMobileNum(s.toString());
                // The flag tracks the current text on every edit, so deleting one digit from a
                // valid number clears it again and greys the button.
                if (Utils.isMobileNum(s.toString())) {
                    isphone = true;
                    denglu();
                } else {
                    isphone = false;
                    denglu();
                }
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

       //验证码
        at_login_password_et.addTextChangedListener(new TextWatcher() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable s) {
                LogE.LogAllE("输入监听" + s.length());
                // Only the length is checked: exactly 6 characters sets ispass, while 5 or 7 clear
                // it, and the characters themselves are not checked.
                if (s.length()==6) {
                    ispass = true;
                    denglu();
                } else {
                    ispass = false;
                    denglu();
                }
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        //是否阅读
        at_login_chebox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle re-runs denglu, so the button look follows the box both ways.
                if (isChecked){
                    ischock = true;
                    denglu();
                }else {
                    ischock = false;
                    denglu();
                }

            }
        });

    }

    /**
     * 登录处理  是否去点击登录请求接口
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void denglu() {
        //判断
        if (!isphone){//手机
            // The checks run in the order phone, code, agreement, so only the first missing
            // condition is logged, and every failing branch shows at_login1 and clears isall.
            LogE.LogE("手机号不正确");
            // The two-argument getDrawable exists only from API 21 on, which is why denglu and
            // each listener that calls it carry RequiresApi LOLLIPOP.
            at_login.setBackground(getResources().getDrawable(R.drawable.at_login1, null));
            isall = false;
        }else if (!ispass){//验证码
            LogE.LogE("验证码不正确");
            at_login.setBackground(getResources().getDrawable(R.drawable.at_login1, null));
            isall = false;
        }else if (!ischock){//是否勾选
            LogE.LogE("请勾选协议");
            at_login.setBackground(getResources().getDrawable(R.drawable.at_login1, null));
            isall = false;
        }else {
            // All three conditions hold, so at_login2 is shown and isall opens the login case in
            // onclick.
            at_login.setBackground(getResources().getDrawable(R.drawable.at_login2, null));
            isall = true;
        }
    }

    /**
     * 统一管理全部点击事件
     *
     */
    @OnClick({R.id.at_title_back, R.id.at_login_code, R.id.at_login, R.id.at_log_tv, R.id.cs_intent1})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back://返回上一页面
                finish();
                break;
            case R.id.at_login_code://获取验证码
                // A code request needs a valid phone. While the countdown runs, timeok is false,
                // so further taps only log and send nothing.
                if (isphone) {
                    if (timeok) {
                        LogE.LogE("60秒一次点击");
                        // jishi60 sets timeok to false before the request is sent, so a tap during
                        // the request cannot start a second one.
                        jishi60();
                        Api_Code(at_login_phone_et.getText().toString());
                    }
                    LogE.LogE("点击生效");

                } else {
                    Y_Toast.ToastOne("请输入一个正确的手机号");
                }

                break;
            case R.id.at_login://确认登录

                // isall gates the request. Both values are trimmed before sending, even though the
                // validity checks ran on the untrimmed text.
                if (isall) {
                  Api_login(at_login_phone_et.getText().toString().trim(),at_login_password_et.getText().toString().trim());
                }

                break;
        }

    }

    /**
     * 启动本页面
     *
     */
    public static void newInstance(Context context) {
        // The bundle is empty, so the screen starts without extras.
        Bundle args = new Bundle();
        Intent intent = new Intent(context, AT_Longin_Activity.class);
        intent.putExtras(args);
        context.startActivity(intent);
    }



    /**
     * 获取验证码的倒计时状态
     */
    boolean timeok = true;
    /**
     * Starts the countdown on a Timer that runs the task at once and then every 1000 ms. Timer
     * runs on its own thread, so each tick posts its work to the UI thread before touching views.
     */
    public void jishi60() {
        timeok = false;
        timer1 = new Timer();
        timerTask = new TimerTask() {
            // Example: the first tick shows 60 and the tick at 60 s shows 0. The tick at 61 s sees
            // -1, restores the label, sets timeok and cancels, so a code can be requested about 61
            // s after the tap.
            long cnt = 60;

            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // cnt-- uses the value before decrementing, so the label counts 60, 59
                            // and so on down to 0, which is 61 values.
                            if (cnt >= 0) {
                                at_login_code.setText((cnt--) + "秒后重新获取");
                            } else {
                                timeok = true;
                                at_login_code.setText("获取验证码");
                                timerTask.cancel();
                                timer1.cancel();
                                // Setting the fields to null lets onPause skip the cancel calls
                                // once the countdown has ended on its own.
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
        // A delay of 0 with a period of 1000 ms means the label changes on the same tap that
        // started it.
        timer1.schedule(timerTask, 0, 1000);
    }

    //验证码倒计时
    private Timer timer1;
    private TimerTask timerTask;

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the countdown when the screen leaves the foreground, so no tick touches the views
        // while paused, and ends it, so the code can be asked for again on return.
        if (timerTask != null) {//停止倒计时
            timerTask.cancel();
            timerTask = null;
        }
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        timeok = true;
        at_login_code.setText("获取验证码");
    }


    //验证码接口
    public void Api_Code(String phone) {

        // Every callback path (failure, response and error) dismisses the dialog, so it closes
        // whichever path runs.
        ShowLoadDialog();
        Map<String, String> params = new HashMap<>();
        // key16 comes from Utils.getRandomValue and is sent as its own parameter next to the phone
        // number.
        String key16 = Utils.getRandomValue();
        AESUtil.encrypt(phone, key16);
        params.put("key16", key16);
        params.put("authType", "login");
        params.put("phone", "" + phone);

        // The response body is not read here; each outcome only closes the loading dialog.
        OkhttpUtil.okHttpPost(API.authCode,params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
            }

            @Override
            public void Errordata(String errorMsg) {
                DismissLoadDialog();
            }
        });
    }




    //登录接口
    public AT_Login_Entry at_login_entry=new AT_Login_Entry();
    /**
     * Sends the phone number, code, channel and source to API.login, and saves the returned base
     * info to App.editor.
     */
    public void Api_login(String phone,String autchcode) {
        LogE.LogE("走了吗");
        ShowLoadDialog();
        Map<String, String> params = new HashMap<>();
        String key16 = Utils.getRandomValue();
        AESUtil.encrypt(phone, key16);
        params.put("key16", key16);
        params.put("authType", "login");
        params.put("phone", "" + phone);
        params.put("authCode", "" + autchcode);
        // phoneChannelCode is taken from Utils.getFlavor, and registerSource is always "android".
        params.put("phoneChannelCode", ""+Utils.getFlavor(this));
        params.put("registerSource",  "android");

        OkhttpUtil.okHttpPost(API.login,params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson=new Gson();
                // This replaces the empty entry created with the field, so at_login_entry holds
                // the last parsed response.
                at_login_entry=gson.fromJson(response.toString(),AT_Login_Entry.class);
                // Each value is joined to "", so a null field is stored as the text "null" and not
                // as a missing key.
                App.editor.putString("face",""+at_login_entry.getData().getBaseInfo().getFace());
                App.editor.putString("phone",""+at_login_entry.getData().getBaseInfo().getPhone());
                App.editor.putString("idCard",""+at_login_entry.getData().getBaseInfo().getIdCard());
                App.editor.putString("nickName",""+at_login_entry.getData().getBaseInfo().getNickName());
                App.editor.putString("accessToken",""+at_login_entry.getData().getBaseInfo().getAccessToken());
                App.editor.putString("custName",""+at_login_entry.getData().getBaseInfo().getCustName());
                // commit writes all six keys together and synchronously before Key_decrypt.Decrypt
                // runs.
                App.editor.commit();
                // The callback captures key16, so Decrypt receives the same value that was sent
                // with this request.
                Key_decrypt.Decrypt(key16);
            }

            @Override
            public void Errordata(String errorMsg) {
                DismissLoadDialog();
            }
        });
    }





}

/*
 * Runs the second login screen for a phone number passed in by the caller, offering either a
 * verification-code login or a password login, switched by showing one of two panels. Text
 * watchers on the two inputs keep the ispass and ispass_8 flags and the button backgrounds in step
 * with input length, and the click handler sends the matching request only when its flag is set.
 * Asking for a code posts to the auth-code endpoint and, on success, starts a once-per-second
 * countdown that holds timeok false until it runs out. A successful login of either kind stores
 * the returned profile through App.editor, sets global flags in Constant, closes the earlier phone
 * screen and the one-key login screen, and finishes this activity. Touch dispatch and back
 * handling hide the system or custom keyboard depending on which field has focus.
 */
package com.example.cjn.myapplication.Activity.Login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.example.cjn.myapplication.App;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Constant;
import com.example.cjn.myapplication.Entry.AT_Login_Entry;
import com.example.cjn.myapplication.OKHttpUtils.API;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.ErrorBean;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.AT_Toast;
import com.example.cjn.myapplication.Utils.Key_decrypt;
import com.example.cjn.myapplication.Utils.LogE;
import com.example.cjn.myapplication.Utils.RSA.AESUtil;
import com.example.cjn.myapplication.Utils.Utils;
import com.example.cjn.myapplication.View.Key.KeyboardTool;
import com.example.cjn.myapplication.View.Key.KeyboardUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class AT_SignIn_Activity extends BaseActivity {

    /**
     * Shows the phone number received through the launching intent.
     */
    @BindView(R.id.at_phone)
    TextView at_phone;

    @BindView(R.id.at_phone_time)
    TextView at_phone_time;

    /**
     * Password-login panel, made visible by the at_sign_text_mima click and hidden by the
     * at_sign_text_yan click.
     */
    @BindView(R.id.at_sign_mi)
    LinearLayout at_sign_mi;

    /**
     * Verification-code panel, the counterpart of at_sign_mi; the two click cases always show one
     * panel and hide the other.
     */
    @BindView(R.id.at_sign_yan)
    LinearLayout at_sign_yan;

    @BindView(R.id.at_sign_chebox)
    CheckBox at_sign_chebox;//密码眼睛

    @BindView(R.id.at_login_pass)
    TextView at_login_pass;//密码登录

    @BindView(R.id.at_login_code)
    TextView at_login_code;//获取验证码

    /**
     * Shown only while the password field holds at least one character, and otherwise set
     * INVISIBLE, which keeps its layout space.
     */
    @BindView(R.id.at_login_right)
    RelativeLayout at_login_right;

    /**
     * Despite its name, this is the verification-code input: its trimmed text is sent as authCode,
     * it drives ispass, and it uses the system keyboard.
     */
    @BindView(R.id.at_login_password_et)
    EditText at_login_password_et;

    @BindView(R.id.at_login)
    TextView at_login;

    /**
     * The real password input; it uses the custom keyboard, drives ispass_8, and is emptied by the
     * at_sign_pass_click button.
     */
    @BindView(R.id.at_login_password_et_pass)
    EditText at_login_password_et_pass;

    @BindView(R.id.at_sign_pass_click)
    ImageView at_sign_pass_click;

    @BindView(R.id.at_top_ll)
    ImageView at_top_ll;

    @BindView(R.id.at_topll)
    LinearLayout at_topll;

    /**
     * Phone number from the intent extras, used both for display and for every request.
     */
    String phone = "";
    /**
     * Caller marker from the extras; the success callbacks compare it with "1" and "loan" to
     * choose which Constant flag to set.
     */
    String login_my_phone = "";
    /**
     * True only while the code field holds exactly six characters; it gates the code-login
     * request.
     */
    public boolean ispass = false;
    /**
     * True while the password field holds eight or more characters; it gates the password-login
     * request.
     */
    public boolean ispass_8 = false;
    /**
     * Blocks new code requests while a countdown runs; it goes false only inside jishi60, which
     * starts after a successful code response.
     */
    boolean timeok = true;

    /**
     * Countdown timer and task created by jishi60; both are cancelled and nulled when the
     * countdown ends or in onDestroy.
     */
    private Timer timer1;
    private TimerTask timerTask;

    /**
     * Last parsed login response, replaced on each successful login.
     */
    public AT_Login_Entry at_login_entry = new AT_Login_Entry();

    ErrorBean errorBean = new ErrorBean();

    private KeyboardUtil keyboardUtil;

    /**
     * Packs the phone number and caller marker into the extras that initView reads back, then
     * starts this activity from the given context.
     */
    public static void newInstance(Context at_phone_activity, String phone, String login_my_phone) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(at_phone_activity, AT_SignIn_Activity.class);

        bundle.putString("phone", phone);
        bundle.putString("login_my_phone", login_my_phone);
        intent.putExtras(bundle);
        at_phone_activity.startActivity(intent);
    }

    @Override
    public void initView() {
        // Sets the status bar color with dark icons, fits content to the system windows, and
        // leaves keyboard resizing disabled.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cD9E9F9)
                .init();
        // Reads both extras set by newInstance or the forgot-password flow; a launch without
        // extras would fail here on getExtras().
        phone = getIntent().getExtras().getString("phone");
        login_my_phone = getIntent().getExtras().getString("login_my_phone");
        at_phone.setText("" + phone);
        // Attaches the checkbox and text listeners, so the flags only start tracking input after
        // this call.
        phone();

        //自定义键盘
        keyboardUtil = new KeyboardUtil(AT_SignIn_Activity.this, at_topll);
        // Puts the password field under the custom keyboard attached to at_topll;
        // customEditViewIds lists the same field for touch handling.
        keyboardUtil.initKeyboard(2, new EditText[]{at_login_password_et_pass});

        // Glide loads the drawable resource into the top image, which lets an animated GIF play.
        Glide.with(this).load(R.drawable.at_cjn_gif).into(at_top_ll);
    }

    public void phone() {
        at_sign_chebox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Switches between the visible-password and hidden-password input types as the eye
                // checkbox toggles.
                if (isChecked) {
                    //显示密码
                    at_login_password_et_pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    // Puts the cursor back at the end of the text after the input type changes.
                    at_login_password_et_pass.setSelection(at_login_password_et_pass.getText().length());
                } else {
                    //隐藏密码
                    at_login_password_et_pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    at_login_password_et_pass.setSelection(at_login_password_et_pass.getText().length());
                }
            }
        });

        at_login_password_et_pass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable editable) {
                LogE.LogAllE("输入监听" + editable.length());
                if (editable.length() > 0) {
                    at_login_right.setVisibility(View.VISIBLE);
                } else {
                    at_login_right.setVisibility(View.INVISIBLE);
                }

                // For example, seven characters leave the password button on img1 and ispass_8
                // false, and the eighth character switches it to img2 and sets the flag.
                if (editable.length() >= 8) {
                    ispass_8 = true;
                    at_login_pass.setBackground(getResources().getDrawable(R.mipmap.at_photo_login_img2, null));
                } else {
                    ispass_8 = false;
                    at_login_pass.setBackground(getResources().getDrawable(R.mipmap.at_photo_login_img1, null));
                }
            }
        });

        at_login_password_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable editable) {
                LogE.LogAllE("输入监听" + editable.length());
                // Only an exact length counts: five or seven characters clear ispass and restore
                // img1, and six sets it and shows img2.
                if (editable.length() == 6) {
                    ispass = true;
                    at_login.setBackground(getResources().getDrawable(R.mipmap.at_photo_login_img2, null));
                } else {
                    ispass = false;
                    at_login.setBackground(getResources().getDrawable(R.mipmap.at_photo_login_img1, null));
                }
            }
        });
    }

    @SuppressLint("WrongConstant")
    @OnClick({R.id.at_title_back,R.id.at_login_pass,R.id.at_sign_text_wangji,R.id.at_sign_text_mima,R.id.at_sign_text_yan,R.id.at_sign_pass_click,R.id.at_login_code,R.id.at_login})
    public void onclick(View view) {
        // Single handler for every bound click; each case either finishes the screen, switches
        // panels, clears a field, or sends one request.
        switch (view.getId()) {
            //回退
            case R.id.at_title_back:
                finish();
                break;

            //密码登录按钮
            case R.id.at_login_pass:
                // A short password only gets a toast and never reaches the server.
                if (ispass_8) {
                    Api_loginByPassword();
                }else {
                    AT_Toast.AT_Toast("请输入正确的密码");
                }
                break;

            //点击忘记密码
            case R.id.at_sign_text_wangji:
                // Opens the reset-password screen with the same two extras, so that flow can
                // relaunch this screen with the same caller marker.
                Bundle bundle = new Bundle();
                Intent intent=new Intent(this,AT_Reset_Password1_Activity.class);
                bundle.putString("phone", phone);
                bundle.putString("login_my_phone", login_my_phone);
                intent.putExtras(bundle);
                startActivity(intent);
                // Slide-in-from-right transition applied right after the new screen starts.
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;

            //点击密码登录
            case R.id.at_sign_text_mima:
                at_sign_yan.setVisibility(View.GONE);
                at_sign_mi.setVisibility(View.VISIBLE);
                break;

            //点击验证码登录
            case R.id.at_sign_text_yan:
                at_sign_yan.setVisibility(View.VISIBLE);
                at_sign_mi.setVisibility(View.GONE);
                break;

            //点X 清除内容
            case R.id.at_sign_pass_click:
                at_login_password_et_pass.setText("");
                break;

            //获取 验证码
            case R.id.at_login_code:
                // Taps while timeok is false are only logged; a tap while a request is still in
                // flight still sends another one, because timeok changes only on success.
                if (timeok) {
                    LogE.LogE("60秒一次点击");
                    Api_Code(phone);
                }
                LogE.LogE("点击生效");
                break;

            //点击确定登陆（验证码登录）
            case R.id.at_login:
                // Sends the phone from the extras with the trimmed code; a wrong length only shows
                // a toast.
                if (ispass) {
                    Api_login(phone, at_login_password_et.getText().toString().trim());
                }else {
                    AT_Toast.AT_Toast("请输入正确的验证码");
                }
                break;
        }
    }

    /**
     * Starts the resend countdown and sets timeok false so that later code taps are ignored until
     * it finishes.
     */
    public void jishi60() {
        timeok = false;
        timer1 = new Timer();
        timerTask = new TimerTask() {
            // Remaining seconds, held inside the task, so each new jishi60 call starts again from
            // 60.
            long cnt = 60;

            public void run() {
                // TimerTask.run executes on the timer's background thread, so the view updates are
                // posted to the UI thread.
                AT_SignIn_Activity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            // With a 1000 ms period and no delay, the label shows 60 at once and 0
                            // about sixty seconds later; the next tick, about a second after that,
                            // restores the label and color and releases the timer.
                            if (cnt >= 0) {
                                at_login_code.setText(cnt-- + "秒后重新获取");
                                at_login_code.setTextColor(ContextCompat.getColor(AT_SignIn_Activity.this, R.color.c51617A));
                            } else {
                                timeok = true;
                                at_login_code.setText("获取验证码");
                                at_login_code.setTextColor(ContextCompat.getColor(AT_SignIn_Activity.this, R.color.c2B3A56));
                                // Cancels the task and timer from inside the posted runnable and
                                // nulls them, so onDestroy later finds nothing to cancel.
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
        // First run at once, then one run every 1000 ms until cancelled.
        timer1.schedule(timerTask, 0, 1000);
    }


    @Override
    protected void onDestroy() {
        // Stops any running countdown so the timer thread does not keep posting updates to a
        // destroyed screen, then resets timeok and the label.
        super.onDestroy();
        if (timerTask != null) {
            timerTask.cancel();  //将原任务从队列中移除
            timerTask = null;
        }
        if (timer1 != null) {
            timer1.cancel();  //停止计时器
            timer1 = null;
        }

        timeok = true;
        at_login_code.setText("获取验证码");
        at_login_code.setTextColor(ContextCompat.getColor(this, R.color.c666666));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

//================================================================================================网络请求

    public void Api_login(String Phone, String authCode) {
        LogE.LogE("走了吗");
        // Each callback path (failure, response and error) dismisses this loading dialog.
        ShowLoadDialog();
        HashMap<String, String> params = new HashMap<>();
        // Fresh random key per request; it is sent as key16 and passed to Key_decrypt.Decrypt
        // after a successful login.
        String key16 = Utils.getRandomValue();
        AESUtil.encrypt(Phone,key16);
        params.put("key16", key16);
        params.put("authType", "login");//登录
        params.put("phone", "" + Phone);
        params.put("authCode", "" + authCode);
        // Channel code comes from Utils.getFlavor, and registerSource is fixed to "android".
        params.put("phoneChannelCode", "" + Utils.getFlavor(this));
        params.put("registerSource", "android");

        OkhttpUtil.okHttpPost(API.login, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // Parses the JSON response into AT_Login_Entry; the reads below go through
                // getData().getBaseInfo() and getCertifyInfo() with no null checks.
                at_login_entry = gson.fromJson(response.toString(), AT_Login_Entry.class);
                // The "" + prefix turns a null profile field into the text "null" in storage; all
                // six values are written together and committed once.
                App.editor.putString("face", "" + at_login_entry.getData().getBaseInfo().getFace());
                App.editor.putString("phone", "" + at_login_entry.getData().getBaseInfo().getPhone());
                App.editor.putString("idCard", "" + at_login_entry.getData().getBaseInfo().getIdCard());
                App.editor.putString("nickName", "" + at_login_entry.getData().getBaseInfo().getNickName());
                App.editor.putString("accessToken", "" + at_login_entry.getData().getBaseInfo().getAccessToken());
                App.editor.putString("custName", "" + at_login_entry.getData().getBaseInfo().getCustName());
                App.editor.commit();
                // Marks which caller started the login: "1" sets login_my and "loan" sets
                // login_loan; any other value sets neither.
                if (login_my_phone.equals("1")) {
                    Constant.login_my = 1;
                    Constant.Mian = 1;
                }

                if (login_my_phone.equals("loan")) {
                    Constant.login_loan = 1;
                    Constant.Mian = 1;
                }
                // Mian is set to 1 on every success, whatever the caller marker.
                Constant.Mian = 1;
                Constant.Home_ShuaXin = true;
                Constant.isLogin = 1;
                Constant.registerSource = at_login_entry.getData().getBaseInfo().getRegisterSource();
                Constant.realCertify = at_login_entry.getData().getCertifyInfo().getRealCertify();
                LogE.LogE("Constant.realCertify: "+ Constant.realCertify);
                // Closes the earlier phone-entry screen through its static reference when it is
                // still held.
                if (AT_Phone_Activity.at_phone_activity != null) {
                    AT_Phone_Activity.at_phone_activity.finish();//关闭登陆页面
                }
                // Hides the one-key login loading view, closes its auth screen, and removes its
                // listeners, so that flow does not react after this login.
                OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                OneKeyLoginManager.getInstance().finishAuthActivity();
                OneKeyLoginManager.getInstance().removeAllListener();
                // finish() comes before Key_decrypt.Decrypt, so that call runs while this activity
                // is already finishing.
                finish();
                Key_decrypt.Decrypt(key16);
            }

            @Override
            public void Errordata(String error) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // Only two codes give feedback: 4005 shows the server message and 9999 shows a
                // fixed wrong-code toast; any other code is silent apart from closing the dialog.
                errorBean = gson.fromJson(error.toString(), ErrorBean.class);
                if (errorBean.getCode().equals("4005")) {
                    AT_Toast.AT_Toast("" + errorBean.getMsg());
                }

                if (errorBean.getCode().equals("9999")) {
                    AT_Toast.AT_Toast("验证码有误，请重新输入");
                }
            }
        });
    }

    /**
     * Password login sends only key16, phone and the trimmed password, with no authType, channel
     * or source fields; the success path stores the same profile and flags as Api_login.
     */
    public void Api_loginByPassword() {
        LogE.LogE("走了吗");
        ShowLoadDialog();
        HashMap<String, String> params = new HashMap<String, String>();
        String key16 = Utils.getRandomValue();
        params.put("key16", key16);
        params.put("phone", "" + phone);
        params.put("password", "" + at_login_password_et_pass.getText().toString().trim());
        OkhttpUtil.okHttpPost(API.loginByPassword, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                LogE.LogCs("密码登录成功");
                at_login_entry = gson.fromJson(response.toString(), AT_Login_Entry.class);
                App.editor.putString("face", "" + at_login_entry.getData().getBaseInfo().getFace());
                App.editor.putString("phone", "" + at_login_entry.getData().getBaseInfo().getPhone());
                App.editor.putString("idCard", "" + at_login_entry.getData().getBaseInfo().getIdCard());
                App.editor.putString("nickName", "" + at_login_entry.getData().getBaseInfo().getNickName());
                App.editor.putString("accessToken", "" + at_login_entry.getData().getBaseInfo().getAccessToken());
                App.editor.putString("custName", "" + at_login_entry.getData().getBaseInfo().getCustName());
                App.editor.commit();
                if (login_my_phone.equals("1")) {
                    Constant.login_my = 1;
                    Constant.Mian = 1;
                }

                if (login_my_phone.equals("loan")) {
                    Constant.login_loan = 1;
                    Constant.Mian = 1;
                }
                Constant.Home_ShuaXin = true;
                Constant.isLogin = 1;
                Constant.Mian = 1;
                Constant.registerSource = at_login_entry.getData().getBaseInfo().getRegisterSource();
                Constant.realCertify = at_login_entry.getData().getCertifyInfo().getRealCertify();
                LogE.LogE("Constant.realCertify: "+ Constant.realCertify);
                if (AT_Phone_Activity.at_phone_activity != null) {
                    AT_Phone_Activity.at_phone_activity.finish();//关闭登陆页面
                }
                OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                OneKeyLoginManager.getInstance().finishAuthActivity();
                OneKeyLoginManager.getInstance().removeAllListener();
                finish();
                Key_decrypt.Decrypt(key16);
            }

            @Override
            public void Errordata(String error) {
                DismissLoadDialog();
                Gson gson = new Gson();
                errorBean = gson.fromJson(error.toString(), ErrorBean.class);
                // Unlike the code login, every error code shows the server message here.
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    /**
     * Requests a login verification code for the given phone; only a successful response starts
     * the countdown.
     */
    public void Api_Code(String Phone) {
        ShowLoadDialog();
        HashMap<String, String> params = new HashMap<String, String>();
        String key16 = Utils.getRandomValue();
        AESUtil.encrypt(Phone,key16);
        params.put("key16", key16);
        params.put("authType", "login");//登录
        params.put("phone", "" + Phone);
        OkhttpUtil.okHttpPost(API.authCode, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                // The countdown starts only when the server accepts the request, so a failed
                // request leaves the button usable at once.
                jishi60();
            }

            @Override
            public void Errordata(String error) {
                DismissLoadDialog();
                Gson gson = new Gson();
                errorBean = gson.fromJson(error.toString(), ErrorBean.class);
                // Only code 4005 shows its message; other errors just close the dialog.
                if (errorBean.getCode().equals("4005")) {
                    AT_Toast.AT_Toast("" + errorBean.getMsg());
                }
            }
        });
    }

    //返回键的操作
    @Override
    public void onBackPressed() {

        // When hide() returns true, the back press is used up closing the custom keyboard and the
        // activity stays open.
        if (keyboardUtil != null && keyboardUtil.hide()) {
            return;
        }

        super.onBackPressed();
    }

    //触摸屏幕,隐藏键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and every event is still passed on to super, so this logic
        // only hides keyboards and never consumes touches.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Touches on the eye checkbox or the clear button leave the keyboard and focus as they
            // are, so toggling or clearing does not close the keyboard.
            if (KeyboardTool.isTouchView(filterViewByIds(), ev)) {
                return super.dispatchTouchEvent(ev);
            }
            // 获取目前得到焦点的view
            View v = getCurrentFocus();
            // The system keyboard is hidden when the code field has focus and the touch lands
            // outside it; otherwise the same test runs for the custom-keyboard password field.
            if (KeyboardTool.isFocusEditText(v, systemEditViewIds())
                    && !KeyboardTool.isTouchView(systemEditViewIds(), ev)) {
                KeyboardTool.hideInputForce(this, v);
                v.clearFocus();
            } else if (KeyboardTool.isFocusEditText(v, customEditViewIds())
                    && !KeyboardTool.isTouchView(customEditViewIds(), ev)) {
                // Hides the custom keyboard only when it exists, then clears focus from the
                // password field.
                if (keyboardUtil != null) {
                    keyboardUtil.hide();
                }
                v.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    //自定义键盘的集合
    public View[] customEditViewIds() {
        // Fields that use the custom keyboard; this must match the array passed to initKeyboard in
        // initView.
        return new View[]{at_login_password_et_pass};
    }

    //系统键盘的集合
    public View[] systemEditViewIds() {
        // Fields that use the system keyboard, checked by dispatchTouchEvent before the
        // custom-keyboard fields.
        return new View[]{at_login_password_et};
    }

    //点击时不隐藏键盘的控件
    public View[] filterViewByIds() {
        // Views whose touches are left to pass through without hiding any keyboard.
        return new View[]{at_sign_chebox,at_sign_pass_click};
    }


    @Override
    public int getLayoutId() {
        // Layout inflated by BaseActivity for this screen; the bound view ids above must exist in
        // it.
        return R.layout.at_sign_in;
    }

}

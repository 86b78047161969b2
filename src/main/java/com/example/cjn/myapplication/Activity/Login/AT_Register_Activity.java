/*
 * Runs the registration screen for the phone number passed in by newInstance. The code field,
 * password field and agreement checkbox each call denglu on every change, and denglu decides
 * whether submitting is allowed and which message to show. "Get code" posts to API.authCode and,
 * on success, starts a countdown that blocks further requests until it ends. Submitting posts to
 * API.register, stores the returned profile in App.editor, sets Constant flags and opens
 * AT_Log_OK_Activity. dispatchTouchEvent hides the system keyboard or the custom keyboard when the
 * user taps outside the field that has focus.
 */
package com.example.cjn.myapplication.Activity.Login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import com.example.cjn.myapplication.Activity.AT_Web_Activity;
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

//注册页面
public class AT_Register_Activity extends BaseActivity {

    /**
     * Clicking this clears the password field; it is also listed in filterViewByIds, so tapping it
     * does not close the keyboard.
     */
    @BindView(R.id.at_sign_pass_click2)
    ImageView at_sign_pass_click2;
    /**
     * Toggles the password field between visible and masked text.
     */
    @BindView(R.id.at_sign_chebox2)
    CheckBox at_sign_chebox2;

    /**
     * Submit button; denglu swaps its background between img1 (not ready) and img2 (ready).
     */
    @BindView(R.id.at_login)
    TextView at_login;

    @BindView(R.id.at_top_ll)
    ImageView at_top_ll;
    /**
     * Request-code button; during the countdown its text shows the seconds left.
     */
    @BindView(R.id.at_login_code)
    TextView at_login_code;
    /**
     * Password field, driven by KeyboardUtil's custom keyboard and returned by customEditViewIds.
     */
    @BindView(R.id.at_login_password_et_pass2)
    EditText at_login_password_et_pass2;
    /**
     * Verification-code field, using the system keyboard and returned by systemEditViewIds.
     */
    @BindView(R.id.at_login_password_et)
    EditText at_login_password_et;
    /**
     * Container passed to KeyboardUtil for the custom keyboard.
     */
    @BindView(R.id.at_topll)
    LinearLayout at_topll;
    @BindView(R.id.at_phone)
    TextView at_phone;
    @BindView(R.id.at_login_chebox)
    CheckBox at_login_chebox;
    @BindView(R.id.at_xieyi_tv)
    TextView at_xieyi_tv;
    /**
     * Shown only while the password field is non-empty.
     */
    @BindView(R.id.at_login_right2)
    RelativeLayout at_login_right2;

    /**
     * Filled from the "phone" extra; displayed and sent in both requests.
     */
    String phone = "";

    /**
     * Filled from the "login_my_phone" extra; the values "1" and "loan" change the Constant flags
     * after registration succeeds.
     */
    String login_my_phone = "";
    public boolean ischock = false;
    public boolean isall = false;
    public boolean isphone = false;
    /**
     * True only when the code field holds exactly 6 characters.
     */
    public boolean ispass = false;
    /**
     * Toast text shown when submit is pressed while isok is false; until denglu first runs, it
     * keeps this initial value.
     */
    String mesg = "验证码不能为空";
    /**
     * Set only by denglu, and the only gate that lets onclick call Api_login.
     */
    public boolean isok = false;
    /**
     * True when the password has at least 8 characters; only the length is checked here.
     */
    public boolean ispass8 = false;
    /**
     * Mirrors the agreement checkbox state.
     */
    public boolean ixieyi = false;
    private KeyboardUtil keyboardUtil;

    /**
     * Replaced by the parsed register response in Api_login.
     */
    public AT_Login_Entry at_login_entry = new AT_Login_Entry();

    ErrorBean errorBean = new ErrorBean();

    /**
     * Puts both strings in the Intent extras; initView reads them back under the same keys.
     */
    public static void newInstance(Context context, String phone, String login_my_phone) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_Register_Activity.class);
        bundle.putString("phone", phone);
        bundle.putString("login_my_phone", login_my_phone);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_register;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)   //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cD9E9F9).init();
        // getExtras() is read directly, so the Activity expects to be started through newInstance.
        phone = getIntent().getExtras().getString("phone");
        login_my_phone = getIntent().getExtras().getString("login_my_phone");
        at_phone.setText("" + phone);

        // Listeners are attached before the custom keyboard is bound; no denglu call happens until
        // the first edit or check change.
        phone();
        XieYi();
        keyboardUtil = new KeyboardUtil(this, at_topll);
        // Binds the custom keyboard to the password field only.
        keyboardUtil.initKeyboard(2, new EditText[]{at_login_password_et_pass2});
        Glide.with(this).load(R.drawable.at_cjn_gif).into(at_top_ll);
        //将文字加粗
        at_login_code.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * Makes two spans of the agreement sentence clickable; each opens AT_Web_Activity with a "url"
     * built on API.Uri and a "title".
     */
    public void XieYi() {
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        String a_xieyi_login = "我已阅读并同意《服务协议》和《隐私保护政策》";

        spanStr.append(a_xieyi_login);
        // fwstart is 7, because "《" is the eighth character, so the span covers characters 7 to
        // 13, exactly "《服务协议》".
        final int fwstart = a_xieyi_login.indexOf("《");
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View arg0) {
                Bundle all_bundle = new Bundle();
                all_bundle.putString("url", API.Uri + "contract/agreement/serviceAgreement.html");
                all_bundle.putString("title", "示例应用用户服务协议");
                Intent intent = new Intent(AT_Register_Activity.this, AT_Web_Activity.class);
                intent.putExtras(all_bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

            }

            @Override
            public void updateDrawState(TextPaint ds) {

                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.c455876));  // 即使设置了高亮，点击后显示的字体颜色一直是蓝色，得需要这样设置一下
                ds.setUnderlineText(false); // 去除超链接的下划线
            }
        }, fwstart, fwstart + 6, 0);


        // "和" is at index 13, so the span covers 14 to 22, the eight characters of "《隐私保护政策》" up
        // to the end of the string.
        final int f2 = a_xieyi_login.lastIndexOf("和");
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View arg0) {

                Bundle all_bundle = new Bundle();
                all_bundle.putString("url", API.Uri + "contract/agreement/privacyPolicy.html");
                all_bundle.putString("title", "示例应用用户隐私保护政策");
                Intent intent = new Intent(AT_Register_Activity.this, AT_Web_Activity.class);
                intent.putExtras(all_bundle);
                startActivity(intent);

                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }

            @Override
            public void updateDrawState(TextPaint ds) {

                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.c455876));  // 即使设置了高亮，点击后显示的字体颜色一直是蓝色，得需要这样设置一下
                ds.setUnderlineText(false); // 去除超链接的下划线
            }
        }, f2 + 1, f2 + 9, 0);

        at_xieyi_tv.setMovementMethod(LinkMovementMethod.getInstance());// 不设置的话，点击事件无效
        at_xieyi_tv.setHighlightColor(ContextCompat.getColor(this, R.color.transparent)); //设置点击后的颜色为透明
        at_xieyi_tv.setText(spanStr, TextView.BufferType.SPANNABLE);
    }

    /**
     * Wires the input listeners; each one updates one flag and then calls denglu.
     */
    public void phone() {
        //监听验证码
        at_login_password_et.addTextChangedListener(new TextWatcher() {

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable s) {
                LogE.LogAllE("输入监听" + s.length());
                // Must be exactly 6: both 5 and 7 characters set ispass false.
                if (s.length() == 6) {
                    ispass = true;
                    denglu();
                } else {
                    ispass = false;
                    // denglu runs in both branches, so the button state always follows the latest
                    // input.
                    denglu();
                }


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });
        at_sign_chebox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Switching input type can move the cursor, so setSelection puts it back at
                    // the end of the text.
                    at_login_password_et_pass2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    at_login_password_et_pass2.setSelection(at_login_password_et_pass2.getText().length());
                } else {
                    at_login_password_et_pass2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    at_login_password_et_pass2.setSelection(at_login_password_et_pass2.getText().length());
                }
            }
        });
        at_login_password_et_pass2.addTextChangedListener(new TextWatcher() {

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @SuppressLint("WrongConstant")
            @Override
            public void afterTextChanged(Editable s) {
                LogE.LogAllE("输入监听" + s.length());
                // INVISIBLE rather than GONE, so the row keeps its space in the layout.
                if (s.length() > 0) {
                    at_login_right2.setVisibility(View.VISIBLE);
                } else {
                    at_login_right2.setVisibility(View.INVISIBLE);
                }


                // For example, "abc12345" (8 characters) sets ispass8 true; "abc1234" sets it
                // false.
                if (s.length() >= 8) {
                    ispass8 = true;
                    denglu();
                } else {
                    ispass8 = false;
                    denglu();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });

        // Agreement checkbox; its state is copied into ixieyi.
        at_login_chebox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ixieyi = true;
                    denglu();
                } else {
                    ixieyi = false;
                    denglu();
                }

            }
        });

    }

    /**
     * Checks code, then password, then agreement, in that order; the first failure sets mesg and
     * greys the button. For example, a 6-character code, a 5-character password and a checked box
     * give the password message. Needs API 21 for getDrawable with a theme.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void denglu() {
        if (!ispass) {
            mesg = "请输入正确的验证码";
            at_login.setBackground(getResources().getDrawable(R.mipmap.at_photo_login_img1, null));
            isok = false;
            return;
        }
        if (!ispass8) {
            mesg = "密码需由8-16位数字及字母组成";
            at_login.setBackground(getResources().getDrawable(R.mipmap.at_photo_login_img1, null));
            isok = false;
            return;
        }
        if (!ixieyi) {
            mesg = "请勾选协议";
            at_login.setBackground(getResources().getDrawable(R.mipmap.at_photo_login_img1, null));
            isok = false;
            return;
        }
        isok = true;
        at_login.setBackground(getResources().getDrawable(R.mipmap.at_photo_login_img2, null));
    }

    /**
     * Dispatches the four bound clicks by view id.
     */
    @OnClick({R.id.at_title_back, R.id.at_sign_pass_click2, R.id.at_login_code, R.id.at_login})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back://返回

                finish();
                break;
            case R.id.at_sign_pass_click2:
                at_login_password_et_pass2.setText("");
                break;
            case R.id.at_login_code://获取验证码
                // timeok is false while the countdown runs, so clicks during that time are
                // ignored.
                if (timeok) {
                    LogE.LogE("60秒一次点击");

                    Api_Code(phone);
                }
                break;
            case R.id.at_login://注册提交数据
                // When not ready, the toast shows the message from the first check that failed.
                if (isok) {
                    Api_login();
                } else {
                    AT_Toast.AT_Toast("" + mesg);
                }


                break;
        }
    }

    //注册
    public void Api_login() {
        // The loading dialog is dismissed in all three callbacks.
        ShowLoadDialog();
        HashMap<String, String> params = new HashMap<>();
        // The same random key16 is sent with the request and, after success, passed to
        // Key_decrypt.Decrypt.
        String key16 = Utils.getRandomValue();
        params.put("key16", key16);
        params.put("authType", "login");
        params.put("phone", "" + phone);
        // Both values are trimmed; surrounding spaces still counted toward the lengths that denglu
        // checked.
        params.put("authCode", "" + at_login_password_et.getText().toString().trim());
        params.put("password", "" + at_login_password_et_pass2.getText().toString().trim());
        params.put("phoneChannelCode", "" + Utils.getFlavor(AT_Register_Activity.this));
        params.put("registerSource", "android");
        OkhttpUtil.okHttpPost(API.register, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // The data, baseInfo and certifyInfo objects are read without checks, so the
                // success body must contain them.
                at_login_entry = gson.fromJson(response.toString(), AT_Login_Entry.class);
                //存入SharedPreferences
                App.editor.putString("face", "" + at_login_entry.getData().getBaseInfo().getFace());
                App.editor.putString("phone", "" + at_login_entry.getData().getBaseInfo().getPhone());
                App.editor.putString("idCard", "" + at_login_entry.getData().getBaseInfo().getIdCard());
                App.editor.putString("nickName", "" + at_login_entry.getData().getBaseInfo().getNickName());
                App.editor.putString("accessToken", "" + at_login_entry.getData().getBaseInfo().getAccessToken());
                App.editor.putString("custName", "" + at_login_entry.getData().getBaseInfo().getCustName());
                // commit writes synchronously, so the values are stored before the next screen
                // opens.
                App.editor.commit();

                if (login_my_phone.equals("1")) {
                    Constant.Mian = 1;//去首页
                }
                if (login_my_phone.equals("loan")) {
                    Constant.login_loan = 1;//去借款
                    Constant.Mian = 1;//去首页
                }

                Constant.Mian = 1;//去首页
                Constant.isLogin = 1;//用来登陆/注销 界面 首页改变
                Constant.Home_ShuaXin = true;//刷新
                Constant.registerSource = at_login_entry.getData().getBaseInfo().getRegisterSource();
                Constant.realCertify = at_login_entry.getData().getCertifyInfo().getRealCertify();
                // Opens the success screen and then calls Key_decrypt with the key sent in this
                // request.
                AT_Log_OK_Activity.newInstance(AT_Register_Activity.this);
                Key_decrypt.Decrypt(key16);
            }

            @Override
            public void Errordata(String response_data) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // Parses the error body to get its msg for the toast.
                errorBean = gson.fromJson(response_data.toString(), ErrorBean.class);


                // Clearing the code fires its watcher, which sets ispass false and greys the
                // submit button through denglu.
                at_login_password_et.setText("");
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    //获取验证码
    public void Api_Code(String phone) {

        // Sends key16, authType "login" and the phone number to API.authCode.
        ShowLoadDialog();
        HashMap<String, String> params = new HashMap<>();
        String key16 = Utils.getRandomValue();
        AESUtil.encrypt(phone, key16);
        params.put("key16", key16);
        params.put("authType", "login");
        params.put("phone", "" + phone);
        OkhttpUtil.okHttpPost(API.authCode, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                // The countdown starts only on success; on failure timeok stays true, so the user
                // can retry at once.
                jishi60();
            }

            @Override
            public void Errordata(String response_data) {
                DismissLoadDialog();
            }
        });

    }

    //验证码60倒计时
    boolean timeok = true;
    private Timer timer1;
    private TimerTask timerTask;

    /**
     * Ticks at once and then every 1000 ms; each tick posts its UI work to the main thread. The
     * label shows 60 down to 0, and the next tick restores the button, so it stays blocked for
     * about 61 seconds.
     */
    public void jishi60() {
        timeok = false;
        timer1 = new Timer();
        timerTask = new TimerTask() {
            long cnt = 60;

            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            if (cnt >= 0) {
                                // Post-decrement shows the current value, then lowers it for the
                                // next tick.
                                at_login_code.setText(cnt-- + "秒后重新获取");
                                at_login_code.setTextColor(ContextCompat.getColor(AT_Register_Activity.this, R.color.c51617A));
                                at_login_code.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            } else {
                                timeok = true;
                                //将文字加粗
                                at_login_code.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                at_login_code.setText("获取验证码");
                                at_login_code.setTextColor(ContextCompat.getColor(AT_Register_Activity.this, R.color.c2B3A56));
                                // Stops both the task and the Timer thread; the fields are nulled
                                // so onDestroy skips them.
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
        // Delay 0 shows "60" at once; the period is 1 second.
        timer1.schedule(timerTask, 0, 1000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        timeok = true;

        //将文字加粗
        at_login_code.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        at_login_code.setText("获取验证码");
        at_login_code.setTextColor(ContextCompat.getColor(AT_Register_Activity.this, R.color.c666666));
    }

    @Override
    public void onBackPressed() {
        // If the custom keyboard's hide() reports true, the back press only closes the keyboard.
        if (keyboardUtil == null || !keyboardUtil.hide()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is inspected; every event is still passed to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Taps on filtered views go straight through, so clearing or toggling the password
            // keeps the keyboard open.
            if (KeyboardTool.isTouchView(filterViewByIds(), ev)) {
                return super.dispatchTouchEvent(ev);
            }
            View v = getCurrentFocus();
            // The system-keyboard field has focus and the tap is outside it: hide the input method
            // and drop focus.
            if (KeyboardTool.isFocusEditText(v, systemEditViewIds()) && !KeyboardTool.isTouchView(systemEditViewIds(), ev)) {
                KeyboardTool.hideInputForce(this, v);
                v.clearFocus();
            } else if (KeyboardTool.isFocusEditText(v, customEditViewIds()) && !KeyboardTool.isTouchView(customEditViewIds(), ev)) {
                if (keyboardUtil != null) {
                    keyboardUtil.hide();
                }
                v.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 使用自定义键盘的输入框
     */
    public View[] customEditViewIds() {
        // A new array is built on each call; it lists fields that use the custom keyboard.
        return new View[]{
                at_login_password_et_pass2
        };
    }

    /**
     * 使用系统键盘的输入框
     */
    public View[] systemEditViewIds() {
        // Fields that use the system input method.
        return new View[]{
                at_login_password_et
        };
    }

    /**
     * 添加不想被拦截的点击事件的View
     */
    public View[] filterViewByIds() {
        // Views whose taps must not close a keyboard.
        return new View[]{
                at_sign_pass_click2,
                at_sign_chebox2

        };
    }
}

/*
 * Collects and submits a new password. Both password fields share one TextWatcher that re-runs
 * denglu after every edit. denglu updates ispasok, the message to show, and the submit button's
 * background. The submit button posts the phone and both trimmed passwords to API.forgetPassword
 * only when ispasok is true, and otherwise toasts mesg. Typing goes through a KeyboardUtil
 * attached to the two fields. A back press or a tap outside the fields hides it before anything
 * else happens.
 */
package com.example.cjn.myapplication.Activity.Login;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.OKHttpUtils.API;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.ErrorBean;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.AT_Toast;
import com.example.cjn.myapplication.Utils.Utils;
import com.example.cjn.myapplication.View.Key.KeyboardTool;
import com.example.cjn.myapplication.View.Key.KeyboardUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 找回密码第二步：设置新密码（第一步已验证手机号），成功后关闭找回密码的两个页面，回到登录页用新密码登录
 */
public class AT_Reset_Password2_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_phone)
    TextView at_phone;
    @BindView(R.id.at_password_et2)
    EditText at_password_et2;
    @BindView(R.id.at_password_et3)
    EditText at_password_et3;
    @BindView(R.id.at_tuichu)
    TextView at_tuichu;
    @BindView(R.id.at_topll)
    LinearLayout at_topll;

    /**
     * Shown under the title and sent as "phone" with the new passwords.
     */
    String phone = "";
    String login_my_phone = "";
    /**
     * Toasted when submit is pressed while ispasok is false. The initial text covers a press
     * before any typing, because denglu has not run yet.
     */
    String mesg = "密码不能为空";
    /**
     * True only when the last denglu run found both fields long enough and equal.
     */
    public boolean ispasok = false;
    private KeyboardUtil keyboardUtil;

    @Override
    public int getLayoutId() {
        return R.layout.at_reset_password2;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        at_title_tv.setText("设置新密码");
        phone = getIntent().getExtras().getString("phone");
        login_my_phone = getIntent().getExtras().getString("login_my_phone");
        at_phone.setText("" + phone);
        // One watcher serves both fields, so an edit in either one re-checks the pair.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each change, so ispasok and mesg always reflect both fields' current
                // contents.
                denglu();
            }
        };
        at_password_et2.addTextChangedListener(watcher);
        at_password_et3.addTextChangedListener(watcher);
        // at_topll is the layout passed to KeyboardUtil. The keyboard is attached to both password
        // fields through initKeyboard.
        keyboardUtil = new KeyboardUtil(this, at_topll);
        keyboardUtil.initKeyboard(2, new EditText[]{at_password_et2, at_password_et3});
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void denglu() {
        String one = at_password_et2.getText().toString().trim();
        String two = at_password_et3.getText().toString().trim();
        // Checks in order, so the first failing rule sets mesg. For example, "abc12345" and
        // "abc1234" fail on length, while "abc12345" and "abc12346" fail on mismatch. The rules
        // tested here are a trimmed length of at least 8 in each field and equality.
        if (one.length() < 8 || two.length() < 8) {
            mesg = "密码需由8-16位数字及字母组成";
            ispasok = false;
        } else if (!one.equals(two)) {
            mesg = "两次新密码输入不一致，请重新输入";
            ispasok = false;
        } else {
            ispasok = true;
        }
        // Uses the at_c006cff_5dp background when ready and at_cb4d4ff_5dp otherwise. The button
        // stays clickable either way, and onclick decides what happens.
        at_tuichu.setBackground(getResources().getDrawable(ispasok ? R.drawable.at_c006cff_5dp : R.drawable.at_cb4d4ff_5dp, null));
    }

    @SuppressLint("WrongConstant")
    @OnClick({R.id.at_title_back, R.id.at_tuichu})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_tuichu:
                // Reuses the result of the last denglu run instead of checking again.
                if (ispasok) {
                    Api_forgetPassword();
                } else {
                    AT_Toast.AT_Toast("" + mesg);
                }
                break;
        }
    }

    /**
     * 接口：重置密码第二步 设置新密码
     */
    public void Api_forgetPassword() {
        ShowLoadDialog();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("key16", Utils.getRandomValue());
        hashMap.put("phone", "" + phone);
        // Sends trimmed values, matching what denglu checked.
        hashMap.put("onePassword", "" + at_password_et2.getText().toString().trim());
        hashMap.put("twoPassword", "" + at_password_et3.getText().toString().trim());
        OkhttpUtil.okHttpPost(API.forgetPassword, hashMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                AT_Toast.AT_Toast("密码重置成功，请使用新密码登录");
                // Also closes the first step if its static reference is set. The null check covers
                // the case where that screen was never created or its field is empty.
                if (AT_Reset_Password1_Activity.at_reset_password1_activity != null) {
                    AT_Reset_Password1_Activity.at_reset_password1_activity.finish();
                }
                finish();
            }

            @Override
            public void Errordata(String errorData) {
                DismissLoadDialog();
                errorBean = new Gson().fromJson(errorData, ErrorBean.class);
                // The server's message is shown and the screen stays open, so the user can try
                // again.
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // hide() returning true means the custom keyboard was open. The back press then only
        // closes the keyboard and leaves the screen as it is.
        if (keyboardUtil != null && keyboardUtil.hide()) {
            return;
        }
        super.onBackPressed();
    }

    //触摸输入框以外，收起键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            View[] fields = new View[]{at_password_et2, at_password_et3};
            // Acts only on a press down. If focus is in a password field and the touch lands
            // outside both fields, the keyboard hides and focus is cleared. The event always
            // continues to super, so the touched view still receives it.
            if (KeyboardTool.isFocusEditText(v, fields) && !KeyboardTool.isTouchView(fields, ev)) {
                keyboardUtil.hide();
                v.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}

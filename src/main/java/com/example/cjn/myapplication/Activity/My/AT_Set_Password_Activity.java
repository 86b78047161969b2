/*
 * Password settings screen that sets its title, closes on the back button, and opens
 * AT_Reset_Password_Activity with a slide-in animation when the login-password row is tapped.
 */
package com.example.cjn.myapplication.Activity.My;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.R;
import com.gyf.immersionbar.ImmersionBar;

public class AT_Set_Password_Activity extends BaseActivity {

    @BindView(R.id.at_title_tv)
    TextView at_title_tv;

    /**
     * Starts this screen with an empty Bundle; nothing is read from the Intent.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_Set_Password_Activity.class);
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
        at_title_tv.setText("密码设置");
    }

    /**
     * Both ids reach this method through the generated binding; the reset screen is started with a
     * plain Intent and the same slide transition that AT_Reset_Password_Activity uses for its
     * forgot-password link.
     */
    @OnClick({R.id.at_title_back, R.id.at_more_login_pass})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_more_login_pass:
                startActivity(new Intent(this, AT_Reset_Password_Activity.class));
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            default:
                break;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.at_set_password;
    }
}

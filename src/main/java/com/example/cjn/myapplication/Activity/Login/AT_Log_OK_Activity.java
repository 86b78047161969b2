/*
 * Screen shown after login that styles the status bar and returns the user to the main screen when
 * either the title-end view or the login view is clicked. newInstance opens it with an empty
 * extras bundle. intents_main reuses a main screen that is already running and closes this one.
 */
package com.example.cjn.myapplication.Activity.Login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.MainActivity;
import com.example.cjn.myapplication.R;
import com.gyf.immersionbar.ImmersionBar;

public class AT_Log_OK_Activity extends BaseActivity {



    @Override
    public int getLayoutId(){
        return R.layout.at_log_ok;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)//解决状态栏和布局重叠问题
                .statusBarColor(R.color.cffffff)
                .init();
    }

    /**
     * 统一管理全部点击事件
     */
    @OnClick({ R.id.at_title_end, R.id.at_login})
    public void onclick(View view) {
        // Both ids lead to the same action, so the two cases differ only in the view that was
        // tapped.
        switch (view.getId()) {
            case R.id.at_title_end://回首页
                intents_main();
                break;
            case R.id.at_login://回首页
                intents_main();
                break;
        }

    }



    /**
     * 启动本页面
     */
    public static void newInstance(Context context) {
        Bundle args = new Bundle();
        Intent intent = new Intent(context, AT_Log_OK_Activity.class);
        intent.putExtras(args);
        context.startActivity(intent);
    }


    public void intents_main() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        // CLEAR_TOP finishes every activity above an existing main screen in the task. SINGLE_TOP
        // hands that screen the intent instead of creating a new one, and finish then closes this
        // screen as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }


}

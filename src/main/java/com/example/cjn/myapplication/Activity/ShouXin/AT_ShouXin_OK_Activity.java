/*
 * Success screen shown at the end of the credit flow. The back key and both buttons (at_wxok_back
 * and at_wxok_order) all return to MainActivity in the same way and then finish this screen.
 * MainActivity is started with FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_SINGLE_TOP, so an
 * instance already in the task is reused and every activity above it is removed. The screen takes
 * no input of its own, and newInstance passes only an empty bundle.
 */
package com.example.cjn.myapplication.Activity.ShouXin;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.MainActivity;
import com.example.cjn.myapplication.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 授信成功界面
 */
public class AT_ShouXin_OK_Activity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.at_shouxin_ok;
    }
    /**
     * Starts the screen with an empty bundle; nothing is read back from it.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_ShouXin_OK_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true,0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {// 用于监听返回键
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            Intent intent = new Intent();
            intent.setClass(AT_ShouXin_OK_Activity.this, MainActivity.class);
            // setFlags replaces any flags first and addFlags then adds SINGLE_TOP. Together they
            // make an existing MainActivity receive the intent instead of a new instance being
            // created on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            // This screen is also finished explicitly, after the new activity has been started.
            AT_ShouXin_OK_Activity.this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_wxok_order, R.id.at_wxok_back})
    public void onclick(View view) {
        switch (view.getId()) {
            // Both buttons fall through to the same return to MainActivity.
            case R.id.at_wxok_back:
            case R.id.at_wxok_order:
                Intent intent = new Intent();
                intent.setClass(AT_ShouXin_OK_Activity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                AT_ShouXin_OK_Activity.this.finish();
                break;
        }
    }


}

/*
 * Shows a confirmation screen titled with the at_faceid_ok string. Its single button returns to an
 * existing MainActivity, clearing the screens above it, then finishes this screen.
 */
package com.example.cjn.myapplication.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.MainActivity;
import com.example.cjn.myapplication.R;
import com.gyf.immersionbar.ImmersionBar;

public class AT_OK_Activity extends BaseActivity {

    @BindView(R.id.at_title_tv)
    TextView at_title_tv;


    /**
     * Starts this screen from any Context with an empty extras bundle and no flags, leaving the
     * caller on the back stack.
     */
    public static void newInstance(Context mContext) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(mContext, AT_OK_Activity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        //状态栏 title
        at_title_tv.setText(R.string.at_faceid_ok);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick(R.id.at_main)
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_main:
                Intent intent0 = new Intent();
                intent0.setClass(AT_OK_Activity.this, MainActivity.class);
                intent0.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//setFlags 这个方法设置标志的同时会删除之前设置的所有标志；addFlags 这方法只是添加标志
                // Adding SINGLE_TOP after CLEAR_TOP reuses the existing MainActivity instance
                // instead of recreating it.
                intent0.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent0);
                // Closes this screen even when no MainActivity was below it to clear.
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_ok;
    }
}

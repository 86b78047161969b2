/*
 * Shows the page given by the "url" and "title" intent extras in a WebView under a title bar. Both
 * the title's back button and the hardware back key go to toMain, which brings MainActivity
 * forward and finishes this screen.
 */
package com.example.cjn.myapplication.GeTui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.MainActivity;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.LogE;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 推送链接网页：启动页打开后自己已结束，所以返回时进入主页
 */
public class AT_GeTui_Web_Activity extends BaseActivity {

    TextView at_title_tv;
    WebView at_web;

    public String url = "";
    public String title = "";

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_title_tv = findViewById(R.id.at_title_tv);
        at_web = findViewById(R.id.at_web);

        url = getIntent().getExtras().getString("url");
        title = getIntent().getExtras().getString("title");
        LogE.LogCs("url   " + url);
        at_title_tv.setText("" + title);

        // JavaScript is enabled before loadUrl, so scripts already run on the first page load.
        at_web.getSettings().setJavaScriptEnabled(true);
        at_web.loadUrl("" + url);

        findViewById(R.id.at_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toMain();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never steps back through web history here; it always leaves for the main
        // screen and reports the key as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toMain();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //回主页
    public void toMain() {
        // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task and clears the
        // screens above it, or starts a new one otherwise; this screen then finishes.
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_web;
    }
}

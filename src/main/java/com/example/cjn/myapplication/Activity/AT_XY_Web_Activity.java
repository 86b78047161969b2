/*
 * Loads a web page such as a loan contract. initView reads the url and title extras, puts the
 * title in the header, turns on JavaScript in the WebView and loads the url. The back button in
 * the title bar only closes the screen.
 */
package com.example.cjn.myapplication.Activity;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.LogE;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 借款合同等网页（小赢）：extras 里的 url、title
 */
public class AT_XY_Web_Activity extends BaseActivity {

    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_web)
    WebView at_web;

    public String url = "";
    public String title = "";

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();

        // Both extras are read without defaults. If one is absent, the "" + concatenations below
        // turn the null into the text "null".
        url = getIntent().getExtras().getString("url");
        title = getIntent().getExtras().getString("title");
        LogE.LogCs("url   " + url);
        at_title_tv.setText("" + title);

        at_web.getSettings().setJavaScriptEnabled(true);
        // No WebViewClient is set on this WebView, so link handling inside the page uses the
        // WebView's default behaviour. AT_Loan_Web_Activity does set one.
        at_web.loadUrl("" + url);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_web;
    }
}

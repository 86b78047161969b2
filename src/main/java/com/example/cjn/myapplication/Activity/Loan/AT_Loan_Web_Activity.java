/*
 * Opens a loan product's web page from the url and title extras. JavaScript and DOM storage are
 * enabled, and navigation stays inside this WebView. The title-bar back button closes the screen.
 */
package com.example.cjn.myapplication.Activity.Loan;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.LogE;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 贷超产品页：extras url、title
 */
public class AT_Loan_Web_Activity extends BaseActivity {

    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_web)
    WebView at_web;

    public String url = "";
    public String title = "";

    @Override
    public int getLayoutId() {
        return R.layout.at_web;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        url = getIntent().getExtras().getString("url");
        title = getIntent().getExtras().getString("title");
        LogE.LogCs("url   " + url);
        at_title_tv.setText("" + title);
        at_web.getSettings().setJavaScriptEnabled(true);
        // Turns on localStorage and sessionStorage for the loaded page. AT_XY_Web_Activity leaves
        // this setting untouched.
        at_web.getSettings().setDomStorageEnabled(true);
        // 产品页内的跳转留在本页
        at_web.setWebViewClient(new WebViewClient());
        // The "" prefix turns a null url into the text "null" rather than passing null to loadUrl.
        at_web.loadUrl("" + url);
    }

    @OnClick({R.id.at_title_back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
        }
    }
}

/*
 * Shows a repayment web page and moves to the success screen when the page reaches a fixed
 * completion URL. initView loads the url extra with JavaScript enabled. A WebViewClient checks for
 * the completion URL both on every resource load and on every navigation, and the onloy flag lets
 * only the first match open AT_HuanKuan_OK_Activity and finish. Links with schemes other than
 * http, https or ftp become intents for other apps, downloads are handed to the browser, and back
 * steps through the page history before closing the screen.
 */
package com.example.cjn.myapplication.Activity.HuanKuan;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.LogE;
import com.gyf.immersionbar.ImmersionBar;

import java.net.URISyntaxException;

/**
 * 还款web界面
 * */
public class AT_JDD_Web_Activity extends BaseActivity {

    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_web)
    WebView at_web;

    /**
     * Stores both url and title, but initView reads only url.
     */
    public static void newInstance(Context context,String url,String title){
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        bundle.putString("title",title);
        Intent intent = new Intent(context, AT_JDD_Web_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public  String url = "";
    /**
     * Set after the completion URL is first seen; both client callbacks check it, because the same
     * page can be reported several times through resource loads and navigation.
     */
    public boolean onloy = false;

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)  //解决软键盘与底部输入框冲突问题
                .statusBarDarkFont(true,0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        url = getIntent().getExtras().getString("url");
        LogE.LogCs("url   "+url);
        WebSettings webSettings = at_web.getSettings();
        // JavaScript is enabled before the first load so the repayment page can run its scripts.
        webSettings.setJavaScriptEnabled(true);
        at_web.loadUrl(""+url);

        at_web.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
                LogE.LogCs("WebView3:"+view.getUrl()+"\n URL3:"+url);
                // Compares the page's current URL, not the loading resource, so any resource
                // fetched while the completion page is shown counts as a match.
                if(view.getUrl().equals("https://www.lender.example/otherpage/#/pages/index/jumping")){
                    if(!onloy){
                        LogE.LogCs("111111111");
                        Intent intent = new Intent(AT_JDD_Web_Activity.this, AT_HuanKuan_OK_Activity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.in_from_right,R.anim.out_from_left);
                        finish();
                    }
                    onloy = true;
                }
                super.onLoadResource(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String request) {
                LogE.LogCs("接口view    "+view.getUrl() );
                //用来拦截比如说微信支付连接、银联支付链接的拦截  来自app内容
                LogE.LogCs("接口request   "+request );
                // Same completion check as in onLoadResource, applied to the URL being navigated
                // to.
                if(request.equals("https://www.lender.example/otherpage/#/pages/index/jumping")){
                    if(!onloy){
                        LogE.LogCs("111111111");
                        Intent intent = new Intent(AT_JDD_Web_Activity.this, AT_HuanKuan_OK_Activity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.in_from_right,R.anim.out_from_left);
                        finish();
                    }
                    onloy = true;
                }
                // Returning true stops the WebView loading a link that an app intent has handled;
                // otherwise the default handling applies.
                if(shouldOverrideUrlLoadingByApp(view, request)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });


        /**
         * 下载监听,利用第三方浏览器下载,异步操作web不做任何功能*/
        at_web.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // The download is handed to downloadByBrowser; the page itself stays where it is.
                downloadByBrowser(url);
                LogE.LogCs( "url  " + url + "   userAgent  " + userAgent + "  contentDisposition  " + contentDisposition + "   mimeType  " + mimetype + "  contentLength  " + contentLength);
            }
        });

        /**
         * 如果轻点了返回键是可以返回上一界面的，
         * 那么不做点击事件直接返回就好，
         * 在不可返回的时候调用系统的返回
         * */
        at_web.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN of back is consumed, and only while history exists; otherwise
                // false lets the key reach the activity, where onKeyDown applies the same rule
                // again.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {//重写返回键
                    if (keyCode == KeyEvent.KEYCODE_BACK && at_web.canGoBack()) {
                        at_web.goBack();//返回上一页面
                        return true;
                    }
                }
                return false;
            }
        });

    }
    /***
     * 重写返回键，webview返回上一面，不会触发结束当前界面
     * */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //如果按下的是回退键且历史记录里确实还有页面
        if (keyCode == KeyEvent.KEYCODE_BACK&&at_web.canGoBack()) {
            at_web.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick(R.id.at_title_back)
    public void onclick(View v){
        switch (v.getId()){
            case R.id.at_title_back:
                // The title back button mirrors the back key: it moves back a page while history
                // exists, and closes the screen only on the first page.
                if(at_web.canGoBack()){
                    at_web.goBack();//返回上一页面
                }else{
                    finish();
                }
                break;
        }
    }

    //用来拦截比如说微信支付连接、银联支付链接的拦截  来自app内容
    private boolean shouldOverrideUrlLoadingByApp(WebView webview, String request) {
        // startsWith("http") already covers https; for example, an "intent:" or "tel:" link
        // reaches the parsing below, while any web address returns false.
        if(!request.startsWith("http") && !request.startsWith("https") && !request.startsWith("ftp")) {
            Intent intent;
            try {
                // URI_INTENT_SCHEME turns an "intent:" URI into the intent it describes; an
                // unparseable link falls back to normal WebView loading.
                intent = Intent.parseUri(request, Intent.URI_INTENT_SCHEME);
            } catch (URISyntaxException e) {
                LogE.LogCs("URISyntaxException: " + e.getLocalizedMessage());
                return false;
            }
            // Clearing component and selector means the link cannot name a specific component; the
            // system resolves the intent from its action and data instead.
            intent.setComponent(null);
            intent.setSelector(null);
            // 防止没有安装的情况
            try {
                startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                LogE.LogCs("ActivityNotFoundException: " + e.getLocalizedMessage());
                return false;
            }
        }
        return false;
    }
    @Override
    public int getLayoutId() {
        return R.layout.at_jdd_web;
    }

}

/*
 * Shows an H5 page in a WebView and watches for navigation to backUrl, which marks the end of the
 * page's flow. When backUrl is reached through either a navigation or a resource load, a fixed
 * match on backUrl picks what happens next: Api_phone for the phone page, or the loan or repayment
 * success screen for the other two. The onloy flag limits this to one time per screen. URLs that
 * are not http, https or ftp are handed to other apps as intents, and downloads go to
 * downloadByBrowser. The back key and the title back button step back through WebView history
 * before they close the screen.
 */
package com.example.cjn.myapplication.Activity.ShouXin;

import android.app.Activity;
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

import com.example.cjn.myapplication.Activity.HuanKuan.AT_HuanKuan_OK_Activity;
import com.example.cjn.myapplication.Activity.JieKuan.AT_JieKuan_OK_Activity;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Entry.AT_XY_Phone;
import com.example.cjn.myapplication.OKHttpUtils.API;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.ErrorBean;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.AT_Next_ChannelNo;
import com.example.cjn.myapplication.Utils.AT_Toast;
import com.example.cjn.myapplication.Utils.LogE;
import com.example.cjn.myapplication.Utils.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.net.URISyntaxException;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 协议类-H5
 */
public class AT_XY_Phone_Web_Activity extends BaseActivity {
    /**
     * All three are filled from the launch extras in initView.
     */
    public String url = "";
    public String backUrl = "";
    public String title = "";
    /**
     * Set true the first time backUrl is seen in either callback, so the routing does not run
     * again on this screen.
     */
    public boolean onloy = false;// 防止接口重复调用

    @BindView(R.id.at_title_tv)
    TextView at_title_tv;// 标题文字
    @BindView(R.id.at_web)
    WebView at_web;

    @Override
    public int getLayoutId() {
        return R.layout.at_jdd_web;
    }

    /**
     * Packs the arguments into the extras that initView reads.
     */
    public static void newInstance(Context context, String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putString("backUrl", title);

        Intent intent = new Intent(context, AT_XY_Phone_Web_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        // getString returns null for a key that is absent. Later uses add + "", which turns null
        // into the text "null".
        url = getIntent().getExtras().getString("url");
        backUrl = getIntent().getExtras().getString("backUrl");
        title = getIntent().getExtras().getString("title");
        at_title_tv.setText(title + "");
        
        LogE.LogCs("url   " + url);
        LogE.LogCs("backUrl   " + backUrl);

        WebSettings webSettings = at_web.getSettings();
        webSettings.setJavaScriptEnabled(true);// 支持JS
        at_web.loadUrl(url + "");

        at_web.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                LogE.LogCs("WebView3:" + view.getUrl() + "\n URL3:" + url);
                // Checks the page currently shown, not the resource being fetched. Any resource
                // loaded while on backUrl is routed as shouldOverrideUrlLoading routes backUrl
                // (a page can reach its end inside itself, without a navigation).
                if ((backUrl + "").equals(view.getUrl())) {
                    if (!onloy) {
                        LogE.LogCs("111111111");
                        shouldOverrideUrlLoading(view, backUrl);
                    }
                    onloy = true;
                }
                super.onLoadResource(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogE.LogCs("接口view    " + view.getUrl());
                LogE.LogCs("接口request   " + url);
                // A backUrl that matches none of the three fixed values below only sets onloy, and
                // the URL is then handled like any other.
                if (url.equals(backUrl + "")) {
                    if (!onloy) {
                        LogE.LogCs("22222222");
                        if (backUrl.equals("https://www.lender.example/otherpage/#/pages/index/jumpingPhone")) {
                            // The screen stays open until the response, and Api_phone closes it
                            // when it routes on.
                            Api_phone(AT_XY_Phone_Web_Activity.this);
                        }
                        if (backUrl.equals("https://www.lender.example/otherpage/#/pages/index/jumpingLoan")) {
                            // Opens the loan success screen with a slide animation and closes this
                            // one. The repayment case below does the same with its own screen.
                            Intent intent = new Intent(AT_XY_Phone_Web_Activity.this, AT_JieKuan_OK_Activity.class);
                            startActivity(intent);
                            AT_XY_Phone_Web_Activity.this.overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                            AT_XY_Phone_Web_Activity.this.finish();
                        }
                        if (backUrl.equals("https://www.lender.example/otherpage/#/pages/index/jumpingRepay")) {
                            Intent intent = new Intent(AT_XY_Phone_Web_Activity.this, AT_HuanKuan_OK_Activity.class);
                            startActivity(intent);
                            AT_XY_Phone_Web_Activity.this.overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                            AT_XY_Phone_Web_Activity.this.finish();
                        }
                    }
                    onloy = true;
                }
                // Every URL still passes through this check. An http, https or ftp URL returns
                // false from both branches, so the WebView loads it itself.
                if (shouldOverrideUrlLoadingByApp(view, url)) {
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });
        // The download URL goes to downloadByBrowser, and the request details are only logged.
        at_web.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                //处理下载事件
                downloadByBrowser(url);
                LogE.LogCs("url  " + url + "   userAgent  " + userAgent + "  contentDisposition  " + contentDisposition + "   mimeType  " + mimeType + "  contentLength  " + contentLength);

            }
        });
        // This listener is on the WebView itself and steps back in its history when it can. It
        // returns false otherwise, so the press reaches onKeyDown.
        at_web.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK) && at_web.canGoBack()) {
                    at_web.goBack();   //后退
                    //NOTE:此处最好return true,否则按返回键时会调用系统的返回逻辑，Webview不会回退
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 手机运营商接口
     */
    AT_XY_Phone at_xy_phone = new AT_XY_Phone();// 手机运营商接口
    /**
     * Asks which step comes next. If next is "phone" and its flag is "1", it reopens this screen
     * on the returned callUrl with the phone backUrl, then closes this one. A "phone" step with
     * any other flag does nothing. Any other next goes through AT_Next_ChannelNo. A failure or an
     * error body shows a message and leaves this screen as it is.
     */
    public void Api_phone(Activity activity) {
        // The request body carries key16 from Utils.getRandomValue(), in the same way as
        // Api_contract.
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost(API.phone, map, new CallBackUtil.CallBackString() {//查询当前进行到那一步
            @Override
            public void onFailure(Call call, Exception e) {
                AT_Toast.AT_Toast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                LogE.LogCs("phone  " + response.toString());
                Gson gson = new Gson();
                at_xy_phone = gson.fromJson(response.toString(), AT_XY_Phone.class);
                if (at_xy_phone.getData().getNext().equals("phone")) {
                    if (at_xy_phone.getData().getPhone().getFlag().equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", at_xy_phone.getData().getPhone().getCallUrl() + "");
                        // Reopening with the phone backUrl repeats the cycle. Trace: the new page
                        // reaches jumpingPhone, Api_phone runs again, and if next is still "phone"
                        // with flag "1" another screen opens. Once next is something else,
                        // AT_Next_ChannelNo takes over.
                        bundle.putString("backUrl", "https://www.lender.example/otherpage/#/pages/index/jumpingPhone");
                        bundle.putString("title", "手机实名");
                        Intent intent = new Intent(activity, AT_XY_Phone_Web_Activity.class);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                        // The activity that is finished is this screen, whatever activity was
                        // passed in to start the next one.
                        AT_XY_Phone_Web_Activity.this.finish();
                    }
                } else {
                    // The + "" turns a null next or channelNo into the text "null".
                    AT_Next_ChannelNo.Next(activity, at_xy_phone.getData().getNext() + "", at_xy_phone.getData().getChannelNo() + "");
                    AT_XY_Phone_Web_Activity.this.finish();
                }
            }

            @Override
            public void Errordata(String response) {
                Gson gson = new Gson();
                errorBean = gson.fromJson(response.toString(), ErrorBean.class);
                AT_Toast.AT_Toast(errorBean.getMsg() + "");
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {// 用于监听返回键
        // Unlike the WebView's key listener, there is no ACTION_DOWN check here. With no history
        // to go back to, the default handling closes the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && at_web.canGoBack()) {
            at_web.goBack();   //后退
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                // Steps back through the WebView history while it can, and only closes the screen
                // when no history is left.
                if (at_web.canGoBack()) {
                    at_web.goBack();   //后退
                } else {
                    AT_XY_Phone_Web_Activity.this.finish();
                }
                break;
        }
    }

    /**
     * 利用 shouldOverrideUrlLoading 拦截
     */
    private boolean shouldOverrideUrlLoadingByApp(WebView view, String url) {
        // For example, an intent: URI is parsed with URI_INTENT_SCHEME into an Intent that another
        // app can handle.
        if (!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("ftp")) {
            //intent处理
            Intent intent;
            try {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            } catch (URISyntaxException e) {
                LogE.LogCs("URISyntaxException: " + e.getLocalizedMessage());
                // Returning false lets the WebView try the URL itself.
                return false;
            }
            // The BROWSABLE category with the component and selector cleared means the intent
            // resolves only by an implicit match against activities that accept browsable links,
            // not against a component named in the URI.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            try {
                startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                LogE.LogCs("ActivityNotFoundException: " + e.getLocalizedMessage());
                // When no app can handle the intent, false is returned so the WebView falls back
                // to loading the URL itself.
                return false;
            }
        } else {
            return false;
        }
    }
}

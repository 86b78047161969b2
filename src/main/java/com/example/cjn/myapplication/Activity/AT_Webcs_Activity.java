/*
 * Shows a titled web page like AT_Web_Activity, but waits until the WebView has been laid out,
 * appends its height in pixels to url, and only then loads it. For example, if url ends in "h="
 * and the view is 1600 pixels tall, "h=1600" is loaded. The title bar's back button finishes the
 * screen.
 */
package com.example.cjn.myapplication.Activity;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.LogE;
import com.gyf.immersionbar.ImmersionBar;

public class AT_Webcs_Activity extends BaseActivity {

    @BindView(R.id.at_title_tv) TextView at_title_tv;
    @BindView(R.id.at_web) WebView at_web;

    public String url  ="" ;
    public String title  ="" ;
    /**
     * Set once from the WebView's measured height on the first layout pass; until then it is 0.
     */
    int height = 0;

    @Override
    public void initView() {

        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();

        url = getIntent().getExtras().getString("url");
        LogE.LogCs("url   "+url);

        title = getIntent().getExtras().getString("title");

        at_title_tv.setText(""+title);

        at_web.getSettings().setJavaScriptEnabled(true);

        // 布局完成后把 WebView 高度拼到 url 末尾再加载
        at_web.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so it runs only once. If it stayed, each later
                // layout pass would append the height again and reload the page.
                at_web.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                height= at_web.getHeight();

                // The height is appended with no separator, so url must already end where the
                // number belongs.
                url += ""+height;
                LogE.LogCs("url  "+url);
                at_web.loadUrl(""+url);
            }
        });

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back})
    public void onclick(View view){
        switch (view.getId()){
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

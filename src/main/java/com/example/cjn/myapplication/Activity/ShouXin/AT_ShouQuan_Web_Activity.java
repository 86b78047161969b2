/*
 * Shows a contract agreement page in a WebView and keeps the next button locked for five seconds
 * before it can be used. The page URL is built from the saved custName and idCard settings and
 * Utils.toDay(). A tap on next after the countdown posts the contract request and hands the
 * returned step to AT_Next_ChannelNo. The timeok flag is shared state: jishi5 clears it, its last
 * tick sets it, and onDestroy sets it again. Both the back key and the title back button only open
 * at_sx_back_dialog, and only that dialog's item click closes the screen.
 */
package com.example.cjn.myapplication.Activity.ShouXin;

import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.App;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Entry.AT_Matching_Entry;
import com.example.cjn.myapplication.OKHttpUtils.API;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.ErrorBean;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.AT_Next_ChannelNo;
import com.example.cjn.myapplication.Utils.AT_Toast;
import com.example.cjn.myapplication.Utils.LogE;
import com.example.cjn.myapplication.Utils.Utils;
import com.example.cjn.myapplication.View.AT_SX_Back_Dialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class AT_ShouQuan_Web_Activity extends BaseActivity {

    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_web)
    WebView at_web;
    @BindView(R.id.at_next)
    TextView at_next;// 下一步

    /**
     * Kept as fields so that both the countdown's last tick and onDestroy can cancel them. They
     * are set back to null after cancelling, so the null checks in onDestroy skip a timer that has
     * already stopped.
     */
    private Timer timer1;
    private TimerTask timerTask;
    /**
     * Starts true, but initView calls jishi5 at once, which sets it to false until the countdown
     * ends.
     */
    boolean timeok = true;// 倒计时结束标志位

    @Override
    public int getLayoutId() {
        return R.layout.at_shouquan_web;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        WebSettings webSettings = at_web.getSettings();
        webSettings.setJavaScriptEnabled(true);// 支持JS
        // A saved value that is missing is put into the query as an empty string, and sign_date is
        // the text from Utils.toDay().
        at_web.loadUrl("https://www.loanapp.example/contract/agreement/CCS_our3.html?customer_name=" +
                App.settings.getString("custName", "") + "&customer_idcard_type=身份证&customer_idcard_no=" +
                App.settings.getString("idCard", "") + "&sign_date=" + Utils.toDay());

        LogE.LogCs("URL   " + "https://www.loanapp.example/contract/agreement/CCS_our3.html?customer_name=" + App.settings.getString("custName", "") + "&customer_idcard_type=身份证&customer_idcard_no=" + App.settings.getString("idCard", "") + "&sign_date=" + Utils.toDay());

        // Links are loaded in this same WebView and consumed by returning true. On an SSL error
        // handler.cancel() stops that load instead of going on.
        at_web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        // Both back paths only show this dialog, and this click is the only place in this class
        // that finishes the screen.
        at_sx_back_dialog.setonItemClick(new AT_SX_Back_Dialog.onItemClick() {
            @Override
            public void onItemClick() {
                at_sx_back_dialog.dismiss();
                AT_ShouQuan_Web_Activity.this.finish();
            }
        });
        // The countdown starts as soon as the page load is requested.
        jishi5();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {// 用于监听返回键
        // Returning true consumes the back press so the activity does not close. Every other key
        // falls through to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            at_sx_back_dialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back, R.id.at_next})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_next:
                // A tap during the countdown is dropped with no feedback.
                if (timeok) {
                    Api_contract();
                }
                break;
            case R.id.at_title_back:
                at_sx_back_dialog.show();
                break;
        }
    }

    /**
     * The task is scheduled with a delay of 0 and a period of 1000 ms. Each tick is posted to the
     * UI thread because TimerTask runs on the Timer's own thread. Trace with cnt = 5: ticks at 0,
     * 1, 2, 3 and 4 s show 5秒 down to 1秒, and the tick at 5 s finds cnt 0 and unlocks the button.
     */
    public void jishi5() {
        timeok = false;
        timer1 = new Timer();
        timerTask = new TimerTask() {
            // The counter lives inside the task, so each call of jishi5 starts again from 5.
            long cnt = 5;

            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    public void run() {
                        try {
                            if (cnt > 0) {
                                // The post-decrement shows the current value first and then lowers
                                // it.
                                at_next.setText(cnt-- + "秒");
                                at_next.setBackground(getResources().getDrawable(R.drawable.at_cb4d4ff_5dp, null));
                            } else {
                                timeok = true;
                                at_next.setText("下一步");
                                at_next.setBackground(getResources().getDrawable(R.drawable.at_c006cff_5dp, null));
                                // Cancelling both stops any further ticks after the unlock.
                                timerTask.cancel();  // 将原任务从队列中移除
                                timer1.cancel();
                                timerTask = null;
                                timer1 = null;
                            }
                        } catch (Exception e) {
                            LogE.LogE("看看这个Exception：  " + e);
                        }
                    }
                });
            }
        };
        timer1.schedule(timerTask, 0, 1000);

    }

    /**
     * Stops a countdown that is still running so that no tick touches the views after destruction,
     * then puts the button back in its unlocked state.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerTask != null) {
            timerTask.cancel();  // 将原任务从队列中移除
            timerTask = null;
        }
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        timeok = true;
        at_next.setText("下一步");
        at_next.setBackground(getResources().getDrawable(R.drawable.at_c006cff_5dp, null));
    }

    /**
     * 协议接口
     */
    ErrorBean errorBean = new ErrorBean();
    /**
     * Overwritten by the parsed body of each successful contract response, as errorBean above is
     * by each error body.
     */
    AT_Matching_Entry at_matching_entry = new AT_Matching_Entry();

    /**
     * Posts the contract request with a fresh key16 value. On success it passes the returned next
     * step and channel to AT_Next_ChannelNo and closes this screen. A failure hides the loading
     * dialog and shows a message. An error body shows its msg as a toast.
     */
    public void Api_contract() {
        // Each of the three callbacks dismisses this dialog first, so it closes whatever the
        // outcome.
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost(API.contract, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                AT_Toast.AT_Toast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                at_matching_entry = gson.fromJson(response.toString(), AT_Matching_Entry.class);
                // The + "" turns a null next or channelNo into the text "null" before it is passed
                // on.
                AT_Next_ChannelNo.Next(AT_ShouQuan_Web_Activity.this, at_matching_entry.getData().getNext() + "", at_matching_entry.getData().getChannelNo() + "");
                // The screen finishes after handing off, so going back does not return to the
                // agreement.
                finish();
            }

            @Override
            public void Errordata(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                errorBean = gson.fromJson(response.toString(), ErrorBean.class);
                AT_Toast.AT_Toast(errorBean.getMsg() + "");
            }
        });
    }
}

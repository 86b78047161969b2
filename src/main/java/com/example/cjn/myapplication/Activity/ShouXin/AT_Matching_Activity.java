/*
 * Shows a waiting screen while it asks the server to match a funding channel, then either opens
 * the screen the server names or shows a timed notice dialog. initView starts the request and a
 * one-second countdown together. The network callbacks record in Is_OK whether an outcome came in,
 * and when the countdown reaches zero that flag picks which of two layouts is revealed. Both
 * countdowns run on java.util.Timer threads but post each view change to the UI thread, and
 * onDestroy cancels both timers.
 */
package com.example.cjn.myapplication.Activity.ShouXin;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.cjn.myapplication.Activity.Home.AT_Home_Reject_Activity;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Constant;
import com.example.cjn.myapplication.Entry.AT_Matching_Entry;
import com.example.cjn.myapplication.OKHttpUtils.API;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.ErrorBean;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.AT_Next_ChannelNo;
import com.example.cjn.myapplication.Utils.LogE;
import com.example.cjn.myapplication.Utils.Utils;
import com.example.cjn.myapplication.View.CENTER_Dialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class AT_Matching_Activity extends BaseActivity {

    /**
     * Despite its name this is an image view, which Glide fills with the at_matching drawable in
     * initView.
     */
    @BindView(R.id.at_top_ll)
    ImageView at_top_ll;

    /**
     * Made visible when the countdown ends with Is_OK true.
     */
    @BindView(R.id.at_matching_ll1)
    LinearLayout at_matching_ll1;

    /**
     * Made visible when the countdown ends with Is_OK false.
     */
    @BindView(R.id.at_matching_ll2)
    LinearLayout at_matching_ll2;


    /**
     * The first task and timer drive the long countdown, the second pair the dialog countdown.
     * Each is nulled once cancelled so onDestroy can tell whether one is still running.
     */
    private TimerTask timerTask;
    private TimerTask timerTask2;
    private Timer timer1;
    private Timer timer2;

    /**
     * Static handle to the live instance, set in initView and cleared in onDestroy only if it
     * still points at this object.
     */
    public static AT_Matching_Activity at_matching_activity;

    /**
     * Only a default; initView overwrites it from Constant.waitTime before the countdown starts.
     */
    public long waitTime = 15;//倒计时时间
    /**
     * Set by the network callbacks and read once, when the long countdown expires.
     */
    public boolean Is_OK = false;

    /**
     * False while the long countdown runs, true after it ends or the activity is destroyed.
     */
    boolean timeok = true;
    CENTER_Dialog center_dialog;

    /**
     * Replaced wholesale by the parsed response in onResponse.
     */
    AT_Matching_Entry at_matching_entry = new AT_Matching_Entry();


    @Override
    public int getLayoutId() {
        return R.layout.at_matching;
    }

    @Override
    public void initView() {
        at_matching_activity = this;
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();

        // Constant.waitTime must hold a decimal integer string, or parseLong throws before the
        // request and countdown are started.
        waitTime = Long.parseLong(Constant.waitTime);


        Glide.with(this).load(R.drawable.at_matching) .into(at_top_ll);

        // The countdown reads Is_OK only at its end, so an answer that arrives earlier navigates
        // away on its own, and the layouts are shown only if the screen is still open.
        Api_mateMoneyChannel();

        jishi15();


    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly instead of going through the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_jump_main})
    public void onclick(View view) {
        // The binding attaches only at_jump_main to this method, so the switch has one case.
        switch (view.getId()) {
            case R.id.at_jump_main://到首页

                finish();

                break;
        }

    }

    //15秒计时器
    public void jishi15() {
        // Each tick lowers a per-task copy of waitTime, and the tick that finds zero ends the
        // countdown. With waitTime 15, ticks at 0 to 14 seconds take cnt from 15 to 0, and the
        // tick at about 15 seconds runs the else branch.
        timeok = false;
        timer1 = new Timer();
        timerTask = new TimerTask() {
            long cnt = waitTime;

            @Override
            public void run() {
                // The task runs on the Timer's thread, so view changes are posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void run() {
                        try {
                            if (cnt > 0) {
                                cnt--;
                            } else {

                                LogE.LogCs("15秒时间到");

                                if (Is_OK) {
                                    at_matching_ll2.setVisibility(View.GONE);
                                    at_matching_ll1.setVisibility(View.VISIBLE);
                                } else {
                                    at_matching_ll2.setVisibility(View.VISIBLE);
                                    at_matching_ll1.setVisibility(View.GONE);
                                }
                                timeok = true;
                                // Cancelling from inside the task stops further ticks, and nulling
                                // lets onDestroy skip them.
                                timerTask.cancel();
                                timer1.cancel();
                                timerTask = null;
                                timer1 = null;

                            }
                        } catch (Exception e) {
                            // Exceptions are logged instead of being thrown on the UI thread.
                            LogE.LogE("看看这个Exception：  " + e);
                        }

                    }
                });
            }
        };
        timer1.schedule(timerTask, 0, 1000);
    }



    public void Api_mateMoneyChannel() {
        HashMap<String, String> map = new HashMap<>();


        // The request carries only a random value under key16.
        map.put("key16", Utils.getRandomValue());


        OkhttpUtil.okHttpPost(API.mateMoneyChannel, map, new CallBackUtil.CallBackString() {
            @SuppressLint("WrongConstant")
            @Override
            public void onFailure(Call call, Exception e) {
                // A transport failure hides the loading dialog and leaves Is_OK false, so the
                // countdown will reveal at_matching_ll2.
                DismissLoadDialog();
                Is_OK = false;
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                // An answer that comes after the user has left this screen is dropped.
                if (isFinishing()) {
                    return;
                }
                DismissLoadDialog();
                LogE.LogCs("资金渠道匹配规则2.0" + response);

                Gson gson = new Gson();
                // The response must contain a data object with a next value, because both are
                // dereferenced below.
                at_matching_entry = gson.fromJson(response.toString(), AT_Matching_Entry.class);

                // A next value of none means no channel matched. With Constant.Home_loanMarket
                // true the value is still passed to AT_Next_ChannelNo.Next; otherwise the 4008
                // dialog opens and the screen stays.
                if (at_matching_entry.getData().getNext().equals("none")) {
                    if (Constant.Home_loanMarket) {
                        AT_Next_ChannelNo.Next(AT_Matching_Activity.this, "" + at_matching_entry.getData().getNext(), "" + at_matching_entry.getData().getChannelNo());
                        finish();
                    } else {
                        Dialog_4008();
                    }
                } else {
                    // Any other next value goes with the channel number to AT_Next_ChannelNo.Next,
                    // which picks the following screen, and this one closes.
                    AT_Next_ChannelNo.Next(AT_Matching_Activity.this, "" + at_matching_entry.getData().getNext(), "" + at_matching_entry.getData().getChannelNo());
                    finish();
                }
                // Set after every branch, the dialog path included.
                Is_OK = true;
            }

            @Override
            public void Errordata(String error_msg) {
                if (isFinishing()) {
                    return;
                }
                DismissLoadDialog();
                LogE.LogE("请求失败: " + error_msg);

                Gson gson = new Gson();
                // The error text must be JSON that parses into an ErrorBean with a code, and that
                // code decides where the user goes.
                errorBean = gson.fromJson(error_msg.toString(), ErrorBean.class);
                // 4008 matches the none case above, except that with Home_loanMarket true it opens
                // AT_Home_Reject_Activity directly.
                if (errorBean.getCode().equals("4008")) {

                    if (Constant.Home_loanMarket) {
                        Intent intent = new Intent(AT_Matching_Activity.this, AT_Home_Reject_Activity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                        finish();
                    } else {
                        Dialog_4008();
                    }

                    Is_OK=true;
                } else if (errorBean.getCode().equals("4102")) {
                    // 4102 sends the user to AT_Again_Photo and closes this screen.
                    Intent intent = new Intent(AT_Matching_Activity.this, AT_Again_Photo.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                    finish();

                    Is_OK=true;
                } else if (errorBean.getCode().equals("9008")) {
                    Dialog_9008();
                    Is_OK=true;
                } else if (errorBean.getCode().equals("9999")) {
                    // 9999 retries at once, but only while the screen is in the foreground. Each
                    // further 9999 repeats this, so requests continue until another answer arrives
                    // or the activity pauses, with Is_OK false throughout.
                    if (!Pause){
                        Api_mateMoneyChannel();
                    }
                    Is_OK=false;
                } else {
                    // Any other code leaves Is_OK false, so the countdown reveals at_matching_ll2.
                    Is_OK = false;
                }
            }
        });
    }

    /**
     * Like timeok, this is false while the dialog countdown runs.
     */
    boolean timeok2 = true;
    //无可用渠道提示弹窗
    public void Dialog_4008() {
        // Both dialogs are built the same way and differ only in layout: the button closes the
        // dialog and the screen, and touches outside cannot dismiss it.
        View v = View.inflate(AT_Matching_Activity.this, R.layout.at_matching_4008, null);
        TextView at_text = v.findViewById(R.id.at_text);
        TextView btn_cancle = v.findViewById(R.id.at_bay_btn1);

        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                center_dialog.dismiss(); //隐藏dialog
                finish();
            }
        });
        // The button's listener reads center_dialog when clicked, so assigning it here, before
        // show, is in time.
        center_dialog = new CENTER_Dialog(AT_Matching_Activity.this);
        center_dialog.setContentView(v);
        center_dialog.setCanceledOnTouchOutside(false);
        center_dialog.show();
        // The auto-close countdown dismisses the dialog and finishes even if the button is never
        // pressed.
        jishi5(at_text, center_dialog);
    }

    //额度已用完提醒返回
    public void Dialog_9008() {
        // Same flow as Dialog_4008, with the at_matching_9008 layout.
        View v = View.inflate(AT_Matching_Activity.this, R.layout.at_matching_9008, null);
        TextView at_text = v.findViewById(R.id.at_text);
        TextView btn_cancle = v.findViewById(R.id.at_bay_btn1);

        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                center_dialog.dismiss(); //隐藏dialog
                finish();
            }
        });
        center_dialog = new CENTER_Dialog(AT_Matching_Activity.this);
        center_dialog.setContentView(v);
        center_dialog.setCanceledOnTouchOutside(false);
        center_dialog.show();
        jishi5(at_text, center_dialog);
    }

    //5秒计时器
    public void jishi5(TextView textView, CENTER_Dialog dialog) {
        // Fixed count of 4. With the first tick at time zero, the label shows 4, 3, 2 and 1 at 0
        // to 3 seconds, and the tick at about 4 seconds dismisses the dialog and finishes.
        timeok2 = false;
        timer2 = new Timer();
        timerTask2 = new TimerTask() {
            long cnt =4;

            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (cnt > 0) {
                                // The post-decrement shows the current value and then lowers it.
                                textView.setText(cnt-- + "秒后自动返回首页");
                            } else {
                                dialog.dismiss();
                                finish();
                                timeok2 = true;
                                timerTask2.cancel();
                                timer2.cancel();
                                timerTask2 = null;
                                timer2 = null;

                            }
                        } catch (Exception e) {
                            LogE.LogCs("看看这个Exception：  " + e);
                        }

                    }
                });
            }
        };
        timer2.schedule(timerTask2, 0, 1000);
    }


    /**
     * Updated by onResume and onPause; only the 9999 retry reads it.
     */
    public boolean Pause=false;
    @Override
    protected void onResume() {
        super.onResume();
        Pause=false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Pause=true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer instance may already have replaced the static handle, so it is cleared only if
        // it still points here.
        if (at_matching_activity == this) {
            at_matching_activity = null;
        }
        // Cancelling both timers stops later ticks from touching views or calling finish after
        // destruction.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        timeok = true;

        if (timerTask2 != null) {
            timerTask2.cancel();
            timerTask2 = null;
        }
        if (timer2 != null) {
            timer2.cancel();
            timer2 = null;
        }
        timeok2 = true;
    }

}

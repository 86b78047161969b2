/*
 * Lets the user write and send feedback: a live character count is shown, submission is enabled
 * only between minNumber and maxNumber characters, and input matching the filter pattern is
 * refused. Api_opinion posts the trimmed text, a random key16 and the app version name to
 * API.opinion, then shows a toast and closes the screen after three seconds. A keyboard listener
 * keeps isshow up to date so the keyboard is hidden before leaving or submitting, and the text
 * watcher keeps isclick up to date so the submit button knows whether to act.
 */
package com.example.cjn.myapplication.Activity.My;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.OKHttpUtils.API;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.AT_Toast;
import com.example.cjn.myapplication.Utils.LogE;
import com.example.cjn.myapplication.Utils.Utils;
import com.example.cjn.myapplication.View.KeyBoardShowListener;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

public class AT_FanKui_Activity extends BaseActivity {


    @BindView(R.id.at_title_tv)
    TextView at_title_tv;

    @BindView(R.id.et_input_message)
    EditText messageTextView;
    @BindView(R.id.tv_num)
    TextView tvNumber;
    private InputMethodManager imm;

    /**
     * minNumber is the minimum length for submit and maxNumber the maximum. The LengthFilter below
     * also uses 200, so the two must change together.
     */
    private int minNumber = 5;
    private int maxNumber = 200;
    @BindView(R.id.at_my_fankui)
    TextView at_my_fankui;
    /**
     * Set only by the text watcher and read by the submit click; it is true while the length is
     * between 5 and 200.
     */
    public boolean isclick = false;

    /**
     * Set by the keyboard visibility listener; it decides whether hideInput runs before leaving or
     * submitting.
     */
    public boolean isshow = false;

    /**
     * Starts this screen with an empty bundle.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_FanKui_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initView() {

        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();

        at_title_tv.setText(R.string.at_my_fankui);

        initAll();
    }

    @SuppressLint({"WrongConstant", "ClickableViewAccessibility"})
    public void initAll() {
        // The field starts with no focus and no cursor; it becomes active only when tapped.
        messageTextView.clearFocus();
        messageTextView.setCursorVisible(false);
        //键盘监听
        new KeyBoardShowListener(this).setKeyboardListener(new KeyBoardShowListener.OnKeyboardVisibilityListener() {

            @Override
            public void onVisibilityChanged(boolean visible) {
                // When the keyboard closes, focus and cursor are cleared again so the field
                // returns to its idle look.
                if (visible) {
                    isshow = true;
                    LogE.LogCs("111");
                } else {
                    LogE.LogCs("222");
                    isshow = false;
                    messageTextView.clearFocus();
                    messageTextView.setCursorVisible(false);

                }
            }
        }, this);
        messageTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap turns on focus, touch focusability and the cursor, undoing what initAll
                // and the keyboard listener set.
                messageTextView.requestFocus();
                messageTextView.setFocusableInTouchMode(true);
                messageTextView.setFocusable(true);
                messageTextView.setCursorVisible(true);
            }
        });
        messageTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("NewApi")
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length. For example, "hello" gives 5, which sets isclick and
                // the active background, while 4 characters switch back to the inactive one.
                tvNumber.setText(s.length() + "");
                if (s.length() >= minNumber && s.length() <= maxNumber) {

                    isclick = true;
                    at_my_fankui.setBackground(getResources().getDrawable(R.drawable.at_c006cff_5dp, null));
                } else {

                    isclick = false;
                    at_my_fankui.setBackground(getResources().getDrawable(R.drawable.at_cb4d4ff_5dp, null));
                }

            }
        });
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //设置不可输入表情
        InputFilter emojiFilter = new InputFilter() {
            Pattern pattern = Pattern.compile(
                    "[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]");

            @Override
            public CharSequence filter(CharSequence source, int start,
                                       int end, Spanned dest, int dstart, int dend) {
                // The filter checks only the text being inserted. If any character in it matches,
                // the whole insertion is dropped by returning "", so one match discards an entire
                // paste. Returning null keeps the input as typed.
                Matcher emojiMatcher = pattern.matcher(source);
                if (emojiMatcher.find()) {
                    return "";
                }
                return null;
            }
        };
        //最长输入200个汉字
        messageTextView.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(200)});

    }

    //隐藏键盘
    @Override
    public void hideInput() {
        // toggleSoftInput flips the keyboard state, so it is called only when isshow says the
        // keyboard is open; otherwise it could open the keyboard instead of closing it.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_my_fankui;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back, R.id.at_my_fankui})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                // Closes the keyboard first if it is showing, then leaves the screen.
                if (isshow) {
                    hideInput();
                }
                finish();
                break;
            case R.id.at_my_fankui:

                // Taps are ignored while the length is outside the allowed range.
                if (isclick) {
                    if (isshow) {
                        hideInput();
                    }

                    Api_opinion();
                }
                break;
        }
    }

    public void Api_opinion() {
        ShowLoadDialog();
        HashMap map = new HashMap();
        map.put("key16", Utils.getRandomValue());
        // The length check counts untrimmed text, so "  ab  " (6 characters) passes the check but
        // sends only "ab".
        map.put("content", "" + messageTextView.getText().toString().trim());
        map.put("versionCode", "" + Utils.getVerName());//版本号

        OkhttpUtil.okHttpPost(API.opinion, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // On failure only the loading dialog closes; the screen stays open, so the user
                // can submit again.
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                AT_Toast.AT_Toast("提交成功");

                // The screen closes 3000 ms after success. The timer is cancelled inside its task
                // so its background thread ends after that single run.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        finish();
                        timer.cancel();
                    }
                }, 3000);
            }

            @Override
            public void Errordata(String response) {
                // A server-reported error only closes the loading dialog, with no message to the
                // user.
                DismissLoadDialog();
            }
        });
    }


}

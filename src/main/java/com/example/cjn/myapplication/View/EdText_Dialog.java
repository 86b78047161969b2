/*
 * SMS code dialog: showing it requests a code for phone and authType, then the send button counts
 * down 60 seconds before it can resend. Next passes the trimmed code to the listener without
 * closing the dialog, so the caller decides what follows. Any dismissal cancels the countdown and
 * then tells the listener, which also hears onTextSend after each successful send.
 */
package com.example.cjn.myapplication.View;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.cjn.myapplication.OKHttpUtils.API;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.ErrorBean;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.AT_Toast;
import com.example.cjn.myapplication.Utils.Utils;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 短信验证码弹窗（借款、还款）：发送验证码到 phone，输入后 onNext(验证码)
 */
public class EdText_Dialog extends Dialog {

    public interface OnTextSendListener {
        void onTextSend();

        void dismiss();

        void onNext(String code);
    }

    private OnTextSendListener mOnTextSendListener;
    private final String phone;
    private final String authType;
    private final TextView at_ed_send;
    private final EditText at_ed_code;
    private CountDownTimer timer;

    /**
     * The layout is set before the findViewById calls, which need it. Touches outside do not close
     * the dialog, so only the back view, the back key or the owner closes it.
     */
    public EdText_Dialog(Context context, int theme, String phone, String authType) {
        super(context, theme);
        this.phone = phone;
        this.authType = authType;
        setContentView(R.layout.at_edtext_dialog);
        setCanceledOnTouchOutside(false);
        at_ed_send = findViewById(R.id.at_ed_send);
        at_ed_code = findViewById(R.id.at_ed_code);
        ((TextView) findViewById(R.id.at_ed_phone)).setText("验证码已发送至 " + mask(phone));
        at_ed_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Api_authCode();
            }
        });
        findViewById(R.id.at_ed_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or space-only input only raises a toast; with no listener set, a valid
                // code goes nowhere.
                String code = at_ed_code.getText().toString().trim();
                if (code.isEmpty()) {
                    AT_Toast.AT_Toast("请输入验证码");
                } else if (mOnTextSendListener != null) {
                    mOnTextSendListener.onNext(code);
                }
            }
        });
        findViewById(R.id.at_ed_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Every callback checks for null, so the dialog also runs without a listener.
     */
    public void setmOnTextSendListener(OnTextSendListener listener) {
        this.mOnTextSendListener = listener;
    }

    @Override
    public void show() {
        super.show();
        // Each show sends a fresh code, so showing the dialog again also resends.
        Api_authCode();
    }

    @Override
    public void dismiss() {
        if (timer != null) {
            // Stops the countdown so it cannot keep updating the label of a closed dialog.
            timer.cancel();
        }
        super.dismiss();
        if (mOnTextSendListener != null) {
            // Runs after the window has closed, whichever path closed it.
            mOnTextSendListener.dismiss();
        }
    }

    private static String mask(String phone) {
        // Only 11-character numbers are masked, keeping the first three and last four characters:
        // 12345678901 shows as 123****8901; other lengths show unchanged.
        return phone != null && phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : "" + phone;
    }

    /**
     * 发送验证码，60 秒内不能重发
     */
    private void Api_authCode() {
        // Disabled before the request so repeated taps cannot send twice; it is enabled again on
        // failure, on an error answer, or when the countdown ends.
        at_ed_send.setEnabled(false);
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("authType", authType);
        map.put("phone", phone);
        OkhttpUtil.okHttpPost(API.authCode, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                at_ed_send.setEnabled(true);
            }

            @Override
            public void onResponse(String response) {
                if (mOnTextSendListener != null) {
                    mOnTextSendListener.onTextSend();
                }
                // Ticks each second with the whole seconds left, so 45000 ms left shows 45s; the
                // button stays disabled until onFinish.
                timer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        at_ed_send.setText(millisUntilFinished / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        at_ed_send.setEnabled(true);
                        at_ed_send.setText("重新发送");
                    }
                }.start();
            }

            @Override
            public void Errordata(String error) {
                at_ed_send.setEnabled(true);
                // The error body is read as an ErrorBean, and its msg is shown as a toast.
                AT_Toast.AT_Toast(new Gson().fromJson(error, ErrorBean.class).getMsg());
            }
        });
    }
}

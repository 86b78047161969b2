/*
 * Binds or replaces a bank card in two requests. The code button checks the card number and phone,
 * then posts them to API.bindApply. On success a 60-second countdown starts, and repeat sends are
 * blocked until it ends. The next button repeats those checks, adds the 6-digit code and the
 * agreement checkbox, and posts everything with tpye to API.bindConfirm. Both requests take the
 * name and ID number from App.settings through cardParams. A successful confirm returns RESULT_OK
 * and closes the screen. The supported-bank list is fetched on demand and shown in a BottomDialog.
 */
package com.example.cjn.myapplication.Activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Activity.AT_Web_Activity;
import com.example.cjn.myapplication.App;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.OKHttpUtils.API;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.ErrorBean;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.AT_Toast;
import com.example.cjn.myapplication.Utils.Utils;
import com.example.cjn.myapplication.View.BottomDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 绑定银行卡（tpye "0"）/ 变更绑定卡（tpye "1"）：卡号、预留手机号，短信验证码确认
 */
public class AT_Bang_Card_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_bangka_titile)
    TextView at_bangka_titile;
    @BindView(R.id.at_bangka_name)
    TextView at_bangka_name;
    @BindView(R.id.at_bangka_cord)
    TextView at_bangka_cord;
    @BindView(R.id.at_bangka_kahao)
    EditText at_bangka_kahao;
    @BindView(R.id.at_bangka_kahao_img)
    ImageView at_bangka_kahao_img;
    @BindView(R.id.at_bangka_photo)
    EditText at_bangka_photo;
    @BindView(R.id.at_bangka_photo_img)
    ImageView at_bangka_photo_img;
    @BindView(R.id.at_next)
    TextView at_next;
    @BindView(R.id.at_bangka_chebox)
    CheckBox at_bangka_chebox;
    @BindView(R.id.at_xieyi_rl)
    RelativeLayout at_xieyi_rl;
    @BindView(R.id.at_bangka_code)
    TextView at_bangka_code;
    @BindView(R.id.at_bangka_yanzhengma)
    EditText at_bangka_yanzhengma;

    /**
     * Mode from the "tpye" extra, sent as "type" on confirm. Any value other than "1" keeps the
     * add-card title.
     */
    String tpye = "0";
    /**
     * False while the countdown runs. The code button does nothing then.
     */
    boolean timeok = true;
    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    CountDownTimer timer;

    @Override
    public int getLayoutId() {
        return R.layout.at_bang_card;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        Bundle extras = getIntent().getExtras();
        tpye = extras.getString("tpye");
        if (tpye.equals("1")) {
            at_title_tv.setText("变更银行卡");
            at_bangka_titile.setText("变更后借款和还款将使用新的银行卡，请绑定持卡人本人的储蓄卡");
        } else {
            at_title_tv.setText("添加银行卡");
        }
        // The name and ID number shown here are the same values cardParams sends, so the screen
        // and the request match.
        at_bangka_name.setText(App.settings.getString("custName", ""));
        String idCard = App.settings.getString("idCard", "");
        // Keeps the first and last four characters and replaces everything between them with
        // exactly ten asterisks, whatever its length. For example, 18 characters become 4 + 10 +
        // 4. Values of 8 characters or fewer are shown as they are.
        if (idCard.length() > 8) {
            StringBuilder card = new StringBuilder(idCard);
            card.replace(4, idCard.length() - 4, "**********");
            idCard = card.toString();
        }
        at_bangka_cord.setText(idCard);
    }

    @OnClick({R.id.at_title_back, R.id.at_bangka_kahao_img, R.id.at_bangka_photo_img, R.id.at_zhichi_yinhang,
            R.id.at_xieyi_tv1, R.id.at_bangka_code, R.id.at_next})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_bangka_kahao_img:
                // The clear icons empty their field. The check runs only when a button is pressed.
                at_bangka_kahao.setText("");
                break;
            case R.id.at_bangka_photo_img:
                at_bangka_photo.setText("");
                break;
            case R.id.at_zhichi_yinhang:
                Api_supportBankCardList();
                break;
            case R.id.at_xieyi_tv1:
                Bundle bundle = new Bundle();
                // The agreement opens in AT_Web_Activity, which receives the url, built on
                // API.Uri, and the title as extras.
                bundle.putString("url", API.Uri + "contract/agreement/serviceAgreement.html");
                bundle.putString("title", "用户服务协议");
                Intent intent = new Intent(this, AT_Web_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.at_bangka_code:
                // Ignored while the countdown runs. check(false) skips the code and agreement
                // rules, which apply only when confirming.
                if (timeok && check(false)) {
                    Api_bindApply();
                }
                break;
            case R.id.at_next:
                // check(true) applies all four rules before the confirm request is sent.
                if (check(true)) {
                    Api_bindConfirm();
                }
                break;
        }
    }

    /**
     * 卡号、预留手机号（确认时还有验证码和协议）是否填好，没填好提示原因
     */
    private boolean check(boolean confirm) {
        // Stops at the first failing rule and toasts it, so the user sees one reason at a time.
        // The card rule is only a trimmed length of at least 16.
        String card = at_bangka_kahao.getText().toString().trim();
        if (card.length() < 16) {
            AT_Toast.AT_Toast("请输入正确的银行卡号");
            return false;
        }
        // Only the trimmed value is tested, so surrounding spaces do not fail it.
        if (!Utils.isMobileNum(at_bangka_photo.getText().toString().trim())) {
            AT_Toast.AT_Toast("请输入正确的手机号");
            return false;
        }
        // The code must be exactly 6 characters after trimming. For example, 5 or 7 characters
        // both fail.
        if (confirm && at_bangka_yanzhengma.getText().toString().trim().length() != 6) {
            AT_Toast.AT_Toast("请输入6位验证码");
            return false;
        }
        if (confirm && !at_bangka_chebox.isChecked()) {
            AT_Toast.AT_Toast("请勾选协议");
            return false;
        }
        return true;
    }

    /**
     * Shared by bindApply and bindConfirm, so both send the same name, ID, card and phone. Each
     * call creates a new map with a fresh key16 value.
     */
    private HashMap<String, String> cardParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("key16", Utils.getRandomValue());
        params.put("custName", "" + App.settings.getString("custName", ""));
        params.put("idCard", "" + App.settings.getString("idCard", ""));
        params.put("bankcardNo", "" + at_bangka_kahao.getText().toString().trim());
        params.put("phone", "" + at_bangka_photo.getText().toString().trim());
        return params;
    }

    //支持的银行
    public void Api_supportBankCardList() {
        ShowLoadDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost(API.supportBankCardList, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                // Names are joined with newlines, with none before the first. For example, two
                // banks give "A\nB".
                StringBuilder names = new StringBuilder();
                try {
                    JSONArray list = new JSONObject(response).getJSONObject("data").getJSONArray("bankList");
                    for (int i = 0; i < list.length(); i++) {
                        names.append(i == 0 ? "" : "\n").append(list.getJSONObject(i).optString("bankName"));
                    }
                } catch (Exception e) {
                    return;
                }
                View views = View.inflate(AT_Bang_Card_Activity.this, R.layout.at_bank_list, null);
                ((TextView) views.findViewById(R.id.at_bank_list_tv)).setText(names);
                final BottomDialog bottomDialog = new BottomDialog(AT_Bang_Card_Activity.this);
                // The dialog's OK button only dismisses it. Nothing is selected from the list.
                views.findViewById(R.id.at_bank_list_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomDialog.dismiss();
                    }
                });
                bottomDialog.setContentView(views);
                bottomDialog.show();
            }

            @Override
            public void Errordata(String response) {
                DismissLoadDialog();
                errorBean = new Gson().fromJson(response, ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    //发送绑卡验证码（到预留手机号）
    public void Api_bindApply() {
        ShowLoadDialog();
        OkhttpUtil.okHttpPost(API.bindApply, cardParams(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                // The countdown starts only after the server accepts the send, so a failed request
                // leaves the code button usable.
                jishi60();
            }

            @Override
            public void Errordata(String response) {
                DismissLoadDialog();
                errorBean = new Gson().fromJson(response, ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    //确认绑卡
    public void Api_bindConfirm() {
        ShowLoadDialog();
        // Starts from the same card parameters used to request the code, then adds the code and
        // the mode.
        HashMap<String, String> params = cardParams();
        params.put("authCode", "" + at_bangka_yanzhengma.getText().toString().trim());
        params.put("type", "" + tpye);
        OkhttpUtil.okHttpPost(API.bindConfirm, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                AT_Toast.AT_Toast("绑卡成功");
                // Lets a caller that started this screen for a result see that the card was bound.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void Errordata(String response) {
                DismissLoadDialog();
                errorBean = new Gson().fromJson(response, ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    //验证码60秒倒计时
    public void jishi60() {
        timeok = false;
        // Runs for 60000 ms in steps of 1000 ms. The label shows millisUntilFinished / 1000 in
        // integer division, for example 45300 ms shows 45.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                at_bangka_code.setText(millisUntilFinished / 1000 + "秒后重新获取");
                at_bangka_code.setTextColor(ContextCompat.getColor(AT_Bang_Card_Activity.this, R.color.c999999));
            }

            @Override
            public void onFinish() {
                // Re-enables the code button and restores its label and blue colour.
                timeok = true;
                at_bangka_code.setText("获取验证码");
                at_bangka_code.setTextColor(ContextCompat.getColor(AT_Bang_Card_Activity.this, R.color.c006CFF));
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks from updating views after the activity is destroyed. timer is null
        // if no code was ever requested.
        if (timer != null) {
            timer.cancel();
        }
    }
}

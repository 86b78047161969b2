/*
 * Binds the user's bank card in two server steps. initView fills the holder name and a masked id
 * number from Constant or the stored settings, and wires the agreement checkbox, the clear buttons
 * and the back-confirm dialog. The code button runs checkCard and then Api_bindApply, which on
 * success sets isSend and starts the 60-second countdown. The next button runs checkCard again,
 * then requires isSend, a non-empty code and the agreement before Api_bindConfirm. Api_bindConfirm
 * sends card, phone and code and hands the returned next step and channel to AT_Next_ChannelNo
 * before finishing.
 */
package com.example.cjn.myapplication.Activity.ShouXin;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Activity.AT_Web_Activity;
import com.example.cjn.myapplication.Adapter.AT_Bottom_Dialog_Adapter;
import com.example.cjn.myapplication.App;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Constant;
import com.example.cjn.myapplication.Entry.AT_Matching_Entry;
import com.example.cjn.myapplication.OKHttpUtils.API;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.ErrorBean;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.AT_Next_ChannelNo;
import com.example.cjn.myapplication.Utils.AT_Toast;
import com.example.cjn.myapplication.Utils.Utils;
import com.example.cjn.myapplication.View.AT_SX_Back_Dialog;
import com.example.cjn.myapplication.View.BottomDialog;
import com.example.cjn.myapplication.View.MaxHeightRecyclerView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 绑定银行卡：本人储蓄卡卡号、银行预留手机号，发送验证码（bindApply）后确认绑卡（bindConfirm）
 */
public class AT_BangKa_Activity extends BaseActivity {

    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_bangka_name)
    TextView at_bangka_name;//持卡人
    @BindView(R.id.at_bangka_cord)
    TextView at_bangka_cord;//身份证号
    @BindView(R.id.at_bangka_kahao)
    EditText at_bangka_kahao;//卡号
    @BindView(R.id.at_bangka_kahao_img)
    ImageView at_bangka_kahao_img;
    @BindView(R.id.at_bangka_photo)
    EditText at_bangka_photo;//预留手机号
    @BindView(R.id.at_bangka_photo_img)
    ImageView at_bangka_photo_img;
    @BindView(R.id.at_next)
    TextView at_next;
    @BindView(R.id.at_bangka_chebox)
    CheckBox at_bangka_chebox;
    @BindView(R.id.at_xieyi_rl)
    RelativeLayout at_xieyi_rl;
    @BindView(R.id.at_bangka_code)
    TextView at_bangka_code;//获取验证码
    @BindView(R.id.at_bangka_yanzhengma)
    EditText at_bangka_yanzhengma;//验证码

    /**
     * Mirrors the checkbox; at_next checks it last, after card, code sent and code entered.
     */
    public boolean ischock = false;//是否同意协议
    /**
     * Set true only after bindApply succeeds; nothing in this class sets it back to false.
     */
    public boolean isSend = false;//验证码是否已发送
    /**
     * Held so onDestroy can cancel it; each successful send creates a new timer, and the disabled
     * button blocks another send during the countdown.
     */
    CountDownTimer timer;
    /**
     * Rebuilt on every supported-banks response; the dismiss listeners refer to this field, so
     * they close the dialog shown last.
     */
    BottomDialog yinhang_dialog;
    AT_Matching_Entry at_matching_entry = new AT_Matching_Entry();

    @Override
    public int getLayoutId() {
        return R.layout.at_bangka;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_title_tv.setText("绑定银行卡");
        // Constant values win when non-empty; otherwise the copies saved in App.settings are used,
        // defaulting to "".
        String name = TextUtils.isEmpty(Constant.at_custName) ? App.settings.getString("custName", "") : Constant.at_custName;
        String idCard = TextUtils.isEmpty(Constant.at_idCard) ? App.settings.getString("idCard", "") : Constant.at_idCard;
        at_bangka_name.setText(name);
        // An 18-character id keeps its first 6 and last 4 characters around 8 asterisks; ids of 10
        // characters or fewer are shown as they are, which also keeps substring within range.
        at_bangka_cord.setText(idCard.length() > 10 ? idCard.substring(0, 6) + "********" + idCard.substring(idCard.length() - 4) : idCard);
        // at_sx_back_dialog is inherited; its confirm action closes the dialog and leaves the
        // page.
        at_sx_back_dialog.setonItemClick(new AT_SX_Back_Dialog.onItemClick() {
            @Override
            public void onItemClick() {
                at_sx_back_dialog.dismiss();
                finish();
            }
        });
        at_bangka_chebox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ischock = isChecked;
                // INVISIBLE rather than GONE keeps the layout from shifting when the agreement
                // hint hides.
                at_xieyi_rl.setVisibility(isChecked ? View.INVISIBLE : View.VISIBLE);
                // Only the colour of the next button changes; it stays clickable, and the click
                // handler enforces the agreement.
                at_next.setBackground(getResources().getDrawable(isChecked ? R.drawable.at_c006cff_5dp : R.drawable.at_cb4d4ff_5dp, null));
            }
        });
        clearWatcher(at_bangka_kahao, at_bangka_kahao_img);
        clearWatcher(at_bangka_photo, at_bangka_photo_img);
    }

    /** 有内容时显示清除按钮 */
    private void clearWatcher(EditText editText, final ImageView clear) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("WrongConstant")
            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE keeps the clear icon's space, so the field does not resize as text
                // appears or is removed.
                clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Intercepts the back key so that leaving always goes through the confirm dialog; other
        // keys get default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            at_sx_back_dialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back, R.id.at_bangka_kahao_img, R.id.at_bangka_photo_img, R.id.at_next, R.id.at_bangka_code, R.id.at_xieyi_tv1, R.id.at_zhichi_yinhang})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.at_title_back:
                at_sx_back_dialog.show();
                break;
            case R.id.at_bangka_kahao_img:
                at_bangka_kahao.setText("");
                break;
            case R.id.at_bangka_photo_img:
                at_bangka_photo.setText("");
                break;
            case R.id.at_zhichi_yinhang://支持的银行
                Api_supportBankCardList();
                break;
            case R.id.at_xieyi_tv1://绑卡协议
                Bundle bundle = new Bundle();
                // The agreement page URL carries the holder name shown on screen as a query value.
                bundle.putString("url", API.Uri + "contract/agreement/CCS_bindcard.html?customer_name=" + at_bangka_name.getText().toString());
                bundle.putString("title", "银行卡绑定协议");
                Intent intent = new Intent(this, AT_Web_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.at_bangka_code://发送验证码
                // A code is only requested when card and phone pass checkCard, because bindApply
                // sends both.
                if (checkCard()) {
                    Api_bindApply();
                }
                break;
            case R.id.at_next:
                // The checks run in a fixed order and stop at the first failure, so the user sees
                // one toast: card or phone, then code sent, then code entered, then agreement.
                if (!checkCard()) {
                    break;
                }
                if (!isSend) {
                    AT_Toast.AT_Toast("请先获取验证码");
                } else if (TextUtils.isEmpty(at_bangka_yanzhengma.getText().toString().trim())) {
                    AT_Toast.AT_Toast("请输入验证码");
                } else if (!ischock) {
                    AT_Toast.AT_Toast("请先阅读并同意协议");
                } else {
                    Api_bindConfirm();
                }
                break;
        }
    }

    /** 卡号 16 到 19 位，预留手机号为手机号 */
    public boolean checkCard() {
        // Only the trimmed length is checked: 15 characters fail, 16 and 19 pass, 20 fails.
        int length = at_bangka_kahao.getText().toString().trim().length();
        if (length < 16 || length > 19) {
            AT_Toast.AT_Toast("请输入正确的银行卡号");
            return false;
        }
        if (!Utils.isMobileNum(at_bangka_photo.getText().toString().trim())) {
            AT_Toast.AT_Toast("请输入正确的预留手机号");
            return false;
        }
        return true;
    }

    /** 发送验证码后 60 秒内不能再发 */
    public void jishi60() {
        at_bangka_code.setEnabled(false);
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 before dividing rounds up, so 59001 ms left shows "60秒" and 1 ms left
                // shows "1秒" rather than "0秒".
                at_bangka_code.setText((millisUntilFinished + 999) / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                // The button becomes usable again only when the countdown ends.
                at_bangka_code.setEnabled(true);
                at_bangka_code.setText("重新获取");
            }
        }.start();
    }

    public void Api_supportBankCardList() {
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost(API.supportBankCardList, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                List<String> list = new ArrayList<>();
                try {
                    // Reads data.bankList[].bankName, and optString turns a missing name into "";
                    // a malformed response returns here and no dialog appears.
                    JSONArray bankList = new JSONObject(response).getJSONObject("data").getJSONArray("bankList");
                    for (int i = 0; i < bankList.length(); i++) {
                        list.add(bankList.getJSONObject(i).optString("bankName"));
                    }
                } catch (JSONException e) {
                    return;
                }
                View view = View.inflate(AT_BangKa_Activity.this, R.layout.btmdialog, null);
                ((TextView) view.findViewById(R.id.at_dia_text)).setText("支持的银行");
                view.findViewById(R.id.at_dia_back).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        yinhang_dialog.dismiss();
                    }
                });
                MaxHeightRecyclerView recyclerView = view.findViewById(R.id.at_btm_dialog);
                recyclerView.setLayoutManager(new LinearLayoutManager(AT_BangKa_Activity.this));
                AT_Bottom_Dialog_Adapter adapter = new AT_Bottom_Dialog_Adapter(AT_BangKa_Activity.this);
                recyclerView.setAdapter(adapter);
                // Tapping any bank in the list only closes the dialog.
                adapter.setmList(list, "");
                adapter.setonItemClick(new AT_Bottom_Dialog_Adapter.onItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        yinhang_dialog.dismiss();
                    }
                });
                yinhang_dialog = new BottomDialog(AT_BangKa_Activity.this);
                yinhang_dialog.setContentView(view);
                yinhang_dialog.show();
            }

            @Override
            public void Errordata(String error) {
                DismissLoadDialog();
                errorBean = new Gson().fromJson(error, ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    /** 绑卡申请：银行向预留手机号发送验证码 */
    public void Api_bindApply() {
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("bankcardNo", at_bangka_kahao.getText().toString().trim());
        map.put("phone", at_bangka_photo.getText().toString().trim());
        OkhttpUtil.okHttpPost(API.bindApply, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                // Only a successful response marks the code as sent, so at_next stays blocked
                // after a failed request.
                isSend = true;
                AT_Toast.AT_Toast("验证码已发送");
                jishi60();
            }

            @Override
            public void Errordata(String error) {
                DismissLoadDialog();
                errorBean = new Gson().fromJson(error, ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    /** 绑卡确认：验证码正确则绑卡完成，进入下一步 */
    public void Api_bindConfirm() {
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("bankcardNo", at_bangka_kahao.getText().toString().trim());
        map.put("phone", at_bangka_photo.getText().toString().trim());
        map.put("authCode", at_bangka_yanzhengma.getText().toString().trim());
        OkhttpUtil.okHttpPost(API.bindConfirm, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                at_matching_entry = new Gson().fromJson(response, AT_Matching_Entry.class);
                // next and channelNo are turned into strings with "" + before being handed on;
                // finishing right after keeps back from returning to the card form.
                AT_Next_ChannelNo.Next(AT_BangKa_Activity.this, "" + at_matching_entry.getData().getNext(), "" + at_matching_entry.getData().getChannelNo());
                finish();
            }

            @Override
            public void Errordata(String error) {
                DismissLoadDialog();
                errorBean = new Gson().fromJson(error, ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching views after the page is destroyed;
        // timer is still null when no code was ever sent.
        if (timer != null) {
            timer.cancel();
        }
    }
}

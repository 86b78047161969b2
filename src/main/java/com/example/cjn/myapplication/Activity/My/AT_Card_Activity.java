/*
 * Shows the user's bank cards in a list that is fetched again on every resume, and lets the user
 * add a card or, depending on the channel and the "tpye" extra, return a chosen card to the
 * caller. initView reads "tpye", sets the title, chooses whether the add button shows, and wires
 * the RecyclerView, its adapter and its item click handler. onResume calls Api_bankCard, which
 * posts a random key16 to API.bankCard, decrypts every returned card number with that key and
 * gives the list to the adapter. at_jieKuan_ka_entry holds the latest response and is what the
 * item click handler reads from.
 */
package com.example.cjn.myapplication.Activity.My;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Adapter.AT_Card_Adapter;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Constant;
import com.example.cjn.myapplication.Entry.AT_JieKuan_Ka_Entry;
import com.example.cjn.myapplication.OKHttpUtils.API;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.LogE;
import com.example.cjn.myapplication.Utils.RSA.AESUtil;
import com.example.cjn.myapplication.Utils.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import okhttp3.Call;

public class AT_Card_Activity extends BaseActivity {

    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.hj_title_white_right)
    TextView hj_title_white_right;

    @BindView(R.id.at_order_jelu_reyc)
    RecyclerView at_order_jelu_reyc;
    @BindView(R.id.at_card_nolist)
    LinearLayout at_card_nolist;
    AT_Card_Adapter adapter;
    /**
     * Defaults to "0" and is replaced from the intent extras in initView; item clicks only return
     * a result when it is "1".
     */
    String tpye = "0";

    /**
     * Starts empty and is replaced on each successful response; item clicks index its card list by
     * adapter position, so it must hold the same list that was last given to the adapter.
     */
    AT_JieKuan_Ka_Entry at_jieKuan_ka_entry = new AT_JieKuan_Ka_Entry();

    @SuppressLint({"WrongConstant"})
    @Override
    public void initView() {


        // White status bar with dark icons; keyboardEnable lets the layout move for the soft
        // keyboard.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();


        // Callers pass "tpye" in the extras; its value decides what an item click does below.
        Bundle extras = getIntent().getExtras();
        tpye = extras.getString("tpye");

        at_title_tv.setText("银行卡管理");

        // The add button shows only for the judd and bige channels; xiaoy and every other channel
        // hide it, so the last two branches behave the same.
        if (Constant.ChannelNo.equals("judd") || Constant.ChannelNo.equals("bige")) {
            hj_title_white_right.setVisibility(View.VISIBLE);
        } else if (Constant.ChannelNo.equals("xiaoy")) {
            hj_title_white_right.setVisibility(View.GONE);
        } else {
            hj_title_white_right.setVisibility(View.GONE);
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        at_order_jelu_reyc.setLayoutManager(manager);
        adapter = new AT_Card_Adapter(this);
        at_order_jelu_reyc.setAdapter(adapter);
        at_order_jelu_reyc.setNestedScrollingEnabled(false);

        adapter.setonItemClick(new AT_Card_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {

                if (Constant.ChannelNo.equals("judd") || Constant.ChannelNo.equals("bige")) {
                    // For judd or bige with tpye "1", the clicked card's name, number (already
                    // decrypted by Api_bankCard) and url go back with result code 10004 and the
                    // screen closes; with any other tpye the click does nothing.
                    if (tpye.equals("1")) {
                        Intent intent = new Intent();
                        // The "" prefix turns a null value into the text "null" rather than
                        // leaving the extra null.
                        intent.putExtra("bankName", "" + at_jieKuan_ka_entry.getData().getBankCards().get(position).getBankName());
                        intent.putExtra("bankcardNo", "" + at_jieKuan_ka_entry.getData().getBankCards().get(position).getBankcardNo());
                        intent.putExtra("url", "" + at_jieKuan_ka_entry.getData().getBankCards().get(position).getUrl());
                        setResult(10004, intent);
                        finish();
                    }

                } else if (Constant.ChannelNo.equals("xiaoy")) {


                } else {
                    // Channels other than judd, bige and xiaoy open the bind-card screen with tpye
                    // "1" on any item click; xiaoy ignores clicks.
                    Bundle bundle = new Bundle();
                    bundle.putString("tpye", "1");
                    Intent intent = new Intent(AT_Card_Activity.this, AT_Bang_Card_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                }
            }
        });


    }

    @Override
    protected void onResume() {
        // Refetching here means a card bound on AT_Bang_Card_Activity shows up as soon as this
        // screen is back in front.
        super.onResume();
        //绑卡信息的查询
        LogE.LogCs("111111111");
        Api_bankCard();
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_my_card;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back, R.id.hj_title_white_right})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                this.finish();
                break;
            case R.id.hj_title_white_right:
                // The add button opens the bind-card screen with tpye "0", unlike the item-click
                // path, which passes "1".
                Bundle bundle = new Bundle();
                bundle.putString("tpye", "0");
                Intent intent = new Intent(AT_Card_Activity.this, AT_Bang_Card_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
        }
    }


    public void Api_bankCard() {
        HashMap<String, String> map = new HashMap<>();
        // A fresh key16 is made per request; the same value is sent to the server, used to decrypt
        // the card numbers in its reply and passed to the adapter, so all three must use this one
        // variable.
        String key16 = Utils.getRandomValue();
        map.put("key16", key16);
        OkhttpUtil.okHttpPost(API.bankCard, map, new CallBackUtil.CallBackString() {
            @SuppressLint({"WrongConstant", "SetTextI18n"})
            @Override
            public void onFailure(Call call, Exception e) {
                // On a network failure only the empty-list placeholder is shown; any cards already
                // in the adapter stay as they were.
                at_card_nolist.setVisibility(View.VISIBLE);
            }

            @SuppressLint({"WrongConstant", "SetTextI18n"})
            @Override
            public void onResponse(String response) {
                LogE.LogCs("绑卡信息" + response);

                Gson gson = new Gson();
                // Replaces the shared entry that the item click handler reads from.
                at_jieKuan_ka_entry = gson.fromJson(response.toString(), AT_JieKuan_Ka_Entry.class);

                if (at_jieKuan_ka_entry.getData().getBankCards().size() > 0) {
                    for (int i = 0; i < at_jieKuan_ka_entry.getData().getBankCards().size(); i++) {
                        // Each card number is decrypted in place, so both the stored entry and the
                        // adapter's list hold plain numbers afterwards; a null result is stored as
                        // the text "null".
                        String decrypt = AESUtil.decrypt(at_jieKuan_ka_entry.getData().getBankCards().get(i).getBankcardNo(), key16);
                        at_jieKuan_ka_entry.getData().getBankCards().get(i).setBankcardNo("" + decrypt);
                    }
                    adapter.setmList(at_jieKuan_ka_entry.getData().getBankCards(), key16);
                    at_card_nolist.setVisibility(View.GONE);
                } else {
                    // The empty list is still passed so cards from an earlier response are cleared
                    // before the placeholder is shown.
                    adapter.setmList(at_jieKuan_ka_entry.getData().getBankCards(), key16);
                    at_card_nolist.setVisibility(View.VISIBLE);
                }
            }

            @SuppressLint({"WrongConstant", "SetTextI18n"})
            @Override
            public void Errordata(String response) {
                // A server-reported error is handled like a failure: the placeholder is shown.
                at_card_nolist.setVisibility(View.VISIBLE);
            }
        });
    }


}

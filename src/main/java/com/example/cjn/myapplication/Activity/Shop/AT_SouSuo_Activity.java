/*
 * Searches shops and goods. The user types a keyword and submits it with the button or the
 * keyboard's search action. Api_search posts the keyword together with the aip received through
 * newInstance, and the returned shop list replaces both the list field and the adapter's data in a
 * two-column grid. An empty result shows the at_sousuo_nolist text. Tapping a result opens
 * AT_Shop_Item_Activity with the shopId and remarkUrl extras that activity reads.
 */
package com.example.cjn.myapplication.Activity.Shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Adapter.AT_Home_FuJin_Adapter;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Entry.AT_Shop_List_Eentry;
import com.example.cjn.myapplication.OKHttpUtils.API;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.ErrorBean;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.AT_Toast;
import com.example.cjn.myapplication.Utils.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 搜索店铺及商品：当前城市（aip）里店名或商品名含关键字的商家
 */
public class AT_SouSuo_Activity extends BaseActivity {

    @BindView(R.id.at_sousuo_et)
    EditText at_sousuo_et;
    @BindView(R.id.at_sousuo_recy)
    RecyclerView at_sousuo_recy;
    @BindView(R.id.at_sousuo_nolist)
    TextView at_sousuo_nolist;

    /**
     * Set only from the "aip" extra and sent unchanged with every search.
     */
    public String aip = "";
    AT_Home_FuJin_Adapter adapter;
    /**
     * Replaced by each response; the click listener indexes this field, so it has to stay the same
     * list the adapter shows.
     */
    List<AT_Shop_List_Eentry.DataBean.LocalShopInfoBean.OtherShopsVOListBean> list = new ArrayList<>();

    /**
     * Starts this screen with aip in the extras and a slide-in from the right;
     * overridePendingTransition is why the caller is typed as an Activity.
     */
    public static void newInstance(Activity context, String aip) {
        Bundle bundle = new Bundle();
        bundle.putString("aip", aip);
        Intent intent = new Intent(context, AT_SouSuo_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_sousuo;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        aip = getIntent().getExtras().getString("aip");
        adapter = new AT_Home_FuJin_Adapter(this);
        at_sousuo_recy.setLayoutManager(new GridLayoutManager(this, 2));
        at_sousuo_recy.setAdapter(adapter);
        adapter.setonItemClick(new AT_Home_FuJin_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // "" + turns each value into a string before it goes into the bundle.
                bundle.putString("shopId", "" + list.get(position).getShopId());
                bundle.putString("remarkUrl", "" + list.get(position).getRemarkUrl());
                Intent intent = new Intent(AT_SouSuo_Activity.this, AT_Shop_Item_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }
        });
        at_sousuo_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action runs the query, and returning true consumes it; other
                // editor actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Api_search();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.at_title_back, R.id.at_sousuo_btn})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_sousuo_btn:
                Api_search();
                break;
        }
    }

    public void Api_search() {
        String keyword = at_sousuo_et.getText().toString().trim();
        // A keyword that is blank after trimming shows a toast and sends no request, so no loading
        // dialog is opened.
        if (keyword.equals("")) {
            AT_Toast.AT_Toast("请输入店铺或商品名称");
            return;
        }
        // The keyboard is hidden before the loading dialog appears, so it does not cover the
        // results.
        hideInput();
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("aip", "" + aip);
        map.put("keyword", keyword);
        OkhttpUtil.okHttpPost(API.search, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                AT_Shop_List_Eentry entry = new Gson().fromJson(response, AT_Shop_List_Eentry.class);
                // The matching shops come from data.localShopInfo.otherShopsVOList in the
                // response.
                list = entry.getData().getLocalShopInfo().getOtherShopsVOList();
                adapter.setmList(list);
                // Zero matches shows the empty-state text; one or more matches hides it.
                at_sousuo_nolist.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void Errordata(String msg) {
                DismissLoadDialog();
                errorBean = new Gson().fromJson(msg, ErrorBean.class);
                AT_Toast.AT_Toast(errorBean.getMsg() + "");
            }
        });
    }
}

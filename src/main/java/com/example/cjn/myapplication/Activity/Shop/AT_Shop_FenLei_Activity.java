/*
 * Shows a paged two-column list of shops for one menu, driven by the refresh layout. newInstance
 * packs aip, menuId and name into extras; initView reads them, wires the adapter and listeners,
 * and autoRefresh triggers the first load. Pull-down resets page and list, and pull-up increases
 * page. Each response appends to the shared list and hands it to the adapter, so list and page
 * should change only through these paths.
 */
package com.example.cjn.myapplication.Activity.Shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 分类：当前城市（aip）里属于菜单 menuId 的商家，标题为菜单名称；下拉刷新、上拉翻页
 */
public class AT_Shop_FenLei_Activity extends BaseActivity {

    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.at_fenlei_recy)
    RecyclerView at_fenlei_recy;
    @BindView(R.id.at_fenlei_nolist)
    TextView at_fenlei_nolist;

    /**
     * City value from the extras, sent as aip on every page request.
     */
    public String aip = "";
    public String menuId = "";
    public String name = "";
    /**
     * 1-based page number sent to the server; after two pull-ups it is 3.
     */
    int page = 1;
    AT_Home_FuJin_Adapter adapter;
    /**
     * Item clicks index into this list, so it must hold the same rows in the same order as the
     * adapter shows.
     */
    List<AT_Shop_List_Eentry.DataBean.LocalShopInfoBean.OtherShopsVOListBean> list = new ArrayList<>();

    /**
     * Starts the screen with its three extras and a slide-in transition, which is why the caller
     * must be an Activity.
     */
    public static void newInstance(Activity context, String aip, String menuId, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("aip", aip);
        bundle.putString("menuId", menuId);
        bundle.putString("name", name);
        Intent intent = new Intent(context, AT_Shop_FenLei_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_shop_fenlei;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        // The extras come from newInstance; getExtras() is used directly, so starting the screen
        // without them fails.
        aip = getIntent().getExtras().getString("aip");
        menuId = getIntent().getExtras().getString("menuId");
        name = getIntent().getExtras().getString("name");
        at_title_tv.setText("" + name);

        adapter = new AT_Home_FuJin_Adapter(this);
        // Two shops per row.
        at_fenlei_recy.setLayoutManager(new GridLayoutManager(this, 2));
        at_fenlei_recy.setAdapter(adapter);
        adapter.setonItemClick(new AT_Home_FuJin_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // The tapped row's shop id and remark URL go to AT_Shop_Item_Activity as strings;
                // a null value becomes the text null.
                bundle.putString("shopId", "" + list.get(position).getShopId());
                bundle.putString("remarkUrl", "" + list.get(position).getRemarkUrl());
                Intent intent = new Intent(AT_Shop_FenLei_Activity.this, AT_Shop_Item_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }
        });
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(true));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data state, so pull-up works again after an earlier last
                // page.
                smartRefreshLayout.resetNoMoreData();
                // Emptying the list before the request makes the response's rows replace the old
                // ones instead of extending them.
                list.clear();
                page = 1;
                Api_getCategory();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Asks for the next page: with page 1 loaded this requests page 2, and the
                // response is appended.
                page = page + 1;
                Api_getCategory();
            }
        });
        // autoRefresh fires the refresh listener above, which makes the first request with page 1.
        smartRefreshLayout.autoRefresh();
    }

    @OnClick({R.id.at_title_back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
        }
    }

    /**
     * The one loader behind both refresh and load-more; the list and page fields decide which rows
     * it fetches and where they land.
     */
    public void Api_getCategory() {
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("aip", "" + aip);
        map.put("menuId", "" + menuId);
        // The page is sent as a string, like the other parameters.
        map.put("page", "" + page);
        OkhttpUtil.okHttpPost(API.getCategory, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // Both finish calls run because one callback serves refresh and load-more,
                // whichever started the request.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
            }

            @Override
            public void onResponse(String response) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                AT_Shop_List_Eentry entry = new Gson().fromJson(response, AT_Shop_List_Eentry.class);
                // Appends this page; on a refresh the list was cleared first, so it then holds
                // only page 1.
                list.addAll(entry.getData().getLocalShopInfo().getOtherShopsVOList());
                // The same list object is handed to the adapter each time.
                adapter.setmList(list);
                // The empty message shows only when no rows have been loaded across all pages.
                at_fenlei_nolist.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                // isLast equal to 1 marks the final page and blocks further load-more until the
                // next refresh resets it.
                if (entry.getData().getLocalShopInfo().getIsLast() == 1) {
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();
                }
            }

            @Override
            public void Errordata(String msg) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                // The error body is parsed into the inherited errorBean and its msg is shown.
                errorBean = new Gson().fromJson(msg, ErrorBean.class);
                AT_Toast.AT_Toast(errorBean.getMsg() + "");
            }
        });
    }
}

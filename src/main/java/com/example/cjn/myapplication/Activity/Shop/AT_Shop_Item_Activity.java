/*
 * Shows one shop's page: initView reads the shopId and remarkUrl extras, loads remarkUrl into a
 * JavaScript-enabled WebView, wires a horizontal and a vertical list that use the same adapter
 * class, and calls Api_getShopInfo. Each successful response replaces entry. The name, sales,
 * hours and address texts, both lists, and the address and phone buttons all read from entry.
 * Pull-to-refresh reruns the same request. showItems recomputes the vertical slice whenever data
 * arrives or the expand toggle flips. A tap on an item in either list opens
 * AT_Shop_XiangQing_Activity with that item's id.
 */
package com.example.cjn.myapplication.Activity.Shop;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Adapter.AT_Shop_Item_Adapter;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Entry.AT_Shop_Info_Entry;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 店铺页：extras shopId、remarkUrl（备注说明 H5）。店铺信息与商品来自 getShopInfo，
 * 热销横排、商品竖排（默认前 3 件，点“查看全部”展开），点商品进商品详情
 */
public class AT_Shop_Item_Activity extends BaseActivity {

    @BindView(R.id.at_shop_item_web)
    WebView at_shop_item_web;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.at_shop_item_name)
    TextView at_shop_item_name;
    @BindView(R.id.at_shop_item_xiaoliang)
    TextView at_shop_item_xiaoliang;
    @BindView(R.id.at_shop_item_time)
    TextView at_shop_item_time;
    @BindView(R.id.at_shop_item_address)
    TextView at_shop_item_address;
    @BindView(R.id.at_shop_item_listsize)
    TextView at_shop_item_listsize;
    @BindView(R.id.at_shop_item_recy)
    RecyclerView at_shop_item_recy;
    @BindView(R.id.at_shop_heng_recy)
    RecyclerView at_shop_heng_recy;

    public String shopId = "";
    public String remarkUrl = "";
    /**
     * Starts empty and is replaced as a whole by each getShopInfo response; onclick and the item
     * click listeners read whichever response came last.
     */
    AT_Shop_Info_Entry entry = new AT_Shop_Info_Entry();
    AT_Shop_Item_Adapter heng_adapter;
    AT_Shop_Item_Adapter item_adapter;
    /**
     * The slice the vertical adapter is showing, either the full item list or its first SHOW_SIZE
     * entries; the vertical click listener indexes into this, so tapped positions always match the
     * rows on screen.
     */
    List<AT_Shop_Info_Entry.DataBean.ShopInfoBean.ItemsListBean> item_list = new ArrayList<>();
    /**
     * 竖排是否展开全部商品
     */
    boolean showAll = false;
    static final int SHOW_SIZE = 3;

    @Override
    public int getLayoutId() {
        return R.layout.at_shop_item;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        // Callers such as AT_SouSuo_Activity put both keys as strings in the extras bundle.
        shopId = getIntent().getExtras().getString("shopId");
        remarkUrl = getIntent().getExtras().getString("remarkUrl");
        at_shop_item_web.getSettings().setJavaScriptEnabled(true);
        at_shop_item_web.loadUrl("" + remarkUrl);

        heng_adapter = new AT_Shop_Item_Adapter(this, R.layout.at_shop_heng_item);
        at_shop_heng_recy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        at_shop_heng_recy.setAdapter(heng_adapter);
        item_adapter = new AT_Shop_Item_Adapter(this, R.layout.at_shop_item_item);
        at_shop_item_recy.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the vertical list does not scroll on its own and moves with
        // the surrounding pull-to-refresh container.
        at_shop_item_recy.setNestedScrollingEnabled(false);
        at_shop_item_recy.setAdapter(item_adapter);
        heng_adapter.setonItemClick(new AT_Shop_Item_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                // The horizontal adapter was given the full getItemsList(), so its position
                // indexes that list directly.
                AT_Shop_XiangQing_Activity.newInstance(AT_Shop_Item_Activity.this, entry.getData().getShopInfo().getItemsList().get(position).getItemsId());
            }
        });
        item_adapter.setonItemClick(new AT_Shop_Item_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                AT_Shop_XiangQing_Activity.newInstance(AT_Shop_Item_Activity.this, item_list.get(position).getItemsId());
            }
        });

        smartRefreshLayout.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(true));
        // Only pull-down refresh is used; the page has no paging.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Api_getShopInfo();
            }
        });
        // The loading dialog is shown only for the first load; later refreshes rely on the refresh
        // header, and every callback dismisses the dialog either way.
        ShowLoadDialog();
        Api_getShopInfo();
    }

    @OnClick({R.id.at_title_back, R.id.at_shop_item_address, R.id.at_shop_item_listsize, R.id.at_shop_item_timecilick, R.id.at_shop_phone})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_shop_item_address://地图导航
                // A geo URI with 0,0 and a q parameter asks a map app to search for the encoded
                // address text.
                startOutside(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(entry.getData().getShopInfo().getAddress()))));
                break;
            case R.id.at_shop_phone://拨打店铺电话
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call.
                startOutside(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + entry.getData().getShopInfo().getPhone())));
                break;
            case R.id.at_shop_item_timecilick://营业时间展开 / 收起
                // Toggles the hours text: when it is held to one line (getMaxLines() is 1) this
                // passes false and expands it, otherwise it passes true and collapses it to one
                // line.
                at_shop_item_time.setSingleLine(at_shop_item_time.getMaxLines() != 1);
                break;
            case R.id.at_shop_item_listsize://全部商品展开 / 收起
                showAll = !showAll;
                showItems();
                break;
        }
    }

    /**
     * Opens another app; when no installed app handles the intent, ActivityNotFoundException is
     * caught and a toast is shown instead of crashing.
     */
    private void startOutside(Intent intent) {
        try {
            startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            AT_Toast.AT_Toast("未找到可用的应用");
        }
    }

    /**
     * 竖排商品：收起时前 SHOW_SIZE 件
     */
    public void showItems() {
        List<AT_Shop_Info_Entry.DataBean.ShopInfoBean.ItemsListBean> all = entry.getData().getShopInfo().getItemsList();
        // Example with 5 items: collapsed gives subList(0, 3), which is a view over the same list
        // rather than a copy; expanded, or with 3 or fewer items, the whole list is used.
        item_list = showAll || all.size() <= SHOW_SIZE ? all : all.subList(0, SHOW_SIZE);
        item_adapter.setmList(item_list);
        if (all.size() <= SHOW_SIZE) {
            at_shop_item_listsize.setText("共" + all.size() + "件商品");
        } else {
            // Concatenation binds tighter than ?:, so collapsed with 5 items shows "查看全部5件商品" and
            // expanded shows "收起"; with 3 or fewer, e.g. 2, the label is "共2件商品" and toggling
            // changes nothing visible.
            at_shop_item_listsize.setText(showAll ? "收起" : "查看全部" + all.size() + "件商品");
        }
    }

    public void Api_getShopInfo() {
        HashMap<String, String> map = new HashMap<>();
        // Each request carries a fresh random value under key16 alongside the shop id.
        map.put("key16", Utils.getRandomValue());
        map.put("shopId", "" + shopId);
        OkhttpUtil.okHttpPost(API.getShopInfo, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                // The failure and error paths also end the refresh animation, so a failed
                // pull-down never leaves the header spinning.
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                smartRefreshLayout.finishRefresh();
                entry = new Gson().fromJson(response, AT_Shop_Info_Entry.class);
                AT_Shop_Info_Entry.DataBean.ShopInfoBean shop = entry.getData().getShopInfo();
                at_shop_item_name.setText(shop.getShopName() + "");
                at_shop_item_xiaoliang.setText("已售" + shop.getSales());
                at_shop_item_time.setText("营业时间：" + shop.getBusinessTime());
                at_shop_item_address.setText(shop.getAddress() + "");
                // The horizontal list gets every item, while the vertical list goes through
                // showItems; showAll is not reset, so the expand state survives a refresh.
                heng_adapter.setmList(shop.getItemsList());
                showItems();
            }

            @Override
            public void Errordata(String msg) {
                DismissLoadDialog();
                smartRefreshLayout.finishRefresh();
                // errorBean is a field inherited from BaseActivity; the server's message is shown
                // as a toast.
                errorBean = new Gson().fromJson(msg, ErrorBean.class);
                AT_Toast.AT_Toast(errorBean.getMsg() + "");
            }
        });
    }
}

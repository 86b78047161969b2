/*
 * Shows the detail page for one shop item. The item id arrives in the launching intent; initView
 * sets up the status bar, the title and two lists, then requests the item from the server and
 * fills the page from the reply. The parsed reply is kept in entry, and the buying click reads the
 * shop and item names from it to start the order confirmation screen. Two fields of the reply hold
 * JSON arrays as text and are parsed a second time into the lists shown by the two adapters. A
 * load dialog is shown for the request and dismissed in each of its three callbacks.
 */
package com.example.cjn.myapplication.Activity.Shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Adapter.AT_Shop_XQ_JieShao_Adapter;
import com.example.cjn.myapplication.Adapter.AT_Shop_XQ_XuZhi_Adapter;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Entry.AT_Shop_JieShao;
import com.example.cjn.myapplication.Entry.AT_Shop_XiangQing_Entry;
import com.example.cjn.myapplication.Entry.AT_Shop_XuZhi;
import com.example.cjn.myapplication.OKHttpUtils.API;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class AT_Shop_XiangQing_Activity extends BaseActivity {

    @BindView(R.id.at_title_tv)
    TextView at_title_tv;

    @BindView(R.id.at_shop_list1_name)
    TextView at_shop_list1_name;
    @BindView(R.id.at_shop_list1_shop_name)
    TextView at_shop_list1_shop_name;
    @BindView(R.id.at_shop_list1_money)
    TextView at_shop_list1_money;
    @BindView(R.id.at_shop_list1_tag1)
    TextView at_shop_list1_tag1;

    @BindView(R.id.at_shop_xq_money)
    TextView at_shop_xq_money;
    @BindView(R.id.at_shop_xq_zhe)
    TextView at_shop_xq_zhe;
    @BindView(R.id.at_shop_xq_allmoney)
    TextView at_shop_xq_allmoney;

    @BindView(R.id.at_shop_xiangqing_jieshao_recy)
    RecyclerView at_shop_xiangqing_jieshao_recy;
    AT_Shop_XQ_JieShao_Adapter at_shop_jiesao_atapter;
    List<AT_Shop_JieShao>  jieshao_list = new ArrayList<>();

    @BindView(R.id.at_shop_xiangqing_xuzhi_recy)
    RecyclerView at_shop_xiangqing_xuzhi_recy;
    AT_Shop_XQ_XuZhi_Adapter at_shop_xuzhi_atapter;
    List<AT_Shop_XuZhi> xuzhi_list = new ArrayList<>();

    /**
     * Filled from the intent extra in initView; sent as itemsId to the server and passed on as
     * itemSpecId when buying.
     */
    public String itemId="";
    /**
     * Replaced wholesale by each parsed response.
     */
    AT_Shop_XiangQing_Entry entry = new AT_Shop_XiangQing_Entry();

    /**
     * Starts this screen with the item id under the key itemId, the same key initView reads it
     * back from.
     */
    public static void newInstance(Activity context, String itemID) {
        Bundle bundle = new Bundle();
        bundle.putString("itemId",itemID);
        Intent intent = new Intent(context, AT_Shop_XiangQing_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.at_shop_xiangqing;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();

        itemId=getIntent().getExtras().getString("itemId");

        at_title_tv.setText(R.string.at_shop_xiangqing);

        // initAll must run before the request so that both adapters exist when onResponse calls
        // setmList on them.
        initAll();

        Api_getShopInfo();
    }

    public void initAll(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        at_shop_xiangqing_jieshao_recy.setLayoutManager(linearLayoutManager);
        at_shop_jiesao_atapter = new AT_Shop_XQ_JieShao_Adapter(this);
        at_shop_xiangqing_jieshao_recy.setAdapter(at_shop_jiesao_atapter);
        // Turning off nested scrolling leaves this list to move with its scrolling parent rather
        // than scroll on its own.
        at_shop_xiangqing_jieshao_recy.setNestedScrollingEnabled(false);

        // Each RecyclerView gets its own LinearLayoutManager, since one layout manager can be
        // attached to only one RecyclerView at a time.
        LinearLayoutManager linearLayoutManagerr = new LinearLayoutManager(this);
        at_shop_xiangqing_xuzhi_recy.setLayoutManager(linearLayoutManagerr);
        at_shop_xuzhi_atapter = new AT_Shop_XQ_XuZhi_Adapter(this);
        at_shop_xiangqing_xuzhi_recy.setAdapter(at_shop_xuzhi_atapter);
        at_shop_xiangqing_xuzhi_recy.setNestedScrollingEnabled(false);

    }

    @OnClick({R.id.at_title_back,R.id.at_sho_xq_buying})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.at_title_back:
                finish();
                break;

            case R.id.at_sho_xq_buying:
                Bundle bundle=new Bundle();
                // Prefixing with the empty string turns each value into a String; for example a
                // shop name of null becomes the four-letter text null.
                bundle.putString("itemSpecId",""+itemId);
                bundle.putString("items_shop_name",""+entry.getData().getShopVIPCardVO().getShopName());
                bundle.putString("items_item_name",""+entry.getData().getShopVIPCardVO().getItemName());

                Intent intent=new Intent(AT_Shop_XiangQing_Activity.this, AT_Confirm_Order_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                // Called right after startActivity so the new screen enters with these animations
                // instead of the default transition.
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
        }
    }

    public void Api_getShopInfo() {
        ShowLoadDialog();
        HashMap<String, String> requestBody_map = new HashMap<String, String>();
        // A fresh random value is generated for every request and sent as key16 alongside the item
        // id.
        String key = Utils.getRandomValue();
        requestBody_map.put("key16", key);
        requestBody_map.put("itemsId", itemId);

        // Every callback dismisses the load dialog first, so the dialog closes whether the request
        // fails, reports an error or succeeds.
        OkhttpUtil.okHttpPost(API.getIteamsInfo, requestBody_map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // The response replaces entry, which the buying click reads later.
                entry = gson.fromJson(response.toString(), AT_Shop_XiangQing_Entry.class);

                // Appending the empty string makes each value a String, so setText takes the text
                // overload even when a getter returns a number.
                at_shop_list1_name.setText(entry.getData().getShopVIPCardVO().getItemName()+"");
                at_shop_list1_shop_name.setText(entry.getData().getShopVIPCardVO().getShopName()+"");
                at_shop_list1_money.setText(entry.getData().getShopVIPCardVO().getPriceDiscount()+"");
                // The tag is shown only when both value and code are non-empty; with a null value
                // neither branch runs and the tag keeps its current visibility.
                if(entry.getData().getShopVIPCardVO().getValue()!=null){
                    if(!(entry.getData().getShopVIPCardVO().getValue().equals("") || entry.getData().getShopVIPCardVO().getCode() == null || entry.getData().getShopVIPCardVO().getCode().equals(""))){
                        at_shop_list1_tag1.setVisibility(View.VISIBLE);
                        at_shop_list1_tag1.setText(entry.getData().getShopVIPCardVO().getValue()+"");
                        GradientDrawable bgShape = new GradientDrawable();//实例化一个shape
                        bgShape.setCornerRadius(15);  //设置圆角
                        // code must be a colour string that Color.parseColor accepts, for example
                        // #FF8800.
                        bgShape.setColor(Color.parseColor(entry.getData().getShopVIPCardVO().getCode()+""));  //颜色
                        at_shop_list1_tag1.setBackground(bgShape);
                    }else{
                        at_shop_list1_tag1.setVisibility(View.GONE);
                    }
                }
                    // 首先获得集合的类型
                    jieshao_list = gson.fromJson(entry.getData().getShopVIPCardVO().getContent(), new TypeToken<List<AT_Shop_JieShao>>() {
                    }.getType());
                    // content holds a JSON array as text; the TypeToken keeps the element type
                    // through erasure so Gson builds a list of AT_Shop_JieShao, which replaces the
                    // adapter's data.
                    at_shop_jiesao_atapter.setmList(jieshao_list);
                // 首先获得集合的类型
                    xuzhi_list = gson.fromJson(entry.getData().getShopVIPCardVO().getSellRemark(), new TypeToken<List<AT_Shop_XuZhi>>() {
                    }.getType());
                    // The same pattern for sellRemark, parsed into AT_Shop_XuZhi entries.
                    at_shop_xuzhi_atapter.setmList(xuzhi_list);

                    at_shop_xq_money.setText(entry.getData().getShopVIPCardVO().getPriceDiscount()+"");
                    // The original price is painted struck through beside the discounted price.
                    at_shop_xq_allmoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);   //原价加删除线
                    at_shop_xq_allmoney.setText("原价￥"+entry.getData().getShopVIPCardVO().getPriceNormal()+"");
                    // The rate is followed by a one-character suffix, so a rate of 8.5 shows as
                    // 8.5 and then that character.
                    at_shop_xq_zhe.setText(entry.getData().getShopVIPCardVO().getRate()+"折");

            }

            @Override
            public void Errordata(String Error) {
                DismissLoadDialog();
            }
        });
    }
}

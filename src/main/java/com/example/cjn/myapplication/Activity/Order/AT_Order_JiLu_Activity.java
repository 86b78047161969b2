/*
 * Shows the sell records of an order, which the caller passes in as a serialized list under the
 * extra "list". initView reads that list back and decides which of two containers to show: the
 * RecyclerView section fed by AT_Shop_JiLu_Adapter, or an empty-state layout. The back arrow only
 * finishes the activity. Butter Knife fills the bound views before initView reads them.
 */
package com.example.cjn.myapplication.Activity.Order;

import android.annotation.SuppressLint;
import android.content.Context;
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

import com.example.cjn.myapplication.Adapter.AT_Shop_JiLu_Adapter;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Entry.AT_Order_XiangQing_Entry;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.LogE;
import com.gyf.immersionbar.ImmersionBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 记录
 */
public class AT_Order_JiLu_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_order_jelu_reyc)
    RecyclerView at_order_jelu_reyc;
    @BindView(R.id.at_order_nolist)
    LinearLayout at_order_nolist;
    @BindView(R.id.at_new_list)
    LinearLayout at_new_list;
    AT_Shop_JiLu_Adapter adapter;
    /**
     * Replaced in initView by the list from the intent, so this empty list only matters until
     * initView runs.
     */
    List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.OrderSellRecordVOListBean> list = new ArrayList<>();


    /**
     * The list is cast to Serializable and put in a Bundle under "list", so the list
     * implementation and its elements must be serializable.
     */
    public static void newInstance(Context context,List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.OrderSellRecordVOListBean> list) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) list);
        Intent intent = new Intent(context, AT_Order_JiLu_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.at_order_jilu;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initView() {
        ImmersionBar
                .with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        at_title_tv.setText(R.string.at_order_jilu);
        // Reads back the same "list" key that newInstance wrote.
        list = (List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.OrderSellRecordVOListBean>) this.getIntent().getSerializableExtra("list");
        // An empty list shows the empty-state layout. A list of exactly one record with an empty
        // sell time is also treated as empty. Every other case fills the RecyclerView.
        if (list.size()>0){
            if (list.size()==1){
                // A one-element list whose sell time is an empty string is handled like having no
                // records.
                if (list.get(0).getSellTime().equals("")){
                    at_new_list.setVisibility(View.GONE);
                    at_order_nolist.setVisibility(View.VISIBLE);
                }else {
                    LogE.LogE("传过来的集合" + list.size());
                    LinearLayoutManager manager = new LinearLayoutManager(this);
                    at_order_jelu_reyc.setLayoutManager(manager);
                    adapter = new AT_Shop_JiLu_Adapter(this);
                    at_order_jelu_reyc.setAdapter(adapter);
                    at_order_jelu_reyc.setNestedScrollingEnabled(false);
                    adapter.setmList(list);
                    at_new_list.setVisibility(View.VISIBLE);
                    at_order_nolist.setVisibility(View.GONE);

                }
            }else {
                // Two or more records are always shown, without checking any sell time.
                LogE.LogE("传过来的集合" + list.size());
                LinearLayoutManager manager = new LinearLayoutManager(this);
                at_order_jelu_reyc.setLayoutManager(manager);
                adapter = new AT_Shop_JiLu_Adapter(this);
                at_order_jelu_reyc.setAdapter(adapter);
                at_order_jelu_reyc.setNestedScrollingEnabled(false);
                adapter.setmList(list);
                at_new_list.setVisibility(View.VISIBLE);
                at_order_nolist.setVisibility(View.GONE);

            }

        }else {
            // No records at all: hide the list section and show the empty-state view.
            at_new_list.setVisibility(View.GONE);
            at_order_nolist.setVisibility(View.VISIBLE);
        }




    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
               finish();
                break;
        }
    }
}

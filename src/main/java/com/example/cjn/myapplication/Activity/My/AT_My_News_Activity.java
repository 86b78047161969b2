/*
 * Shows the user's message list. initView sets up a RecyclerView with AT_My_News_Adapter and then
 * starts the Api_msgCenter request. The response is parsed with Gson into AT_My_News_Entry, its
 * message list is handed to the adapter, and either the list container or the empty-state
 * container is shown. Tapping any item opens AT_Web_Activity with a fixed URL and title.
 */
package com.example.cjn.myapplication.Activity.My;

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

import com.example.cjn.myapplication.Activity.AT_Web_Activity;
import com.example.cjn.myapplication.Adapter.AT_My_News_Adapter;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Entry.AT_My_News_Entry;
import com.example.cjn.myapplication.OKHttpUtils.API;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * describe ： 我的消息
 */
public class AT_My_News_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_order_jelu_reyc)
    RecyclerView at_order_jelu_reyc;
    @BindView(R.id.at_order_nolist)
    LinearLayout at_order_nolist;
    @BindView(R.id.at_new_list)
    LinearLayout at_new_list;
    AT_My_News_Adapter adapter;
    @Override
    public int getLayoutId() {
        return R.layout.at_news_list;
    }

    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_My_News_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        at_title_tv.setText(R.string.at_my_newstitle);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        at_order_jelu_reyc.setLayoutManager(manager);
        // The adapter starts empty; rows appear only after Api_msgCenter calls setmList.
        adapter = new AT_My_News_Adapter(this);
        at_order_jelu_reyc.setAdapter(adapter);
        // Turning off nested scrolling lets an outer scrolling parent, if there is one, take the
        // scroll gestures instead of the RecyclerView.
        at_order_jelu_reyc.setNestedScrollingEnabled(false);
        adapter.setonItemClick(new AT_My_News_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("url","https://map.baidu.com/@12959238.56,4825347.47,12z");
                bundle.putString("title","详情");
                Intent intent = new Intent(AT_My_News_Activity.this,AT_Web_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                // The custom enter and exit animations replace the default transition to the web
                // page.
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }
        });
        Api_msgCenter();
    }
    @OnClick({R.id.at_title_back})
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;

        }
    }
    /**
     * Both fields are replaced wholesale on each successful response.
     */
    AT_My_News_Entry entry  = new AT_My_News_Entry();
    List<AT_My_News_Entry.DataBean.MsgListBean>list = new ArrayList<>();
    /**
     * 消息中心
     */
    public void Api_msgCenter(){
        // Every path out of the request dismisses the loading dialog: failure, error data and
        // response.
        ShowLoadDialog();
        HashMap<String, String> maps = new HashMap<>();
        // The only parameter sent is a fresh value from Utils.getRandomValue under key16.
        maps.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost(API.msgCenter, maps, new CallBackUtil.CallBackString() {
            @SuppressLint("WrongConstant")
            @Override
            public void onFailure(Call call, Exception e) {
                // A network failure and an error payload both show the empty-state view and hide
                // the list.
                DismissLoadDialog();
                at_order_nolist.setVisibility(View.VISIBLE);
                at_new_list.setVisibility(View.GONE);
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                entry = gson.fromJson(response.toString(),AT_My_News_Entry.class);
                // Assumes the parsed entry has a data object; its message list may still be null.
                list = entry.getData().getMsgList();
                // When the list is null, neither container changes visibility, so the layout's
                // initial state stays. A list with entries shows it; an empty list shows the
                // empty-state view.
                if (list != null){
                    if (list.size() > 0){
                        adapter.setmList(list);
                        at_new_list.setVisibility(View.VISIBLE);
                        at_order_nolist.setVisibility(View.GONE);
                    }else {
                        at_new_list.setVisibility(View.GONE);
                        at_order_nolist.setVisibility(View.VISIBLE);
                    }
                }
            }

            @SuppressLint("WrongConstant")
            @Override
            public void Errordata(String error) {
                DismissLoadDialog();
                at_new_list.setVisibility(View.GONE);
                at_order_nolist.setVisibility(View.VISIBLE);
            }
        });
    }


}

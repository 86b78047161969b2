/*
 * Shows a home screen that posts a refresh request as soon as it is set up and fills two TextViews
 * with the usable and total credit amounts parsed from the JSON reply. A loading dialog opens
 * before the request and is closed in each of the three callbacks. One button returns to an
 * existing MainActivity, clearing the screens above it, and closes this screen. The other opens
 * AT_My_JieKuan_Activity on top of this one.
 */
package com.example.cjn.myapplication.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Activity.HuanKuan.AT_My_JieKuan_Activity;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Entry.AT_Home_Entry;
import com.example.cjn.myapplication.MainActivity;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.Utils;
import com.example.cjn.myapplication.OKHttpUtils.API;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import okhttp3.Call;

public class AT_Home_Activity extends BaseActivity {

    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_home_money)
    TextView at_home_money;
    @BindView(R.id.at_home_moneyall)
    TextView at_home_moneyall;

    AT_Home_Entry at_home_entry = new AT_Home_Entry();

    /**
     * Starts this screen from any Context with an empty extras bundle. No flags are set, so the
     * caller stays on the back stack.
     */
    public static void newInstance(Context mContext) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(mContext, AT_Home_Activity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        //状态栏 title
        at_title_tv.setText(R.string.app_name);

        // Runs last in setup. Its response callback writes into at_home_money and
        // at_home_moneyall, so those views must already be bound.
        Api_refresh();
    }

    @OnClick({R.id.at_main_jiekuan, R.id.at_main_huankuan})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_main_jiekuan:
                //借款
                Intent intent0 = new Intent();
                intent0.setClass(AT_Home_Activity.this, MainActivity.class);
                intent0.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//setFlags 这个方法设置标志的同时会删除之前设置的所有标志；addFlags 这方法只是添加标志
                // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward and removes
                // everything above it, reusing that instance instead of recreating it.
                intent0.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent0);
                // Finishes this screen explicitly, so it is also gone if MainActivity was not
                // below it in the task.
                finish();
                break;
            case R.id.at_main_huankuan: //还款
                // Opened on top of this screen, so pressing back returns here.
                AT_My_JieKuan_Activity.newInstance(AT_Home_Activity.this);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_home;
    }

    public void Api_refresh() {
        final HashMap<String, String> map = new HashMap<>();  //post请求参数
        // Every callback path must call DismissLoadDialog, or the dialog stays on screen.
        ShowLoadDialog();
        map.put("key16", Utils.getRandomValue());

        OkhttpUtil.okHttpPost(API.refresh, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // Replaces the field's initial empty entry with the parsed one.
                at_home_entry = gson.fromJson(response.toString(), AT_Home_Entry.class);
                // Appending "" turns the amount into a String, so the CharSequence overload of
                // setText is used.
                at_home_money.setText(at_home_entry.getData().getCreditInfo().getUsableAmount() + "");
                at_home_moneyall.setText(at_home_entry.getData().getCreditInfo().getCreditAmount() + "");
            }

            @Override
            public void Errordata(String response) {
                DismissLoadDialog();
            }
        });
    }
}

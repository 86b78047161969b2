/*
 * Shows the order list as three swipeable pages of AT_Order_Fragment, with a FixedIndicatorView
 * tab strip kept in sync with a ViewPager through IndicatorViewPager. initView styles the status
 * bar, sets the title and then builds the pages. The back arrow and the hardware back key both set
 * two flags in Constant and bring MainActivity forward, so they share the same exit path. The
 * fields marked @BindView are filled by the matching ViewBinding before initView uses them.
 */
package com.example.cjn.myapplication.Activity.Order;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Adapter.HuanKuan.HJ_Writer_My_Adapter;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Constant;
import com.example.cjn.myapplication.Fragment.Order.AT_Order_Fragment;
import com.example.cjn.myapplication.MainActivity;
import com.example.cjn.myapplication.R;
import com.gyf.immersionbar.ImmersionBar;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部订单
 */
public class AT_Order_Activity extends BaseActivity {

    @BindView(R.id.at_order_title)
    FixedIndicatorView at_order_title;
    @BindView(R.id.at_order_vp)
    ViewPager at_order_vp;
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;

    /**
     * Tab titles, matched by index to the fragments that initvpfragment adds, so both must keep
     * the same order and count.
     */
    String[] CONTENT = new String[]{"全部", "可使用", "已使用"};
    private IndicatorViewPager indicatorViewPager;
    HJ_Writer_My_Adapter adapter;
    List<Fragment> fragmentList = new ArrayList<>();


    float unSelectSize = 16;
    /**
     * The selected tab text is 1.1875 times the unselected size, so 16 becomes 19.
     */
    float selectSize = unSelectSize * 1.1875f;

    /**
     * Starts the activity with an empty Bundle as extras, so no arguments reach it.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_Order_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_order;
    }

    @Override
    public void initView() {
        ImmersionBar
                .with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        at_title_tv.setText(R.string.at_order_title);
        initvpfragment();
    }

    /**
     * Handles clicks forwarded by the binding: the back arrow exits to MainActivity, and a title
     * click does nothing.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back, R.id.at_title_tv})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                // These static flags are set before MainActivity is started, so it finds them
                // already changed when it resumes.
                Constant.Mian = 1;
                Constant.login_my = 1;
                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                // CLEAR_TOP together with SINGLE_TOP reuses an existing MainActivity and finishes
                // the activities above it, instead of stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            case R.id.at_title_tv:

                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so the default finish does not run and the user
        // always goes back through MainActivity with the flags set.
        if (event.getAction() == event.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            Constant.Mian = 1;
            Constant.login_my = 1;
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    public void initvpfragment() {
        // Each page gets its own argument string, and the list index decides which tab title it is
        // shown under.
        fragmentList.add(AT_Order_Fragment.newInstance(""));
        fragmentList.add(AT_Order_Fragment.newInstance("00"));
        fragmentList.add(AT_Order_Fragment.newInstance("11"));
        // Selected tabs use the first colour and selectSize, and unselected tabs use the second
        // colour and unSelectSize.
        at_order_title.setOnTransitionListener(new OnTransitionTextListener()
                .setColor(ContextCompat.getColor(this, R.color.c006CFF), ContextCompat.getColor(this, R.color.c999999))
                .setSize(selectSize, unSelectSize));

        at_order_title.setScrollBar(new DrawableBar(this, R.drawable.at_jb_c62a5ff_c336cfe_2dp));
        // A limit of 3 keeps all three pages in memory, so swiping between them does not rebuild
        // fragments.
        at_order_vp.setOffscreenPageLimit(3);
        //联动
        indicatorViewPager = new IndicatorViewPager(at_order_title, at_order_vp);
        adapter = new HJ_Writer_My_Adapter(this, getSupportFragmentManager(), CONTENT, fragmentList);
        indicatorViewPager.setAdapter(adapter);

    }






}

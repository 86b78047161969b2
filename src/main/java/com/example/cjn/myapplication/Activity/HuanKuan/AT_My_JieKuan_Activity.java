/*
 * Hosts the user's loans as two swipeable tabs, "repaying" first and "settled" second, each a
 * fragment built once in initView. The tab strip (a FixedIndicatorView) and the ViewPager are
 * joined through an IndicatorViewPager. Its adapter gets the titles in CONTENT and the fragments
 * in fragmentList, so entry i of each must describe the same page. Other screens open this
 * activity through newInstance. initView also stores the instance in the static field
 * at_my_jieKuan_activity.
 */
package com.example.cjn.myapplication.Activity.HuanKuan;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Adapter.HuanKuan.HJ_Writer_My_Adapter;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Fragment.HuanKuan.AT_My_JieKuan_HuanKuan_Fragment;
import com.example.cjn.myapplication.Fragment.HuanKuan.AT_My_JieKuan_JieQing_Fragment;
import com.example.cjn.myapplication.R;
import com.gyf.immersionbar.ImmersionBar;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的借款：还款中、已结清两个页签，各自请求 /repay/cashList
 */
public class AT_My_JieKuan_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.hj_writer_title)
    FixedIndicatorView hj_writer_title;
    @BindView(R.id.hj_writer_vp)
    ViewPager hj_writer_vp;

    /**
     * Set in initView. The repay screens finish it through this field after a repayment.
     */
    public static AT_My_JieKuan_Activity at_my_jieKuan_activity;
    /**
     * Tab titles, in the same order as fragmentList: index 0 is the repaying fragment and index 1
     * the settled fragment.
     */
    String[] CONTENT = new String[]{"还款中", "已结清"};
    List<Fragment> fragmentList = new ArrayList<>();
    private IndicatorViewPager indicatorViewPager;
    HJ_Writer_My_Adapter adapter;
    float unSelectSize = 16;
    /**
     * Text size of the selected tab: 16 × 1.1875 = 19. The active title is drawn 3 units larger
     * than the unselected ones, which stay at 16.
     */
    float selectSize = unSelectSize * 1.1875f;

    /**
     * Opens the screen with an empty extras bundle, because the tabs load their own data and need
     * no arguments.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_My_JieKuan_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_my_jiekuan;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_my_jieKuan_activity = this;
        at_title_tv.setText("我的借款");
        fragmentList.add(AT_My_JieKuan_HuanKuan_Fragment.newInstance());
        fragmentList.add(AT_My_JieKuan_JieQing_Fragment.newInstance());
        // The selected title uses colour c006CFF at selectSize and the others use c999999 at
        // unSelectSize. The DrawableBar set next draws the slider under the current tab.
        hj_writer_title.setOnTransitionListener((new OnTransitionTextListener()).setColor(ContextCompat.getColor(this, R.color.c006CFF), ContextCompat.getColor(this, R.color.c999999)).setSize(selectSize, unSelectSize));
        hj_writer_title.setScrollBar(new DrawableBar(this, R.drawable.at_jb_c62a5ff_c336cfe_2dp));
        // With only two pages, a limit of 2 keeps both fragments in memory, so switching tabs does
        // not destroy and rebuild either of them.
        hj_writer_vp.setOffscreenPageLimit(2);
        indicatorViewPager = new IndicatorViewPager(hj_writer_title, hj_writer_vp);
        // The adapter receives the fragment manager, the titles and the fragments together. Both
        // lists must be filled before this call.
        adapter = new HJ_Writer_My_Adapter(this, getSupportFragmentManager(), CONTENT, fragmentList);
        indicatorViewPager.setAdapter(adapter);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.at_title_back:
                finish();
                break;
        }
    }
}

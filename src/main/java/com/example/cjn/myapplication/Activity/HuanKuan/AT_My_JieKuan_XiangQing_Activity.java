/*
 * Shows one loan's details. initView reads the loan arguments from the intent, decides whether the
 * bottom repay bar appears, and builds two tabs: the repayment-plan fragment and the
 * loan-description fragment for loanNo. Every onResume posts loanNo to API.repayPlan. A successful
 * response replaces entry, fills the amount header and passes the schedule to the plan fragment.
 * The repay button then reads repayWay from that stored entry to choose the next screen, so the
 * button depends on the last response that arrived.
 */
package com.example.cjn.myapplication.Activity.HuanKuan;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Adapter.HuanKuan.HJ_Writer_My_Adapter;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Entry.AT_JieKuan_XiangQing_Entry;
import com.example.cjn.myapplication.Fragment.HuanKuan.AT_HuanKuan_JiHua_Fragment;
import com.example.cjn.myapplication.Fragment.HuanKuan.AT_JieKuanShuoMing_Fragment;
import com.example.cjn.myapplication.OKHttpUtils.API;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.ErrorBean;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.AT_Toast;
import com.example.cjn.myapplication.Utils.StringUtil;
import com.example.cjn.myapplication.Utils.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 借款详情：应还概要与还款计划 (/repay/repayPlan)，借款说明页 (/repay/details)。
 * 还款中的借款（type "1" 且 isRepay）显示立即还款：逾期或本期有账单时进入 AT_HuanKuan_Activity，
 * 没有账单而可结清（isClear "1"）时进入提前还款 AT_HuanKuan_TiQian_Activity。
 */
public class AT_My_JieKuan_XiangQing_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_jiekuan_xiangqing_tile)
    TextView at_jiekuan_xiangqing_tile;
    @BindView(R.id.at_jiekuan_xiangqing_moeny)
    TextView at_jiekuan_xiangqing_moeny;
    @BindView(R.id.at_jiekuan_xiangqing_lx)
    TextView at_jiekuan_xiangqing_lx;//利息
    @BindView(R.id.at_jiekuan_xiangqing_fx)
    TextView at_jiekuan_xiangqing_fx;//罚息
    @BindView(R.id.at_next)
    TextView at_next;
    @BindView(R.id.hj_writer_title33)
    FixedIndicatorView hj_writer_title;
    @BindView(R.id.hj_writer_vp)
    ViewPager hj_writer_vp;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.atyinying)
    RelativeLayout atyinying;

    /**
     * Set in initView. The repay screens finish it through this field after a repayment.
     */
    public static AT_My_JieKuan_XiangQing_Activity at_my_jieKuan_xiangQing_activity;
    /**
     * Tab titles, in the same order as fragmentList: the plan first, the description second.
     */
    String[] CONTENT = new String[]{"还款计划", "借款说明"};
    List<Fragment> fragmentList = new ArrayList<>();
    private IndicatorViewPager indicatorViewPager;
    HJ_Writer_My_Adapter adapter;
    /**
     * Kept in its own field so each repayPlan response can push a new schedule into the plan tab.
     */
    AT_HuanKuan_JiHua_Fragment at_huanKuan_jiHua_fragment;
    float unSelectSize = 16;
    float selectSize = unSelectSize * 1.1875f;
    public String loanNo = "";
    public String type = "";//1 还款中  0 已结清
    public boolean isRepay = false;
    public String channelNo = "";
    /**
     * Checked against "1" only when the current plan has no overdue or current-period bill, to
     * allow early repayment.
     */
    public String isClear = "";
    /**
     * Starts as an empty entry and is replaced wholesale by each repayPlan response.
     */
    AT_JieKuan_XiangQing_Entry entry = new AT_JieKuan_XiangQing_Entry();

    @Override
    public int getLayoutId() {
        return R.layout.at_my_jiekuan_xiangqing;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_my_jieKuan_xiangQing_activity = this;
        at_title_tv.setText("借款详情");
        // The settled tab sends only loanNo and type.
        Bundle bundle = getIntent().getExtras();
        // Defaults of "" and false mean a missing extra makes the later equals checks false
        // instead of throwing. For example, the settled tab sends no isRepay, so isRepay stays
        // false and the repay bar stays hidden.
        loanNo = bundle.getString("loanNo", "");
        type = bundle.getString("type", "");
        isRepay = bundle.getBoolean("isRepay", false);
        channelNo = bundle.getString("channelNo", "");
        isClear = bundle.getString("isClear", "");
        // The bar and its shadow view appear only when type is "1" and isRepay is true. For
        // example, type "1" with isRepay false, or type "0", hides both.
        if (type.equals("1") && isRepay) {
            bottom.setVisibility(View.VISIBLE);
            atyinying.setVisibility(View.VISIBLE);
        } else {
            bottom.setVisibility(View.GONE);
            atyinying.setVisibility(View.GONE);
        }

        at_huanKuan_jiHua_fragment = AT_HuanKuan_JiHua_Fragment.newInstance();
        fragmentList.add(at_huanKuan_jiHua_fragment);
        // The description fragment takes loanNo directly. The plan fragment instead gets its data
        // later through setmList.
        fragmentList.add(AT_JieKuanShuoMing_Fragment.newInstance(loanNo));
        hj_writer_title.setOnTransitionListener((new OnTransitionTextListener()).setColor(ContextCompat.getColor(this, R.color.c006CFF), ContextCompat.getColor(this, R.color.c999999)).setSize(selectSize, unSelectSize));
        hj_writer_title.setScrollBar(new DrawableBar(this, R.drawable.at_jb_c62a5ff_c336cfe_2dp));
        hj_writer_vp.setOffscreenPageLimit(2);
        indicatorViewPager = new IndicatorViewPager(hj_writer_title, hj_writer_vp);
        adapter = new HJ_Writer_My_Adapter(this, getSupportFragmentManager(), CONTENT, fragmentList);
        indicatorViewPager.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so the amounts follow a repayment made from this screen.
        Api_repayPlan();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back, R.id.at_next})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_next:
                // repayWay comes from the last repayPlan response stored in entry.
                String repayWay = entry.getData().getRepayPlan().getRepayWay();
                // An overdue or current-period bill goes to AT_HuanKuan_Activity with that
                // repayWay passed through. Otherwise isClear decides: "1" opens early repayment
                // with the way "advance", and any other value only shows a toast saying there is
                // no bill.
                if (repayWay.equals("overdue") || repayWay.equals("period")) {
                    AT_HuanKuan_Activity.newInstance(this, loanNo, repayWay);
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                } else if (isClear.equals("1")) {
                    AT_HuanKuan_TiQian_Activity.newInstance(this, loanNo, "advance");
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                } else {
                    AT_Toast.AT_Toast("当前暂无待还账单");
                }
                break;
        }
    }

    //还款计划
    public void Api_repayPlan() {
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        // key16 gets a fresh value from Utils.getRandomValue on every request.
        map.put("key16", Utils.getRandomValue());
        map.put("loanNo", loanNo);
        OkhttpUtil.okHttpPost(API.repayPlan, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // On a network failure only the dialog closes. The header and the schedule keep
                // their previous values.
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                // The whole entry is swapped, so later clicks on the repay button see only this
                // response's plan.
                entry = new Gson().fromJson(response, AT_JieKuan_XiangQing_Entry.class);
                AT_JieKuan_XiangQing_Entry.DataBean.RepayPlanBean plan = entry.getData().getRepayPlan();
                at_jiekuan_xiangqing_tile.setText(plan.getTitle() + "");
                // The amount, interest and penalty are all formatted with num2thousand00. Interest
                // and penalty are wrapped as "利息…元" and "罚息…元".
                at_jiekuan_xiangqing_moeny.setText(StringUtil.num2thousand00(plan.getAmount()));
                at_jiekuan_xiangqing_lx.setText("利息" + StringUtil.num2thousand00(plan.getInterest()) + "元");
                at_jiekuan_xiangqing_fx.setText("罚息" + StringUtil.num2thousand00(plan.getInpenalty()) + "元");
                // The plan tab's list is refreshed from the same response each time the screen
                // resumes.
                at_huanKuan_jiHua_fragment.setmList(entry.getData().getRepaymentScheduleList());
            }

            @Override
            public void Errordata(String errorMsg) {
                DismissLoadDialog();
                // The server's error body is parsed into errorBean and its msg is shown as a
                // toast. The displayed values are left unchanged.
                errorBean = new Gson().fromJson(errorMsg, ErrorBean.class);
                AT_Toast.AT_Toast(errorBean.getMsg() + "");
            }
        });
    }
}

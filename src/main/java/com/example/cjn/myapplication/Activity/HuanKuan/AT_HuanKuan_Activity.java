/*
 * Runs the repayment screen for one loan. The loan number and the repay way ("overdue" or
 * "period") arrive as intent extras. initView reads them, and initvpfragment builds two tabs
 * inside a ViewPager with an indicator: one for the period or overdue amount, and one for full
 * repayment. Each tab fragment reports its repay trial through a callback, which updates the
 * header amounts and stores the trial in entrys and the way in repayWays. Tapping next opens an
 * SMS-code dialog whose onNext calls Api_payApply. That method posts the stored values and, on
 * success, closes the loan screens and moves on according to the trial's channel.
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
import com.example.cjn.myapplication.Entry.AT_HuanKuan_Entry;
import com.example.cjn.myapplication.Entry.AT_Jdd_HuanKuan_Entry;
import com.example.cjn.myapplication.Fragment.HuanKuan.AT_HuanKuan_All_Fragment;
import com.example.cjn.myapplication.Fragment.HuanKuan.AT_HuanKuan_One_Fragment;
import com.example.cjn.myapplication.OKHttpUtils.API;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.ErrorBean;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.AT_Toast;
import com.example.cjn.myapplication.Utils.StringUtil;
import com.example.cjn.myapplication.Utils.Utils;
import com.example.cjn.myapplication.View.EdText_Dialog;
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

public class AT_HuanKuan_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_huankuan_principal)
    TextView at_huankuan_principal;
    @BindView(R.id.at_huankuan_text)
    TextView at_huankuan_text;
    @BindView(R.id.hj_writer_title)
    FixedIndicatorView hj_writer_title;
    @BindView(R.id.hj_writer_vp)
    ViewPager hj_writer_vp;

    AT_HuanKuan_One_Fragment at_huanKuan_one_fragment;//正常还款
    AT_HuanKuan_All_Fragment at_huanKuan_all_fragment;//全额还款
    /**
     * Tab titles for the period case. CONTENT1 differs only in its first title and is used when
     * repayWay is overdue.
     */
    String[] CONTENT = new String[]{"本期还款", "全部还款"};
    String[] CONTENT1 = new String[]{"逾期还款", "全部还款"};
    List<Fragment> fragmentList = new ArrayList<>();
    private IndicatorViewPager indicatorViewPager;
    HJ_Writer_My_Adapter adapter;
    float unSelectSize = 16;
    /**
     * Selected tab text is 16 * 1.1875 = 19, against 16 when unselected.
     */
    float selectSize = unSelectSize * 1.1875f;
    public String repayWay = "";//正常还款     逾期还款
    public String loanNo = "";//订单号
    /**
     * Set in initView so other screens can reach the latest instance. onDestroy clears it.
     */
    public static AT_HuanKuan_Activity at_huanKuan_activity;
    EdText_Dialog edText_dialog;
    /**
     * Holds the repay trial from whichever tab reported last. It starts empty, so T_Dialog and
     * Api_payApply rely on a fragment callback having filled it.
     */
    public AT_HuanKuan_Entry entrys = new AT_HuanKuan_Entry();
    public String repayWays = "";
    public String phone;

    /**
     * Starts the screen with the two extras that initView reads. repayWay is expected to be
     * "overdue" or "period", the only values that initvpfragment and the fragment callbacks react
     * to.
     */
    public static void newInstance(Context context, String loanNo, String repayWay) {
        Bundle bundle = new Bundle();
        bundle.putString("loanNo", loanNo);
        bundle.putString("repayWay", repayWay);
        Intent intent = new Intent(context, AT_HuanKuan_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public int getLayoutId() {
        return R.layout.at_huankuan;
    }

    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_huanKuan_activity = this;
        at_title_tv.setText("还款");
        // Both values are read before initvpfragment, which hands the same loanNo and repayWay to
        // both fragments.
        repayWay = getIntent().getExtras().getString("repayWay");
        loanNo = getIntent().getExtras().getString("loanNo");
        initvpfragment();
    }

    public void initvpfragment() {
        at_huanKuan_one_fragment = at_huanKuan_one_fragment.newInstance(loanNo, repayWay);
        at_huanKuan_all_fragment = at_huanKuan_all_fragment.newInstance(loanNo, repayWay);
        // The period tab shows principal (this period's or the overdue principal) as the large
        // amount. Both callbacks overwrite entrys and repayWays, so the tab that reported last
        // decides what Api_payApply submits.
        at_huanKuan_one_fragment.setF_TO_A(new AT_HuanKuan_One_Fragment.F_TO_A() {
            @Override
            public void onf_to_a(String principal, String totalPrincipal, AT_HuanKuan_Entry entry, String repayWayF) {
                entrys = entry;
                repayWays = repayWayF;
                // For any repayWay other than the two handled here, the header text stays as it
                // was, though the trial above is still stored.
                if (repayWay.equals("overdue")) {
                    at_huankuan_principal.setText("" + StringUtil.num2thousand00(principal));
                    at_huankuan_text.setText("全部待还本金" + StringUtil.num2thousand00(totalPrincipal) + "元,逾期待还本金" + StringUtil.num2thousand00(principal) + "元");

                }
                if (repayWay.equals("period")) {
                    at_huankuan_principal.setText("" + StringUtil.num2thousand00(principal));
                    at_huankuan_text.setText("全部待还本金" + StringUtil.num2thousand00(totalPrincipal) + "元,本期应还本金" + StringUtil.num2thousand00(principal) + "元");

                }
            }
        });
        // The full tab shows totalPrincipal, the whole outstanding principal, as the large amount.
        // The detail line is the same as on the other tab.
        at_huanKuan_all_fragment.setF_TO_A(new AT_HuanKuan_All_Fragment.F_TO_A() {
            @Override
            public void onf_to_a(String principal, String totalPrincipal, AT_HuanKuan_Entry entry, String repayWayF) {
                entrys = entry;
                repayWays = repayWayF;
                if (repayWay.equals("overdue")) {
                    at_huankuan_principal.setText("" + StringUtil.num2thousand00(totalPrincipal));
                    at_huankuan_text.setText("全部待还本金" + StringUtil.num2thousand00(totalPrincipal) + "元,逾期待还本金" + StringUtil.num2thousand00(principal) + "元");

                }
                if (repayWay.equals("period")) {
                    at_huankuan_principal.setText("" + StringUtil.num2thousand00(totalPrincipal));
                    at_huankuan_text.setText("全部待还本金" + StringUtil.num2thousand00(totalPrincipal) + "元,本期应还本金" + StringUtil.num2thousand00(principal) + "元");

                }
            }
        });

        fragmentList.add(at_huanKuan_one_fragment);
        fragmentList.add(at_huanKuan_all_fragment);
        hj_writer_title.setOnTransitionListener((new OnTransitionTextListener()).setColor(ContextCompat.getColor(this, R.color.c006CFF), ContextCompat.getColor(this, R.color.c999999)).setSize(selectSize, unSelectSize));
        hj_writer_title.setScrollBar(new DrawableBar(this, R.drawable.at_jb_c62a5ff_c336cfe_2dp));
        // A limit of 2 keeps both pages alive, so neither fragment is recreated when the user
        // switches tabs.
        hj_writer_vp.setOffscreenPageLimit(2);
        indicatorViewPager = new IndicatorViewPager(hj_writer_title, hj_writer_vp);
        // Picks the title set from repayWay. The order of fragmentList matches the titles: the
        // period or overdue tab first, the full tab second.
        if (repayWay.equals("overdue")) {
            adapter = new HJ_Writer_My_Adapter(this, getSupportFragmentManager(), CONTENT1, fragmentList);
        }
        if (repayWay.equals("period")) {
            adapter = new HJ_Writer_My_Adapter(this, getSupportFragmentManager(), CONTENT, fragmentList);
        }
        indicatorViewPager.setAdapter(adapter);
    }

    /**
     * at_next only opens the SMS dialog. The submission happens later, when the dialog reports a
     * code through onNext.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back, R.id.at_next})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_next:
                T_Dialog();
                break;
        }
    }

    //输入短信验证码dialog
    public void T_Dialog() {
        // The phone number passed to the dialog comes from the stored trial, so it reflects
        // whichever tab reported last.
        edText_dialog = new EdText_Dialog(this, R.style.dialog_center, "" + entrys.getData().getRepayTrial().getPhone(), "repay");
        edText_dialog.show();
        edText_dialog.setmOnTextSendListener(new EdText_Dialog.OnTextSendListener() {
            @Override
            public void onTextSend() {

            }

            @Override
            public void onNext(String msg) {
                // The entered code is the only value taken from the dialog. Everything else in the
                // request comes from entrys and repayWays.
                Api_payApply("" + msg);
            }

            @Override
            public void dismiss() {
            }
        });
    }

    //提交还款申请
    AT_Jdd_HuanKuan_Entry at_jdd_huanKuan_entry = new AT_Jdd_HuanKuan_Entry();
    ErrorBean errorBean = new ErrorBean();

    /**
     * authCode is the SMS code. Amounts, loan number, period and type all come from the latest
     * repay trial in entrys. repayWay is taken from repayWays.
     */
    public void Api_payApply(String authCode) {
        // The loading dialog opened here is closed in each of the three callbacks below.
        ShowLoadDialog();
        HashMap maps = new HashMap<>();
        maps.put("key16", Utils.getRandomValue());
        // amount is the trial's principal and totalAmount is its total, both sent as strings.
        // Prefixing "" turns a null value into the text "null" instead of throwing.
        maps.put("amount", "" +entrys.getData().getRepayTrial().getPrincipal());
        maps.put("authCode", "" + authCode);
        maps.put("authType", "repay");
        maps.put("loanNo", "" +entrys.getData().getRepayTrial().getLoanNo());
        maps.put("repayWay", "" +repayWays);
        maps.put("totalAmount", "" +entrys.getData().getRepayTrial().getTotalAmount());
        maps.put("periods", "" +entrys.getData().getRepayTrial().getPeriod());
        maps.put("type", "" +entrys.getData().getRepayTrial().getType());
        OkhttpUtil.okHttpPost(API.payApply, maps, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // The loading dialog closes and the failure is shown. The code dialog stays open
                // so the user can submit again.
                DismissLoadDialog();
                AT_Toast.AT_Toast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                // Only a success response closes the code dialog. The body is parsed into
                // at_jdd_huanKuan_entry, which is used just for the judd channel's web address.
                DismissLoadDialog();
                edText_dialog.dismiss();
                Gson gson = new Gson();
                at_jdd_huanKuan_entry = gson.fromJson(response.toString(), AT_Jdd_HuanKuan_Entry.class);

                // For baixin or bige, the loan list and loan detail screens are closed through
                // their static references, then this screen closes and the result screen opens.
                if (entrys.getData().getRepayTrial().getChannelNo().equals("baixin") || entrys.getData().getRepayTrial().getChannelNo().equals("bige")) {
                    AT_My_JieKuan_Activity.at_my_jieKuan_activity.finish();
                    AT_My_JieKuan_XiangQing_Activity.at_my_jieKuan_xiangQing_activity.finish();
                    finish();
                    Intent intent = new Intent(AT_HuanKuan_Activity.this, AT_HuanKuan_OK_Activity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                }

                // For judd, the repayment page address from the response opens in a web screen,
                // then this screen and both loan screens are closed. Any other channel value
                // leaves every screen open once the code dialog has closed.
                if (entrys.getData().getRepayTrial().getChannelNo().equals("judd")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "" + at_jdd_huanKuan_entry.getData().getRepaymentAddress());//H5的地址
                    Intent intent = new Intent(AT_HuanKuan_Activity.this, AT_JDD_Web_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                    AT_HuanKuan_Activity.this.finish();
                    AT_My_JieKuan_XiangQing_Activity.at_my_jieKuan_xiangQing_activity.finish();
                    AT_My_JieKuan_Activity.at_my_jieKuan_activity.finish();
                }


            }

            @Override
            public void Errordata(String Errordata) {
                // A server error closes only the loading dialog and shows the message parsed from
                // the error body. The code dialog stays open for another try.
                DismissLoadDialog();
                Gson gsons = new Gson();
                errorBean = gsons.fromJson(Errordata.toString(), ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static only when it still points at this instance, so a newer screen's
        // reference survives an older screen's destruction.
        if (at_huanKuan_activity == this) {
            at_huanKuan_activity = null;
        }
    }
}

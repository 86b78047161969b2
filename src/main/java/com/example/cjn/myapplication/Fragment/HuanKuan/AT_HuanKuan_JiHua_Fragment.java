/*
 * Lists repayment schedule entries in a vertical RecyclerView through AT_Dialog_JiHua_Adapter. The
 * list always lives in mList. setmList stores it there and forwards it to the adapter only if
 * initView has already built one, while initView passes whatever mList holds at that moment.
 * Whichever of the two runs last decides what the adapter shows.
 */
package com.example.cjn.myapplication.Fragment.HuanKuan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.example.cjn.myapplication.Adapter.AT_Dialog_JiHua_Adapter;
import com.example.cjn.myapplication.Base.BaseFragment;
import com.example.cjn.myapplication.Entry.AT_Dialog_JiHua_Entry;
import com.example.cjn.myapplication.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 借款详情的还款计划页：列出借款详情页从 /repay/repayPlan 取得的每一期
 */
public class AT_HuanKuan_JiHua_Fragment extends BaseFragment {
    @BindView(R.id.at_jihua_recy)
    RecyclerView at_jihua_recy;
    AT_Dialog_JiHua_Adapter adapter;
    /**
     * Starts as an empty list so initView never hands the adapter null when no plan has been set
     * yet.
     */
    List<AT_Dialog_JiHua_Entry.DataBean.LoanInfoBean.RepaymentScheduleListBean> mList = new ArrayList<>();

    public static AT_HuanKuan_JiHua_Fragment newInstance() {
        return new AT_HuanKuan_JiHua_Fragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.at_huankuan_jihua_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        at_jihua_recy.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AT_Dialog_JiHua_Adapter(getActivity());
        at_jihua_recy.setAdapter(adapter);
        adapter.setmList(mList);
    }

    /**
     * The plan may arrive before or after the page's views exist.
     */
    public void setmList(List<AT_Dialog_JiHua_Entry.DataBean.LoanInfoBean.RepaymentScheduleListBean> list) {
        mList = list;
        // adapter is null until initView runs; until then the list just waits in mList.
        if (adapter != null) {
            adapter.setmList(list);
        }
    }
}

/*
 * Shows a repayment schedule in a RecyclerView, one row per installment from the list given to
 * setmList. onBindViewHolder reads the bean at the row's position and writes the stage, due day,
 * amount, principal plus interest, and status into five TextViews. getItemCount treats a null list
 * as empty, so the adapter can be attached before any data arrives.
 */
package com.example.cjn.myapplication.Adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.cjn.myapplication.Entry.AT_Dialog_JiHua_Entry;
import com.example.cjn.myapplication.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 还款计划：每行一期（期数、还款日、应还金额、本金、利息、状态）
 */
public class AT_Dialog_JiHua_Adapter extends RecyclerView.Adapter<AT_Dialog_JiHua_Adapter.ViewHolder> {
    /**
     * Starts empty so getItemCount is 0 before setmList; the list passed in is stored directly,
     * not copied.
     */
    List<AT_Dialog_JiHua_Entry.DataBean.LoanInfoBean.RepaymentScheduleListBean> mList = new ArrayList<>();
    Activity context;

    /**
     * Replaces the list and redraws every row; passing null shows no rows.
     */
    public void setmList(List<AT_Dialog_JiHua_Entry.DataBean.LoanInfoBean.RepaymentScheduleListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public AT_Dialog_JiHua_Adapter(Activity context) {
        this.context = context;
    }

    @Override
    public AT_Dialog_JiHua_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.at_dialog_jihua_item, parent, false);
        return new AT_Dialog_JiHua_Adapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AT_Dialog_JiHua_Adapter.ViewHolder holder, final int position) {
        // Only positions below getItemCount are bound, so a null list never reaches this line.
        AT_Dialog_JiHua_Entry.DataBean.LoanInfoBean.RepaymentScheduleListBean bean = mList.get(position);
        // The stage is wrapped as a period label: stage 3 gives "第3期".
        holder.at_jihua_stage.setText("第" + bean.getStage() + "期");
        holder.at_jihua_day.setText(bean.getRepaymentDay() + "");
        // The amount is shown as returned with a 元 suffix; with 105.5 the row reads "105.5元".
        holder.at_jihua_amount.setText(bean.getRepaymentAmount() + "元");
        // With principal 100 and interest 5 the line reads "本金100元 + 利息5元".
        holder.at_jihua_detail.setText("本金" + bean.getRepaymentPrincipal() + "元 + 利息" + bean.getRepaymentInterest() + "元");
        holder.at_jihua_status.setText(bean.getRepaymentStatus() + "");
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        if (mList != null)
            return mList.size();
        else
            return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView at_jihua_stage;
        TextView at_jihua_day;
        TextView at_jihua_amount;
        TextView at_jihua_detail;
        TextView at_jihua_status;

        public ViewHolder(View view) {
            super(view);
            at_jihua_stage = view.findViewById(R.id.at_jihua_stage);
            at_jihua_day = view.findViewById(R.id.at_jihua_day);
            at_jihua_amount = view.findViewById(R.id.at_jihua_amount);
            at_jihua_detail = view.findViewById(R.id.at_jihua_detail);
            at_jihua_status = view.findViewById(R.id.at_jihua_status);
        }
    }
}

/*
 * Shows settled loan records in a RecyclerView. setmList swaps in a new list and redraws every
 * row. onBindViewHolder fills each row's amount, date and term from its bean and always sets the
 * status label to settled. A tap on a row's clickable layout reports that row's position to the
 * listener given to setonItemClick. The list starts empty, and getItemCount treats a null list as
 * zero rows.
 */
package com.example.cjn.myapplication.Adapter.HuanKuan;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cjn.myapplication.Entry.AT_MY_JieKuan_Entry;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 已结清的借款：金额、借款日期、期限，点击一行回调位置
 */
public class AT_My_JieKuan_YiJieQing_Adapter extends RecyclerView.Adapter<AT_My_JieKuan_YiJieQing_Adapter.ViewHolder> {
    /**
     * setmList stores the caller's list by reference and does not copy it. If that list changes
     * later without another setmList call, the screen is not told to redraw.
     */
    List<AT_MY_JieKuan_Entry.DataBean.MyLoanClearListBean> mList = new ArrayList<>();
    Activity context;
    private onItemClick onItemClick;

    public void setmList(List<AT_MY_JieKuan_Entry.DataBean.MyLoanClearListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public AT_My_JieKuan_YiJieQing_Adapter(Activity context) {
        this.context = context;
    }

    @Override
    public AT_My_JieKuan_YiJieQing_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.at_my_jiekuan_item, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        // The listener is attached once per created holder, not on every bind, so a recycled
        // holder keeps it. The position is read at click time through getAdapterPosition, which
        // follows the row's current place after rows are added or removed.
        viewHolder.at_itemclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click before setonItemClick has been called does nothing.
                if (onItemClick != null) {
                    onItemClick.onItemClick(viewHolder.getAdapterPosition());
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final AT_My_JieKuan_YiJieQing_Adapter.ViewHolder holder, final int position) {
        AT_MY_JieKuan_Entry.DataBean.MyLoanClearListBean bean = mList.get(position);
        // The amount goes through StringUtil.num2thousand00 and gets the yuan sign appended. The
        // term is shown in months. The status is fixed text because every row in this list is a
        // settled loan.
        holder.at_jiekuan_item_money.setText(StringUtil.num2thousand00(bean.getLoanAmount()) + "元");
        holder.at_jiekuan_item_date.setText("借款日期 " + bean.getLoanDate());
        holder.at_jiekuan_item_deadline.setText("借款期限 " + bean.getLoanDeadline() + "个月");
        holder.at_jiekuan_item_status.setText("已结清");
    }

    @Override
    public int getItemCount() {
        // A null list, for example after setmList(null), counts as zero rows instead of throwing.
        if (mList != null)
            return mList.size();
        else
            return 0;
    }

    public void setonItemClick(onItemClick listener) {
        this.onItemClick = listener;
    }

    public interface onItemClick {
        public void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout at_itemclick;
        TextView at_jiekuan_item_money;
        TextView at_jiekuan_item_date;
        TextView at_jiekuan_item_deadline;
        TextView at_jiekuan_item_status;

        public ViewHolder(View view) {
            super(view);
            at_itemclick = view.findViewById(R.id.at_itemclick);
            at_jiekuan_item_money = view.findViewById(R.id.at_jiekuan_item_money);
            at_jiekuan_item_date = view.findViewById(R.id.at_jiekuan_item_date);
            at_jiekuan_item_deadline = view.findViewById(R.id.at_jiekuan_item_deadline);
            at_jiekuan_item_status = view.findViewById(R.id.at_jiekuan_item_status);
        }
    }
}

/*
 * Shows usage records read-only, each with a time, a store name and a count; rows have no tap
 * handling. The page supplies the records through setmList, which replaces the list and redraws.
 */
package com.example.cjn.myapplication.Adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.cjn.myapplication.Entry.AT_Order_XiangQing_Entry;
import com.example.cjn.myapplication.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单使用记录：时间、门店、次数
 */
public class AT_Shop_JiLu_Adapter extends RecyclerView.Adapter<AT_Shop_JiLu_Adapter.ViewHolder> {
    /**
     * Starts empty so nothing is shown until setmList is called. Afterwards it is shared with the
     * caller.
     */
    List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.OrderSellRecordVOListBean> mList = new ArrayList<>();
    Activity context;

    public void setmList(List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.OrderSellRecordVOListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public AT_Shop_JiLu_Adapter(Activity context) {
        this.context = context;
    }

    @Override
    public AT_Shop_JiLu_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.at_shop_jilu_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AT_Shop_JiLu_Adapter.ViewHolder holder, int position) {
        // A null time or store name shows as the text "null" because of the appended "".
        holder.at_jilu_time.setText(mList.get(position).getSellTime() + "");
        holder.at_jilu_store.setText(mList.get(position).getStoreName() + "");
        // The count is wrapped in fixed text, so a sellNum of 2 reads 使用2次.
        holder.at_jilu_num.setText("使用" + mList.get(position).getSellNum() + "次");
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        if (mList != null)
            return mList.size();
        else
            return 0;
    }

    /**
     * Holds the three text views of a record row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView at_jilu_time, at_jilu_store, at_jilu_num;

        public ViewHolder(View view) {
            super(view);
            at_jilu_time = view.findViewById(R.id.at_jilu_time);
            at_jilu_store = view.findViewById(R.id.at_jilu_store);
            at_jilu_num = view.findViewById(R.id.at_jilu_num);
        }
    }
}

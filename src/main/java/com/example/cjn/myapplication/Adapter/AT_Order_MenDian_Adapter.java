/*
 * Lists stores in at_order_mendian_item rows, each showing a store name, address and phone number.
 * The page supplies data through setmList, which replaces the reference and redraws. It registers
 * a handler with setonItemClick. A tap on a row's at_itemclick area reports that row's position,
 * as read at click time.
 */
package com.example.cjn.myapplication.Adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cjn.myapplication.Entry.AT_Order_XiangQing_Entry;
import com.example.cjn.myapplication.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单适用门店：名称、地址、电话
 */
public class AT_Order_MenDian_Adapter extends RecyclerView.Adapter<AT_Order_MenDian_Adapter.ViewHolder> {
    /**
     * Shared with the caller, not copied. It starts empty so the list shows nothing until data is
     * set.
     */
    List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.StoreVOListBean> mList = new ArrayList<>();
    Activity context;
    private onItemClick onItemClick;

    public void setmList(List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.StoreVOListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public AT_Order_MenDian_Adapter(Activity context) {
        this.context = context;
    }

    @Override
    public AT_Order_MenDian_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.at_order_mendian_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AT_Order_MenDian_Adapter.ViewHolder holder, int position) {
        // Each field is passed through + "", so a null name, address or phone appears as the text
        // "null".
        holder.at_mendian_name.setText(mList.get(position).getStoreName() + "");
        holder.at_mendian_address.setText(mList.get(position).getAddress() + "");
        holder.at_mendian_phone.setText(mList.get(position).getPhone() + "");
        // A new listener is attached on every bind. getAdapterPosition is read on tap, so the
        // index stays right after the list changes.
        holder.at_itemclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no stores.
        if (mList != null)
            return mList.size();
        else
            return 0;
    }

    public void setonItemClick(onItemClick listener) {
        this.onItemClick = listener;
    }

    /**
     * Receives the tapped store's index in the list last given to setmList.
     */
    public interface onItemClick {
        public void onItemClick(int position);
    }

    /**
     * Binds the clickable container and the three text views once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout at_itemclick;
        TextView at_mendian_name, at_mendian_address, at_mendian_phone;

        public ViewHolder(View view) {
            super(view);
            at_itemclick = view.findViewById(R.id.at_itemclick);
            at_mendian_name = view.findViewById(R.id.at_mendian_name);
            at_mendian_address = view.findViewById(R.id.at_mendian_address);
            at_mendian_phone = view.findViewById(R.id.at_mendian_phone);
        }
    }
}

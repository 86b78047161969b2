/*
 * Renders orders from the list set via setmList, showing shop, item, amount, creation time and a
 * derived status label. Each row has two buttons: a tap on at_order_btn_jilu reports (position, 1)
 * and a tap on at_order_btn_mendian reports (position, 2) to the same listener. The status text
 * and color come from two string codes, with payment checked before usage. Each position is read
 * when the button is tapped.
 */
package com.example.cjn.myapplication.Adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.cjn.myapplication.Entry.AT_Order_Entry;
import com.example.cjn.myapplication.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单：店铺、商品、金额、下单时间、状态（待支付 / 可使用 / 已使用），
 * 两个按钮：使用记录（type 1）、适用门店（type 2）
 */
public class AT_Order_Adapter extends RecyclerView.Adapter<AT_Order_Adapter.ViewHolder> {
    List<AT_Order_Entry.DataBean.OrderInfoBean.OrderListBean> mList = new ArrayList<>();
    Activity context;
    private onItemClick onItemClick;

    public void setmList(List<AT_Order_Entry.DataBean.OrderInfoBean.OrderListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public AT_Order_Adapter(Activity context) {
        this.context = context;
    }

    @Override
    public AT_Order_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.at_order_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AT_Order_Adapter.ViewHolder holder, int position) {
        // Fetches the order once so that all the fields below come from the same entry.
        AT_Order_Entry.DataBean.OrderInfoBean.OrderListBean bean = mList.get(position);
        holder.at_order_shop.setText(bean.getShopName() + "");
        holder.at_order_name.setText(bean.getItemName() + "");
        // The amount is printed unchanged after the ￥ sign; no formatting or rounding is done
        // here.
        holder.at_order_money.setText("￥" + bean.getAmount());
        holder.at_order_time.setText(bean.getCreateTime() + "");
        // The checks run in order, so an unpaid order wins over its usage status. For example,
        // payStatus "0" with status "11" gives 待支付, payStatus "1" with status "11" gives 已使用, and
        // payStatus "1" with status "3" gives 可使用. Both codes must be non-null because equals is
        // called on them.
        if (!bean.getPayStatus().equals("1")) {
            holder.at_order_status.setText("待支付");
            holder.at_order_status.setTextColor(ContextCompat.getColor(context, R.color.cFFA29F));
        } else if (bean.getStatus().equals("11")) {
            holder.at_order_status.setText("已使用");
            holder.at_order_status.setTextColor(ContextCompat.getColor(context, R.color.c999999));
        } else {
            holder.at_order_status.setText("可使用");
            holder.at_order_status.setTextColor(ContextCompat.getColor(context, R.color.c006CFF));
        }
        // Both buttons share one callback and differ only by the type argument. Each listener
        // reads getAdapterPosition at click time, so the index matches the current list.
        holder.at_order_btn_jilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onItemClick(holder.getAdapterPosition(), 1);
            }
        });
        holder.at_order_btn_mendian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onItemClick(holder.getAdapterPosition(), 2);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (mList != null)
            return mList.size();
        else
            return 0;
    }

    public void setonItemClick(onItemClick listener) {
        this.onItemClick = listener;
    }

    /**
     * type tells the page which button was tapped: 1 for the jilu button, 2 for the mendian
     * button.
     */
    public interface onItemClick {
        public void onItemClick(int position, int type);
    }

    /**
     * Holds all seven text views of an order row, including the two buttons, so binding does no
     * view lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView at_order_shop, at_order_name, at_order_money, at_order_time, at_order_status, at_order_btn_jilu, at_order_btn_mendian;

        public ViewHolder(View view) {
            super(view);
            at_order_shop = view.findViewById(R.id.at_order_shop);
            at_order_name = view.findViewById(R.id.at_order_name);
            at_order_money = view.findViewById(R.id.at_order_money);
            at_order_time = view.findViewById(R.id.at_order_time);
            at_order_status = view.findViewById(R.id.at_order_status);
            at_order_btn_jilu = view.findViewById(R.id.at_order_btn_jilu);
            at_order_btn_mendian = view.findViewById(R.id.at_order_btn_mendian);
        }
    }
}

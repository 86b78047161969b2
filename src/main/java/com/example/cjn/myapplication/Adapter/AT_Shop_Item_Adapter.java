/*
 * Shows a shop's items, each with a rounded image, name, discounted price, struck-through normal
 * price and sales count. The row layout resource is given to the constructor, so one adapter class
 * can drive different row layouts. A tap on a row's at_itemclick area reports the current adapter
 * position. setmList replaces the shared list and redraws.
 */
package com.example.cjn.myapplication.Adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.cjn.myapplication.Entry.AT_Shop_Info_Entry;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺的商品：图片、名称、现价、原价（删除线）、销量；行布局由页面给出（横向卡片或竖向列表）
 */
public class AT_Shop_Item_Adapter extends RecyclerView.Adapter<AT_Shop_Item_Adapter.ViewHolder> {
    List<AT_Shop_Info_Entry.DataBean.ShopInfoBean.ItemsListBean> mList = new ArrayList<>();
    Activity context;
    /**
     * The layout resource for every row. Any layout passed in must contain all six view ids the
     * ViewHolder looks up, since binding uses them without checks.
     */
    int layout;
    private onItemClick onItemClick;

    public void setmList(List<AT_Shop_Info_Entry.DataBean.ShopInfoBean.ItemsListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public AT_Shop_Item_Adapter(Activity context, @LayoutRes int layout) {
        this.context = context;
        this.layout = layout;
    }

    @Override
    public AT_Shop_Item_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the caller-chosen layout instead of a fixed one, with parent supplied so the
        // layout's own size attributes apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AT_Shop_Item_Adapter.ViewHolder holder, int position) {
        // Center-crop runs first, then GlideRoundTransform rounds the corners with radius 6.
        // at_shop_moren is shown if loading fails.
        Glide.with(context)
                .load("" + mList.get(position).getImageUrl())
                .error(R.mipmap.at_shop_moren)
                .transform(new CenterCrop(), new GlideRoundTransform(context, 6))
                .into(holder.at_item_img);
        holder.at_item_name.setText(mList.get(position).getItemName() + "");
        // The discounted price goes in the main price view. For a discounted price of 59 and a
        // normal price of 99, the row shows ￥59 next to a crossed-out ￥99.
        holder.at_item_money.setText("￥" + mList.get(position).getPriceDiscount());
        // setFlags replaces every paint flag, so ANTI_ALIAS_FLAG is OR-ed back in alongside the
        // strike-through. Reapplying it on each bind is harmless because the result is the same.
        holder.at_item_allmoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.at_item_allmoney.setText("￥" + mList.get(position).getPriceNormal());
        holder.at_item_sales.setText("已售" + mList.get(position).getSales());
        // The listener is set per bind and reads the position when tapped.
        holder.at_itemclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero items.
        if (mList != null)
            return mList.size();
        else
            return 0;
    }

    public void setonItemClick(onItemClick listener) {
        this.onItemClick = listener;
    }

    /**
     * Receives the tapped item's index in the list given to setmList.
     */
    public interface onItemClick {
        public void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout at_itemclick;
        ImageView at_item_img;
        TextView at_item_name, at_item_money, at_item_allmoney, at_item_sales;

        public ViewHolder(View view) {
            super(view);
            at_itemclick = view.findViewById(R.id.at_itemclick);
            at_item_img = view.findViewById(R.id.at_item_img);
            at_item_name = view.findViewById(R.id.at_item_name);
            at_item_money = view.findViewById(R.id.at_item_money);
            at_item_allmoney = view.findViewById(R.id.at_item_allmoney);
            at_item_sales = view.findViewById(R.id.at_item_sales);
        }
    }
}

/*
 * Shows nearby shops as rows of image, name, address and sales count, with a tap on a row reported
 * to the listener set through setonItemClick. setmList swaps in a new list and redraws all rows.
 * onBindViewHolder loads each image through Glide with a center crop, a rounded-corner transform
 * and a fallback image, and sets the three text fields. Taps pass the holder's current adapter
 * position to the listener.
 */
package com.example.cjn.myapplication.Adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.cjn.myapplication.Entry.AT_Shop_List_Eentry;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近商家（两列）：图片、店名、地址、销量
 */
public class AT_Home_FuJin_Adapter extends RecyclerView.Adapter<AT_Home_FuJin_Adapter.ViewHolder> {
    /**
     * Starts empty so the adapter can be attached before data is loaded; setmList stores the given
     * list itself.
     */
    List<AT_Shop_List_Eentry.DataBean.LocalShopInfoBean.OtherShopsVOListBean> mList = new ArrayList<>();
    Activity context;
    /**
     * Stays unset until setonItemClick is called; the click handler uses it as given.
     */
    private onItemClick onItemClick;

    public void setmList(List<AT_Shop_List_Eentry.DataBean.LocalShopInfoBean.OtherShopsVOListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public AT_Home_FuJin_Adapter(Activity context) {
        this.context = context;
    }

    @Override
    public AT_Home_FuJin_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.at_home_fujin_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AT_Home_FuJin_Adapter.ViewHolder holder, final int position) {
        // The "" prefix turns a null URL into the string "null", so Glide fails the load and shows
        // the at_shop_moren image.
        Glide.with(context)
                .load("" + mList.get(position).getImageUrl())
                .error(R.mipmap.at_shop_moren)
                .transform(new CenterCrop(), new GlideRoundTransform(context, 6))
                .into(holder.at_fujin_img);
        // Appending "" makes a null name or address show as "null" instead of failing.
        holder.at_fujin_name.setText(mList.get(position).getShopName() + "");
        holder.at_fujin_address.setText(mList.get(position).getAddress() + "");
        // A sales value of 12 reads "已售12".
        holder.at_fujin_sales.setText("已售" + mList.get(position).getSales());
        holder.at_itemclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition gives the row's current position at tap time, not the
                // position captured when the row was bound.
                onItemClick.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (mList != null)
            return mList.size();
        else
            return 0;
    }

    /**
     * Must be set before the first row tap, because the click handler calls the listener directly.
     */
    public void setonItemClick(onItemClick listener) {
        this.onItemClick = listener;
    }

    public interface onItemClick {
        public void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout at_itemclick;
        ImageView at_fujin_img;
        TextView at_fujin_name, at_fujin_address, at_fujin_sales;

        public ViewHolder(View view) {
            super(view);
            at_itemclick = view.findViewById(R.id.at_itemclick);
            at_fujin_img = view.findViewById(R.id.at_fujin_img);
            at_fujin_name = view.findViewById(R.id.at_fujin_name);
            at_fujin_address = view.findViewById(R.id.at_fujin_address);
            at_fujin_sales = view.findViewById(R.id.at_fujin_sales);
        }
    }
}

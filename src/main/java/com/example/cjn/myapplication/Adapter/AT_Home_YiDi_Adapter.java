/*
 * Binds a list of shop entries to rows inflated from at_home_yidi_item. Each row shows a rounded,
 * center-cropped image, the shop name, the city and a sales count. The page supplies data through
 * setmList, which swaps the list reference and redraws every row. It registers a tap handler
 * through setonItemClick. A tap on a row's at_itemclick area reports the row's adapter position as
 * read at the moment of the click.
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
 * 其他城市的商家（两列）：图片、店名、城市、销量
 */
public class AT_Home_YiDi_Adapter extends RecyclerView.Adapter<AT_Home_YiDi_Adapter.ViewHolder> {
    /**
     * Starts as an empty list so getItemCount returns 0 before any data arrives. setmList replaces
     * this reference rather than copying into it, so the adapter and the caller share one list.
     */
    List<AT_Shop_List_Eentry.DataBean.LocalShopInfoBean.OtherShopsVOListBean> mList = new ArrayList<>();
    Activity context;
    private onItemClick onItemClick;

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row rebinds.
     * Passing null gives zero rows through getItemCount.
     */
    public void setmList(List<AT_Shop_List_Eentry.DataBean.LocalShopInfoBean.OtherShopsVOListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public AT_Home_YiDi_Adapter(Activity context) {
        this.context = context;
    }

    @Override
    public AT_Home_YiDi_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.at_home_yidi_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AT_Home_YiDi_Adapter.ViewHolder holder, final int position) {
        // The "" prefix always hands Glide a String, and at_shop_moren is shown when loading
        // fails. CenterCrop runs before GlideRoundTransform, so the radius of 6 rounds the corners
        // of the already cropped bitmap.
        Glide.with(context)
                .load("" + mList.get(position).getImageUrl())
                .error(R.mipmap.at_shop_moren)
                .transform(new CenterCrop(), new GlideRoundTransform(context, 6))
                .into(holder.at_yidi_img);
        // Appending "" turns a null name or city into the text "null" instead of passing null to
        // setText.
        holder.at_yidi_name.setText(mList.get(position).getShopName() + "");
        holder.at_yidi_city.setText(mList.get(position).getCity() + "");
        // The sales value is appended after the label as it is, so a sales value of 120 shows as
        // 已售120.
        holder.at_yidi_sales.setText("已售" + mList.get(position).getSales());
        // A fresh listener is set on every bind. It calls getAdapterPosition at click time, so the
        // reported index follows the row even if items moved after binding.
        holder.at_itemclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no rows.
        if (mList != null)
            return mList.size();
        else
            return 0;
    }

    public void setonItemClick(onItemClick listener) {
        this.onItemClick = listener;
    }

    /**
     * Implemented by the page; receives the tapped row's index into the list last passed to
     * setmList.
     */
    public interface onItemClick {
        public void onItemClick(int position);
    }

    /**
     * Looks up the row's five views once per inflated layout, so binding only writes data into
     * them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout at_itemclick;
        ImageView at_yidi_img;
        TextView at_yidi_name, at_yidi_city, at_yidi_sales;

        public ViewHolder(View view) {
            super(view);
            at_itemclick = view.findViewById(R.id.at_itemclick);
            at_yidi_img = view.findViewById(R.id.at_yidi_img);
            at_yidi_name = view.findViewById(R.id.at_yidi_name);
            at_yidi_city = view.findViewById(R.id.at_yidi_city);
            at_yidi_sales = view.findViewById(R.id.at_yidi_sales);
        }
    }
}

/*
 * Shows menu entries, each with an icon and a name, in rows whose width is forced to one fifth of
 * the screen so five fit across. Data comes from setmList, which replaces the list and redraws. A
 * tap on an entry's at_itemclick area reports its current adapter position to the registered
 * listener.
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
import com.example.cjn.myapplication.Entry.AT_Shop_Top_Entry;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.View.ScrillView.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城菜单（横向，一屏五个）：图标、名称
 */
public class AT_Shop_CaiDan_Adapter extends RecyclerView.Adapter<AT_Shop_CaiDan_Adapter.ViewHolder> {
    List<AT_Shop_Top_Entry.DataBean.HomeMenuBean.SystemMenuListBean> mList = new ArrayList<>();
    Activity context;
    private onItemClick onItemClick;

    public void setmList(List<AT_Shop_Top_Entry.DataBean.HomeMenuBean.SystemMenuListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public AT_Shop_CaiDan_Adapter(Activity context) {
        this.context = context;
    }

    @Override
    public AT_Shop_CaiDan_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.at_shop_caidan_item, parent, false);
        // This overrides the width from the layout file. Inflating with parent supplies
        // LayoutParams, so getLayoutParams is not null here. Integer division drops the remainder:
        // a 1080 px wide screen gives 216 px per item, and a 1082 px screen also gives 216,
        // leaving 2 px unused.
        view.getLayoutParams().width = CommonUtil.getScreenWidth(context) / 5;
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AT_Shop_CaiDan_Adapter.ViewHolder holder, final int position) {
        // No transform is applied to the icon, unlike the shop image adapters.
        // at_shop_caidan_moren is shown if loading fails.
        Glide.with(context)
                .load("" + mList.get(position).getIcon())
                .error(R.mipmap.at_shop_caidan_moren)
                .into(holder.at_caidan_img);
        // A null name shows as "null" because of the appended "".
        holder.at_caidan_name.setText(mList.get(position).getName() + "");
        // The listener is rebuilt per bind and resolves the position at tap time.
        holder.at_itemclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty menu.
        if (mList != null)
            return mList.size();
        else
            return 0;
    }

    public void setonItemClick(onItemClick listener) {
        this.onItemClick = listener;
    }

    /**
     * Receives the index of the tapped menu entry.
     */
    public interface onItemClick {
        public void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout at_itemclick;
        ImageView at_caidan_img;
        TextView at_caidan_name;

        public ViewHolder(View view) {
            super(view);
            at_itemclick = view.findViewById(R.id.at_itemclick);
            at_caidan_img = view.findViewById(R.id.at_caidan_img);
            at_caidan_name = view.findViewById(R.id.at_caidan_name);
        }
    }
}

/*
 * Shows title/content pairs read-only, one per row of at_shop_xq_jieshao_item, with no tap
 * handling. setmList swaps in a new list and redraws all rows.
 */
package com.example.cjn.myapplication.Adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.cjn.myapplication.Entry.AT_Shop_JieShao;
import com.example.cjn.myapplication.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情的介绍：每行名称与内容
 */
public class AT_Shop_XQ_JieShao_Adapter extends RecyclerView.Adapter<AT_Shop_XQ_JieShao_Adapter.ViewHolder> {
    /**
     * Shared with the caller rather than copied. It starts empty so the count is 0 before data
     * arrives.
     */
    List<AT_Shop_JieShao> mList = new ArrayList<>();
    Activity context;

    public void setmList(List<AT_Shop_JieShao> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public AT_Shop_XQ_JieShao_Adapter(Activity context) {
        this.context = context;
    }

    @Override
    public AT_Shop_XQ_JieShao_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.at_shop_xq_jieshao_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AT_Shop_XQ_JieShao_Adapter.ViewHolder holder, int position) {
        // Appending "" turns a null title or content into the text "null".
        holder.at_jieshao_title.setText(mList.get(position).getTitle() + "");
        holder.at_jieshao_content.setText(mList.get(position).getContent() + "");
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing.
        if (mList != null)
            return mList.size();
        else
            return 0;
    }

    /**
     * Looks up the title and content views once per row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView at_jieshao_title, at_jieshao_content;

        public ViewHolder(View view) {
            super(view);
            at_jieshao_title = view.findViewById(R.id.at_jieshao_title);
            at_jieshao_content = view.findViewById(R.id.at_jieshao_content);
        }
    }
}

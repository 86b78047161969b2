/*
 * Binds message entries into at_news_item rows, each with a title, content and creation time. A
 * tap on a row's at_itemclick area is forwarded to an optional listener. The page supplies data
 * with setmList, which swaps the list reference and redraws every row.
 */
package com.example.cjn.myapplication.Adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cjn.myapplication.Entry.AT_My_News_Entry;
import com.example.cjn.myapplication.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心列表
 */
public class AT_My_News_Adapter extends RecyclerView.Adapter<AT_My_News_Adapter.ViewHolder> {
    /**
     * Shared with the caller rather than copied. Changes the caller makes to the list appear only
     * after another setmList or notify call.
     */
    List<AT_My_News_Entry.DataBean.MsgListBean> mList = new ArrayList<>();
    Activity context;

    public void setmList(List<AT_My_News_Entry.DataBean.MsgListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public AT_My_News_Adapter(Activity context) {
        this.context = context;
    }

    /**
     * Optional. Taps are ignored while it is null because the click handler checks it first.
     */
    private onItemClick onItemClick;

    @Override
    public AT_My_News_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.at_news_item, parent, false);
        return new AT_My_News_Adapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AT_My_News_Adapter.ViewHolder holder, final int position) {
        // Appending "" shows a null title, content or time as the text "null" rather than passing
        // null to setText.
        holder.at_news_title.setText(mList.get(position).getTitle() + "");
        holder.at_news_content.setText(mList.get(position).getContent() + "");
        holder.at_news_time.setText(mList.get(position).getCreateTime() + "");
        // The listener is replaced on each bind. It reports the position parameter captured when
        // this row was bound, not one looked up at click time.
        holder.at_itemclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClick != null) {
                    onItemClick.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a size call on null.
        if (mList != null)
            return mList.size();
        else
            return 0;
    }

    public void setonItemClick(onItemClick listener) {
        this.onItemClick = listener;
    }

    /**
     * Receives the index of the tapped message in the current list.
     */
    public interface onItemClick {
        public void onItemClick(int position);
    }

    /**
     * Caches the row container and its three text views so each bind only sets text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout at_itemclick;
        TextView at_news_title, at_news_content, at_news_time;

        public ViewHolder(View view) {
            super(view);
            at_itemclick = view.findViewById(R.id.at_itemclick);
            at_news_title = view.findViewById(R.id.at_news_title);
            at_news_content = view.findViewById(R.id.at_news_content);
            at_news_time = view.findViewById(R.id.at_news_time);
        }
    }
}

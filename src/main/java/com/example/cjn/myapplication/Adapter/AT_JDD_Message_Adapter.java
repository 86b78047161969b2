/*
 * Shows a list of strings as tappable labels, where every label equal to the text in mdata is
 * drawn as selected. setmList sets both the labels and the initially selected text. A tap stores
 * the tapped label into mdata, redraws all rows so the old highlight clears, and then reports the
 * tapped position. Because selection is kept by text, duplicate labels light up together.
 */
package com.example.cjn.myapplication.Adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.cjn.myapplication.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人关系单选标签（三列网格）：与 mdata 相同的一项先选中，点击后只选中点击的一项并回调其位置
 */
public class AT_JDD_Message_Adapter extends RecyclerView.Adapter<AT_JDD_Message_Adapter.ViewHolder> {
    List<String> mList = new ArrayList<>();
    Activity context;
    /**
     * Holds the selected label's text rather than its index. It must stay non-null, because
     * onBindViewHolder calls equals on it.
     */
    String mdata = "";
    private onItemClick onItemClick;

    public AT_JDD_Message_Adapter(Activity context) {
        this.context = context;
    }

    /**
     * The list and the preselected text are set together so that the first bind already shows the
     * right highlight.
     */
    public void setmList(List<String> mList, String mdata) {
        this.mList = mList;
        this.mdata = mdata;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.at_jdd_message_item, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        // The listener is attached once per holder, not on every bind. It reads the adapter
        // position at click time, so recycling the holder for another row keeps the index correct.
        viewHolder.at_jdd_item_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = viewHolder.getAdapterPosition();
                mdata = mList.get(position);
                // A full refresh is needed because the previously selected row, possibly off
                // screen, must also lose its highlight.
                notifyDataSetChanged();
                if (onItemClick != null) {
                    onItemClick.onItemClick(position);
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.at_jdd_item_text.setText(mList.get(position) + "");
        // One comparison drives setSelected, the background drawable and the text color, so state
        // selectors in the layout and the explicit colors stay consistent.
        boolean selected = mdata.equals(mList.get(position));
        holder.at_jdd_item_text.setSelected(selected);
        holder.at_jdd_item_text.setBackgroundResource(selected ? R.drawable.at_c006cff_5dp : R.drawable.at_cf2f2f2_5dp);
        holder.at_jdd_item_text.setTextColor(ContextCompat.getColor(context, selected ? R.color.cffffff : R.color.c666666));
    }

    @Override
    public int getItemCount() {
        // A null list shows no labels.
        return mList == null ? 0 : mList.size();
    }

    public void setonItemClick(onItemClick listener) {
        this.onItemClick = listener;
    }

    public interface onItemClick {
        /**
         * i is the tapped label's position in the list passed to setmList.
         */
        void onItemClick(int i);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView at_jdd_item_text;

        public ViewHolder(View view) {
            super(view);
            at_jdd_item_text = view.findViewById(R.id.at_jdd_item_text);
        }
    }
}

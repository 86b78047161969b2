/*
 * Binds each contract entry of a loan plan into an at_hetong_dialog_item row. Each row shows the
 * entry's title and forwards a tap to the listener given to setonItemClick.
 */
package com.example.cjn.myapplication.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cjn.myapplication.Entry.AT_Dialog_JiHua_Entry;
import com.example.cjn.myapplication.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the contract titles (contactList) of a loan plan. A tap reports the row's adapter position.
 */
public class AT_HeTong_Dialog_Adapter extends RecyclerView.Adapter<AT_HeTong_Dialog_Adapter.ViewHolder> {
    List<AT_Dialog_JiHua_Entry.DataBean.LoanInfoBean.ContactListBean> mList = new ArrayList<>();
    Activity context;

    /**
     * The new list replaces the old one outright, and notifyDataSetChanged rebinds the visible
     * rows. That refresh keeps each row's captured click position in step with the new list.
     */
    public void setmList(List<AT_Dialog_JiHua_Entry.DataBean.LoanInfoBean.ContactListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public AT_HeTong_Dialog_Adapter(Activity context) {
        this.context = context;
    }

    private onItemClick onItemClick;

    @Override
    public AT_HeTong_Dialog_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.at_hetong_dialog_item, parent, false);
        return new AT_HeTong_Dialog_Adapter.ViewHolder(view);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(final AT_HeTong_Dialog_Adapter.ViewHolder holder, final int position) {
        holder.mPosition = position;
        // Appending "" makes a null title display as the text "null" rather than failing.
        holder.at_ht_text.setText(mList.get(position).getTitle() + "");
        // Each bind attaches a fresh listener holding this bind's position, replacing the one left
        // on a recycled holder.
        holder.at_itemclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be registered before the first tap, as it is called directly
                // here.
                onItemClick.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so setmList(null) empties the dialog.
        if (mList != null)
            return mList.size();
        else
            return 0;
    }

    public void setonItemClick(onItemClick listener) {
        this.onItemClick = listener;
    }

    public interface onItemClick {
        public void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public int mPosition;
        LinearLayout at_itemclick;
        TextView at_ht_text;

        public ViewHolder(View view) {
            super(view);
            at_itemclick = view.findViewById(R.id.at_itemclick);
            at_ht_text = view.findViewById(R.id.at_ht_text);
            view.setTag(this);
        }
    }
}

/*
 * Shows a list of strings as selectable rows. Each row is blue when its trimmed text equals the
 * preset value passed to setmList, and grey otherwise. A tap stores the row's adapter position in
 * mposition and redraws every row. On that redraw, the tapped row's colour replaces the preset
 * highlight, and binding that row calls the registered listener with its position. A listener must
 * therefore be set before the first tap.
 */
package com.example.cjn.myapplication.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cjn.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class AT_Bottom_Dialog_Adapter extends RecyclerView.Adapter<AT_Bottom_Dialog_Adapter.ViewHolder> {
    List<String> mList = new ArrayList<>();
    Activity context;
    String mdata="";
    private onItemClick onItemClick;
    /**
     * While this stays -1 (no tap yet), only the match against mdata decides a row's colour.
     */
    private int mposition=-1;
    /**
     * mdata must not be null, because onBindViewHolder calls mdata.equals on every bind.
     */
    public void setmList(List<String> mList,String mdata) {
        this.mList = mList;
        this.mdata=mdata;
        notifyDataSetChanged();
    }

    public AT_Bottom_Dialog_Adapter(Activity context) {
        this.context = context;
    }


    @Override
    public AT_Bottom_Dialog_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.at_bottom_dialog_item, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.at_itemclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens, not captured at bind, so it matches
                // the list as it is now; the listener itself is called later, from
                // onBindViewHolder.
                mposition=viewHolder.getAdapterPosition();
                notifyDataSetChanged();
            }
        });
        return viewHolder;
    }
    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(final AT_Bottom_Dialog_Adapter.ViewHolder holder, final int position) {
        holder.mPosition = position;
        holder.at_btm_text.setText(mList.get(position).toString().trim()+"");
        // Both sides are trimmed text; for example, an item " 12 " with mdata "12" is coloured
        // blue.
        if (mdata.equals(""+mList.get(position).toString().trim())){
            holder.at_btm_text.setTextColor(ContextCompat.getColor(context, R.color.c006CFF));
        }else {
            holder.at_btm_text.setTextColor(ContextCompat.getColor(context, R.color.c666666));
        }
        // After a tap this block runs for every row and overrides the mdata colour. The listener
        // fires each time the tapped row is bound, so scrolling it back into view calls it again.
        if (mposition!=-1) {
            if (position==mposition){
                holder.at_btm_text.setTextColor(ContextCompat.getColor(context, R.color.c006CFF));
                onItemClick.onItemClick(position);
            }else{
                holder.at_btm_text.setTextColor(ContextCompat.getColor(context, R.color.c666666));
            }
        }
        // The last row keeps at_btm_text1 INVISIBLE, so it still takes space; every other row sets
        // it GONE and takes none.
        if(position==mList.size()-1){
            holder.at_btm_text1.setVisibility(View.INVISIBLE);
        }else{
            holder.at_btm_text1.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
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
        TextView at_btm_text;
        TextView at_btm_text1;
        public ViewHolder(View view) {
            super(view);
            at_itemclick = view.findViewById(R.id.at_itemclick);
            at_btm_text = view.findViewById(R.id.at_btm_text);
            at_btm_text1 = view.findViewById(R.id.at_btm_text1);
            view.setTag(this);
        }
    }
}

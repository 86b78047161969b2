/*
 * Shows the recommended loan products in the same row layout as the home loan list. setmList
 * replaces the data and redraws every row. onBindViewHolder loads the icon through Glide with a
 * crop, rounded corners and a fallback, formats the maximum amount with
 * StringUtil.num2thousanddian, shows the hot badge only when isHot is "1", and hides the divider
 * on the last row. Taps pass the bound position to the listener set through setonItemClick.
 */
package com.example.cjn.myapplication.Adapter;

import android.annotation.SuppressLint;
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
import com.example.cjn.myapplication.Entry.AT_Loan_Entry;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.GlideRoundTransform;
import com.example.cjn.myapplication.Utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 拒贷推荐列表：与首页借款列表同一行布局
 */
public class AT_Home_Reject_Adapter extends RecyclerView.Adapter<AT_Home_Reject_Adapter.ViewHolder> {
    /**
     * Starts empty so getItemCount is 0 before setmList; the list passed to setmList is stored as
     * given.
     */
    List<AT_Loan_Entry.DataBean.LoanMarketBean> mList = new ArrayList<>();
    Activity context;
    /**
     * Set through setonItemClick and called by every row tap.
     */
    private onItemClick onItemClick;

    public AT_Home_Reject_Adapter(Activity context) {
        this.context = context;
    }

    public void setmList(List<AT_Loan_Entry.DataBean.LoanMarketBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public AT_Home_Reject_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.at_loan_item, parent, false);
        return new AT_Home_Reject_Adapter.ViewHolder(view);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(final AT_Home_Reject_Adapter.ViewHolder holder, final int position) {
        //最后一行不显示分割线
        if (position == mList.size() - 1) {
            // With 4 items, only position 3 equals size minus one and loses its divider; positions
            // 0 to 2 show it.
            holder.at_view.setVisibility(View.GONE);
        } else {
            // Rows are recycled, so the divider is set visible again explicitly; otherwise a view
            // reused from the last row would keep it hidden.
            holder.at_view.setVisibility(View.VISIBLE);
        }
        // A null icon becomes the string "null", so the load fails and the at_logo fallback
        // appears; the crop is applied before the rounding of radius 6.
        Glide.with(context)
                .load("" + mList.get(position).getIcon())
                .error(R.mipmap.at_logo)
                .transform(new CenterCrop(), new GlideRoundTransform(context, 6))
                .into(holder.at_loan_img);
        holder.at_loan_name.setText(mList.get(position).getDcName() + "");
        // A value of 200 reads "已有200人放款".
        holder.at_loan_renshu.setText("已有" + mList.get(position).getLoanPeople() + "人放款");
        // The maximum amount goes through StringUtil.num2thousanddian for display, not through a
        // plain concatenation.
        holder.at_loan_money.setText(StringUtil.num2thousanddian(mList.get(position).getMaxAmt()));
        // The daily rate is shown exactly as returned, with no unit added.
        holder.at_loan_lilv.setText(mList.get(position).getDayInterestRate() + "");
        // Only the exact string "1" shows the hot badge; null, "0" or any other value hides it,
        // and the else branch resets recycled rows.
        if ("1".equals(mList.get(position).getIsHot())) {
            holder.at_loan_fiery.setVisibility(View.VISIBLE);
        } else {
            holder.at_loan_fiery.setVisibility(View.GONE);
        }
        holder.at_itemclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This passes the position captured when the row was bound, unlike
                // getAdapterPosition, which is read at tap time.
                onItemClick.onItemClick(position);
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

    public void setonItemClick(AT_Home_Reject_Adapter.onItemClick listener) {
        this.onItemClick = listener;
    }

    public interface onItemClick {
        public void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * at_view is the row's divider, toggled by its position in onBindViewHolder.
         */
        View at_view;
        LinearLayout at_itemclick;
        ImageView at_loan_img, at_loan_fiery;
        TextView at_loan_name, at_loan_renshu, at_loan_money, at_loan_lilv;

        public ViewHolder(View view) {
            super(view);
            at_view = view.findViewById(R.id.at_view);
            at_itemclick = view.findViewById(R.id.at_itemclick);
            at_loan_img = view.findViewById(R.id.at_loan_img);
            at_loan_fiery = view.findViewById(R.id.at_loan_fiery);
            at_loan_name = view.findViewById(R.id.at_loan_name);
            at_loan_renshu = view.findViewById(R.id.at_loan_renshu);
            at_loan_money = view.findViewById(R.id.at_loan_money);
            at_loan_lilv = view.findViewById(R.id.at_loan_lilv);
        }
    }
}

/*
 * Binds one row per loan product. Each row shows a rounded icon, the product name, the lender
 * count text, the maximum amount formatted by StringUtil.num2thousanddian, the daily rate and a
 * hot marker. The remark string holds a JSON array that Gson parses into AT_Loan_Tag items. Up to
 * two of those tags appear as outlined labels, with stroke and text coloured from each tag's code.
 * A tap on a row sends its bound position to the listener from setonItemClick.
 */
package com.example.cjn.myapplication.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import com.example.cjn.myapplication.Entry.AT_Loan_Tag;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.GlideRoundTransform;
import com.example.cjn.myapplication.Utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class AT_Home_Loan_Adapter extends RecyclerView.Adapter<AT_Home_Loan_Adapter.ViewHolder> {
    /**
     * This is overwritten with the tags of whichever row is being bound, so it carries no state
     * from one row to the next.
     */
    List<AT_Loan_Tag> entry = new ArrayList<>();
    List<AT_Loan_Entry.DataBean.LoanMarketBean> mList = new ArrayList<>();
    Activity context;

    public void setmList(List<AT_Loan_Entry.DataBean.LoanMarketBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public AT_Home_Loan_Adapter(Activity context) {
        this.context = context;
    }

    private onItemClick onItemClick;

    @Override
    public AT_Home_Loan_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.at_loan_item, parent, false);
        return new AT_Home_Loan_Adapter.ViewHolder(view);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(final AT_Home_Loan_Adapter.ViewHolder holder, final int position) {
        holder.mPosition = position;
        // Only the last row hides the at_view divider; every other row shows it.
        if (position == mList.size() - 1) {
            holder.at_view.setVisibility(View.GONE);
        } else {
            holder.at_view.setVisibility(View.VISIBLE);
        }

        // If the icon load fails, at_logo is shown instead. CenterCrop runs before
        // GlideRoundTransform, so the corners are rounded on the cropped bitmap.
        Glide.with(context)
                .load("" + mList.get(position).getIcon())
                .error(R.mipmap.at_logo)
                .transform(new CenterCrop(), new GlideRoundTransform(context, 6))
                .into(holder.at_loan_img);

        holder.at_loan_name.setText(mList.get(position).getDcName() + "");
        // For loanPeople 120, this reads "已有120人放款".
        holder.at_loan_renshu.setText("已有" + mList.get(position).getLoanPeople() + "人放款");
        holder.at_loan_money.setText(StringUtil.num2thousanddian(mList.get(position).getMaxAmt()));
        holder.at_loan_lilv.setText(mList.get(position).getDayInterestRate() + "");
        // isHot must be non-null; only the exact string "1" shows the hot marker.
        if (mList.get(position).getIsHot().equals("1")) {
            holder.at_loan_fiery.setVisibility(View.VISIBLE);
        } else {
            holder.at_loan_fiery.setVisibility(View.GONE);
        }
        Gson mGson = new Gson();
        // Both tags start visible here and are hidden below when the parsed tags cannot be shown.
        // A null or empty remark skips parsing and hides both.
        if (mList.get(position).getRemark() != null && !mList.get(position).getRemark().equals("")) {
            holder.at_loan_tag1.setVisibility(View.VISIBLE);
            holder.at_loan_tag2.setVisibility(View.VISIBLE);
            // The TypeToken carries the List<AT_Loan_Tag> element type, so Gson builds AT_Loan_Tag
            // objects instead of generic maps.
            entry = mGson.fromJson(mList.get(position).getRemark().toString(), new TypeToken<List<AT_Loan_Tag>>() {
            }.getType());
            if (entry.size() == 0) {
                holder.at_loan_tag1.setVisibility(View.GONE);
                holder.at_loan_tag2.setVisibility(View.GONE);
            } else if (entry.size() == 1) {
                // A code shorter than seven characters hides the tag; a code such as "#FF6600" has
                // seven and passes. A code that passes but is not a valid colour makes
                // Color.parseColor throw.
                if (entry.get(0).getCode().length() < 7) {
                    holder.at_loan_tag2.setVisibility(View.GONE);
                    holder.at_loan_tag1.setVisibility(View.GONE);
                } else {
                    // A tag with a valid-length code but a null or empty value is hidden as well.
                    if (entry.get(0).getValue() != null && !entry.get(0).getValue().equals("")) {
                        holder.at_loan_tag2.setVisibility(View.GONE);
                        holder.at_loan_tag1.setVisibility(View.VISIBLE);
                        GradientDrawable drawable = new GradientDrawable();
                        drawable.setShape(GradientDrawable.RECTANGLE);
                        // The same code colours both the 3-pixel outline and the label text, so
                        // the tag reads as one colour.
                        drawable.setStroke(3, Color.parseColor("" + entry.get(0).getCode()));//描边。设置描边的粗细和颜色
                        drawable.setCornerRadius(6);//设置圆角
                        holder.at_loan_tag1.setBackground(drawable);
                        holder.at_loan_tag1.setTextColor(Color.parseColor(entry.get(0).getCode()));
                        holder.at_loan_tag1.setText("" + entry.get(0).getValue());
                    } else {
                        holder.at_loan_tag2.setVisibility(View.GONE);
                        holder.at_loan_tag1.setVisibility(View.GONE);
                    }
                }

            } else {
                // With two or more tags, only the first two are used. Both need a code of at least
                // seven characters and a non-empty value; if either fails, both labels are hidden,
                // not just the bad one.
                if (!(entry.get(0).getCode().length() < 7) && !(entry.get(1).getCode().length() < 7)) {
                    if (entry.get(0).getValue() != null && !entry.get(0).getValue().equals("") && entry.get(1).getValue() != null && !entry.get(1).getValue().equals("")) {
                        holder.at_loan_tag2.setVisibility(View.VISIBLE);
                        holder.at_loan_tag1.setVisibility(View.VISIBLE);
                        GradientDrawable drawable = new GradientDrawable();
                        drawable.setShape(GradientDrawable.RECTANGLE);
                        drawable.setStroke(3, Color.parseColor("" + entry.get(0).getCode()));//描边。设置描边的粗细和颜色
                        drawable.setCornerRadius(6);//设置圆角
                        holder.at_loan_tag1.setBackground(drawable);
                        holder.at_loan_tag1.setTextColor(Color.parseColor(entry.get(0).getCode()));
                        holder.at_loan_tag1.setText("" + entry.get(0).getValue());
                        // The second tag gets its own drawable, because sharing one would give
                        // both labels the same outline colour.
                        GradientDrawable drawa = new GradientDrawable();
                        drawa.setShape(GradientDrawable.RECTANGLE);
                        drawa.setStroke(3, Color.parseColor("" + entry.get(1).getCode()));//描边。设置描边的粗细和颜色
                        drawa.setCornerRadius(6);//设置圆角
                        holder.at_loan_tag2.setBackground(drawa);
                        holder.at_loan_tag2.setTextColor(Color.parseColor(entry.get(1).getCode()));
                        holder.at_loan_tag2.setText("" + entry.get(1).getValue());
                    } else {
                        holder.at_loan_tag2.setVisibility(View.GONE);
                        holder.at_loan_tag1.setVisibility(View.GONE);
                    }
                } else {
                    holder.at_loan_tag2.setVisibility(View.GONE);
                    holder.at_loan_tag1.setVisibility(View.GONE);
                }
            }
        } else {
            holder.at_loan_tag1.setVisibility(View.GONE);
            holder.at_loan_tag2.setVisibility(View.GONE);
        }

        // The listener must be set through setonItemClick before any tap, as it is called
        // directly.
        holder.at_itemclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the bind code never reads from it.
        if (mList != null)
            return mList.size();
        else
            return 0;
    }

    public void setonItemClick(AT_Home_Loan_Adapter.onItemClick listener) {
        this.onItemClick = listener;
    }

    public interface onItemClick {
        public void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public int mPosition;
        View at_view;
        LinearLayout at_itemclick;
        ImageView at_loan_img;
        TextView at_loan_name, at_loan_tag1, at_loan_tag2, at_loan_renshu, at_loan_money, at_loan_lilv, at_loan_apply;
        ImageView at_loan_fiery;

        public ViewHolder(View view) {
            super(view);
            at_view = view.findViewById(R.id.at_view);
            at_itemclick = view.findViewById(R.id.at_itemclick);
            at_loan_img = view.findViewById(R.id.at_loan_img);
            at_loan_name = view.findViewById(R.id.at_loan_name);
            at_loan_tag1 = view.findViewById(R.id.at_loan_tag1);
            at_loan_tag2 = view.findViewById(R.id.at_loan_tag2);
            at_loan_fiery = view.findViewById(R.id.at_loan_fiery);
            at_loan_renshu = view.findViewById(R.id.at_loan_renshu);
            at_loan_money = view.findViewById(R.id.at_loan_money);
            at_loan_lilv = view.findViewById(R.id.at_loan_lilv);
            at_loan_apply = view.findViewById(R.id.at_loan_apply);
            view.setTag(this);
        }
    }
}

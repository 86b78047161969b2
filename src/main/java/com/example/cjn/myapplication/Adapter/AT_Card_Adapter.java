/*
 * Binds one row per bank card. Each row loads the card image with Glide and shows the bank name
 * and the card number with its middle digits masked. The row background is a right-to-left linear
 * gradient taken from the card's colour string, falling back to blue 006CFF. A button is hidden
 * for two channel numbers in Constant and shown with its label set for all other channels. Tapping
 * a row sends the position captured at bind to the listener set by setonItemClick.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.cjn.myapplication.Constant;
import com.example.cjn.myapplication.Entry.AT_JieKuan_Ka_Entry;
import com.example.cjn.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class AT_Card_Adapter extends RecyclerView.Adapter<AT_Card_Adapter.ViewHolder> {
    List<AT_JieKuan_Ka_Entry.DataBean.BankCardsBean> mList = new ArrayList<>();
    Activity context;
    /**
     * This array is shared by all rows and overwritten whenever a card's colour string is split.
     */
    String[] colorParts = null;
    /**
     * Set for each row: the app's blue (006CFF), replaced by the card's two colours when its color
     * string is longer than eight characters.
     */
    String color1 = "", color2 = "";
    String key16 = "";

    public void setmList(List<AT_JieKuan_Ka_Entry.DataBean.BankCardsBean> mList, String key16) {
        this.mList = mList;
        this.key16 = key16;
        notifyDataSetChanged();
    }

    public AT_Card_Adapter(Activity context) {
        this.context = context;
    }

    private onItemClick onItemClick;

    @Override
    public AT_Card_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.at_card_item, parent, false);
        return new AT_Card_Adapter.ViewHolder(view);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(final AT_Card_Adapter.ViewHolder holder, final int position) {
        holder.mPosition = position;
        Glide.with(context).load(mList.get(position).getUrl()).into(holder.at_card_img);
        holder.at_card_name.setText(mList.get(position).getBankName() + "");

        // Mask every digit except the first four and the last four
        String mask = "";
        // The loop adds one star per character beyond eight. The number needs at least eight
        // characters, because StringBuilder.replace throws when its start (4) is past its end
        // (length - 4).
        for (int i = 0; i < mList.get(position).getBankcardNo().length() - 8; i++) {
            mask += "*";
        }
        StringBuilder mStringBuilder = new StringBuilder(mList.get(position).getBankcardNo());
        // For "6222001234567890" (16 chars), the mask is 8 stars; replace(4, 12, mask) gives
        // "6222********7890".
        mStringBuilder.replace(4, mList.get(position).getBankcardNo().length() - 4, mask);
        holder.at_card_card.setText(mStringBuilder + "");
        // Both colours are reset on every bind, so a recycled holder never keeps the previous
        // card's gradient.
        color1 = color2 = "006CFF";
        try {
            // Only strings longer than eight characters are split. For "FF6A00,FF9A00", color1 is
            // "FF6A00" and color2 is "FF9A00". With no comma, color1 takes the whole string before
            // indexing colorParts[1] throws; the catch then leaves color2 at 006CFF.
            if (mList.get(position).getColor().length() > 8) {
                colorParts = mList.get(position).getColor().split(",");
                color1 = colorParts[0];
                color2 = colorParts[1];
            }
        } catch (Exception e) {

        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(10);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // RIGHT_LEFT puts the first array colour at the right edge, so color2 ends up on the right
        // and color1 on the left.
        drawable.setOrientation(GradientDrawable.Orientation.RIGHT_LEFT);
        // "#" is prefixed here, so stored colours carry only hex digits. Color.parseColor throws
        // if the result is not a valid colour.
        int[] colors = {Color.parseColor("#" + color2), Color.parseColor("#" + color1)};
        drawable.setColors(colors);
        holder.at_shop_list1.setBackground(drawable);


        // Any channel number other than these two shows the button with the label 变更绑定卡.
        if (Constant.ChannelNo.equals("judd") || Constant.ChannelNo.equals("xiaoy")) {
            holder.at_card_btn.setVisibility(View.GONE);

        } else {
            holder.at_card_btn.setText("变更绑定卡");
            holder.at_card_btn.setVisibility(View.VISIBLE);
        }

        // A new listener replaces the previous one on a recycled holder, so a tap always reports
        // this bind's position; setonItemClick must be called before any tap.
        holder.at_itemclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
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
        ImageView at_card_img;
        TextView at_card_name, at_card_card, at_card_btn;
        RelativeLayout at_shop_list1;

        public ViewHolder(View view) {
            super(view);
            at_itemclick = view.findViewById(R.id.at_itemclick);
            at_card_img = view.findViewById(R.id.at_card_img);
            at_card_name = view.findViewById(R.id.at_card_name);
            at_card_card = view.findViewById(R.id.at_card_card);
            at_card_btn = view.findViewById(R.id.at_card_btn);
            at_shop_list1 = view.findViewById(R.id.at_shop_list1);
            view.setTag(this);
        }
    }
}

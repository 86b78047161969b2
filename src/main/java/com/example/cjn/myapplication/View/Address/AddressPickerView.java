/*
 * Loads a province, city and district tree from a raw JSON resource and lets the user drill down
 * through it in one RecyclerView. The state is the chosen array, holding one pick per level, and
 * level, the list currently shown. choose updates both and clears deeper picks, while refresh
 * redraws the three tab labels and the list. The adapter reads options() on every call, so the
 * list always follows the current level. The sure button needs all three picks and passes the
 * names joined with spaces plus the three codes to the listener.
 */
package com.example.cjn.myapplication.View.Address;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.AT_Toast;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市区三级选择：数据来自 res/raw/at_address.json（省 city、市 area 各带编码）。
 * 依次点选省、市、区，点上方标签可回到那一级重选；确定时回调完整地址和省、市、区的编码。
 */
public class AddressPickerView extends LinearLayout {

    /** 省、市、区一项：编码、名称、下级 */
    static class AreaBean {
        String code = "";
        String name = "";
        List<AreaBean> city = new ArrayList<>();
        List<AreaBean> area = new ArrayList<>();

        /**
         * Provinces keep their cities in city, and cities keep their districts in area. A node
         * with neither list gives an empty list, because the field initializers leave both lists
         * empty, so the next level shows nothing.
         */
        List<AreaBean> children() {
            return city != null && !city.isEmpty() ? city : area;
        }
    }

    /**
     * Filled once in the constructor. It stays empty if loading the resource fails.
     */
    private List<AreaBean> provinces = new ArrayList<>();
    /** 已选的省、市、区，未选为 null */
    private final AreaBean[] chosen = new AreaBean[3];
    /** 列表当前显示的级别：0 省，1 市，2 区 */
    private int level = 0;
    private final TextView[] tabs = new TextView[3];
    private final ItemAdapter adapter = new ItemAdapter();
    private OnAddressPickerSureListener mOnAddressPickerSureListener;

    public AddressPickerView(Context context) {
        this(context, null);
    }

    public AddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.at_address_picker, this);
        tabs[0] = findViewById(R.id.at_address_tab_province);
        tabs[1] = findViewById(R.id.at_address_tab_city);
        tabs[2] = findViewById(R.id.at_address_tab_district);
        for (int i = 0; i < tabs.length; i++) {
            final int tabLevel = i;
            tabs[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tab 0 is always clickable; tab n is clickable only once level n-1 is picked.
                    // Going back keeps the deeper picks until a new item is chosen at the
                    // shallower level.
                    if (tabLevel == 0 || chosen[tabLevel - 1] != null) {
                        level = tabLevel;
                        refresh();
                    }
                }
            });
        }
        RecyclerView list = findViewById(R.id.at_address_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        findViewById(R.id.at_address_sure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking the district alone is enough. choose clears deeper levels whenever a
                // shallower one changes, so a district pick implies a matching province and city.
                if (chosen[2] == null) {
                    AT_Toast.AT_Toast("请选择完整的省市区");
                    return;
                }
                if (mOnAddressPickerSureListener != null) {
                    // Example: names "A", "B" and "C" give the address "A B C".
                    mOnAddressPickerSureListener.onSureClick(chosen[0].name + " " + chosen[1].name + " " + chosen[2].name,
                            chosen[0].code, chosen[1].code, chosen[2].code);
                }
            }
        });
        try {
            // Runs on the constructing thread. A missing resource or bad JSON is only printed,
            // leaving the picker with an empty list.
            InputStreamReader reader = new InputStreamReader(getResources().openRawResource(R.raw.at_address), "UTF-8");
            AreaBean[] data = new Gson().fromJson(reader, AreaBean[].class);
            reader.close();
            for (AreaBean bean : data) {
                provinces.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        refresh();
    }

    /** 当前级别的选项 */
    private List<AreaBean> options() {
        // Relies on chosen[level - 1] being set when level is above 0. The tab guard and choose
        // keep that true.
        return level == 0 ? provinces : chosen[level - 1].children();
    }

    private void choose(int position) {
        // Example: at level 0, picking position 3 sets chosen[0] to that province, clears
        // chosen[1] and chosen[2], and moves to level 1.
        chosen[level] = options().get(position);
        for (int i = level + 1; i < chosen.length; i++) {
            chosen[i] = null;
        }
        // Level 2 is the last, so picking another district there only replaces chosen[2].
        if (level < 2) {
            level++;
        }
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < tabs.length; i++) {
            // Each tab shows the picked name, "请选择" for the first level not yet picked, and blank
            // beyond that. With only a province picked, the tabs read name, "请选择" and "".
            if (chosen[i] != null) {
                tabs[i].setText(chosen[i].name);
            } else if (i == 0 || chosen[i - 1] != null) {
                tabs[i].setText("请选择");
            } else {
                tabs[i].setText("");
            }
            tabs[i].setTextColor(ContextCompat.getColor(getContext(), i == level ? R.color.c006CFF : R.color.c333333));
        }
        // The whole list is reloaded because a level change replaces every item.
        adapter.notifyDataSetChanged();
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        this.mOnAddressPickerSureListener = listener;
    }

    public interface OnAddressPickerSureListener {
        void onSureClick(String address, String province, String city, String district);
    }

    private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.at_address_item, parent, false);
            final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
            };
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time. NO_POSITION, which occurs while the list
                    // is being updated, is ignored.
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        choose(position);
                    }
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AreaBean bean = options().get(position);
            TextView text = (TextView) holder.itemView;
            text.setText(bean.name);
            // The identity comparison highlights the item already picked when the user returns to
            // a level through its tab.
            text.setTextColor(ContextCompat.getColor(getContext(), bean == chosen[level] ? R.color.c006CFF : R.color.c333333));
        }

        @Override
        public int getItemCount() {
            return options().size();
        }
    }
}

/*
 * Lists the stores of an order. The list arrives as a serialized extra under "list" and is shown
 * through AT_Order_MenDian_Adapter. The screen reuses the record screen's layout but binds only
 * the title and the RecyclerView. Tapping a store row opens AT_Shop_Item_Activity with that
 * store's id and remark URL. The back arrow finishes the activity.
 */
package com.example.cjn.myapplication.Activity.Order;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Activity.Shop.AT_Shop_Item_Activity;
import com.example.cjn.myapplication.Adapter.AT_Order_MenDian_Adapter;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Entry.AT_Order_XiangQing_Entry;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.LogE;
import com.gyf.immersionbar.ImmersionBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 门店
 */
public class AT_Order_MenDian_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_order_jelu_reyc)
    RecyclerView at_order_jelu_reyc;
    AT_Order_MenDian_Adapter adapter;
    /**
     * Replaced in initView by the list from the intent. The item-click callback reads this field,
     * so it always sees the list that was delivered.
     */
    List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.StoreVOListBean> listmd = new ArrayList<>();

    public static void newInstance(Context context, List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.StoreVOListBean> listmd) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) listmd);
        Intent intent = new Intent(context, AT_Order_MenDian_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // Uses the same layout as AT_Order_JiLu_Activity, and that layout's ids must include
        // at_title_tv and at_order_jelu_reyc.
        return R.layout.at_order_jilu;
    }

    @Override
    public void initView() {
        ImmersionBar
                .with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        at_title_tv.setText(R.string.at_order_mendian);
        // Reads the "list" key that newInstance wrote. No empty-state branch is used here, so an
        // empty list just gives an empty RecyclerView.
        listmd = (List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.StoreVOListBean>) this.getIntent().getSerializableExtra("list");
        LogE.LogE("传过来的集合" + listmd.size());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        at_order_jelu_reyc.setLayoutManager(manager);
        adapter = new AT_Order_MenDian_Adapter(this);
        at_order_jelu_reyc.setAdapter(adapter);
        at_order_jelu_reyc.setNestedScrollingEnabled(false);
        adapter.setmList(listmd);
        // The adapter reports the tapped row position, and the callback uses it to index listmd.
        adapter.setonItemClick(new AT_Order_MenDian_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                // Checks that the list has entries before indexing it with the position from the
                // adapter.
                if (listmd.size() > 0) {
                    Bundle bundle = new Bundle();
                    // Both values are converted to strings by concatenation, because the shop
                    // screen reads them with these string keys.
                    bundle.putString("shopId", "" + listmd.get(position).getStoreId());
                    bundle.putString("remarkUrl", "" + listmd.get(position).getRemarkUrl());
                    Intent intent = new Intent(AT_Order_MenDian_Activity.this, AT_Shop_Item_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // Plays a slide-in-from-right transition in place of the default one. It must
                    // follow startActivity.
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                }
            }
        });

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
        }
    }


}

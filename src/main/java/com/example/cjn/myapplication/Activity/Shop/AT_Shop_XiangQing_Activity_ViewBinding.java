/*
 * Binds the item detail activity's ten views to its fields and sends clicks on the back and buying
 * views to its onclick method. Lookups run against a root view, and each one throws if the id is
 * missing or the view is of the wrong class. The two clickable views are kept privately so unbind
 * can remove their listeners. unbind clears the target first, so a second call throws.
 */
package com.example.cjn.myapplication.Activity.Shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_Shop_XiangQing_Activity_ViewBinding implements Unbinder {
  private AT_Shop_XiangQing_Activity target;

  private View atTitleBackView;

  private View atShoXqBuyingView;

  @UiThread
  public AT_Shop_XiangQing_Activity_ViewBinding(AT_Shop_XiangQing_Activity target) {
    // Searches from the decor view, which covers the whole inflated activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Shop_XiangQing_Activity_ViewBinding(final AT_Shop_XiangQing_Activity target,
      View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_shop_list1_name = Utils.findRequiredViewAsType(source, R.id.at_shop_list1_name, "field 'at_shop_list1_name'", TextView.class);
    target.at_shop_list1_shop_name = Utils.findRequiredViewAsType(source, R.id.at_shop_list1_shop_name, "field 'at_shop_list1_shop_name'", TextView.class);
    target.at_shop_list1_money = Utils.findRequiredViewAsType(source, R.id.at_shop_list1_money, "field 'at_shop_list1_money'", TextView.class);
    target.at_shop_list1_tag1 = Utils.findRequiredViewAsType(source, R.id.at_shop_list1_tag1, "field 'at_shop_list1_tag1'", TextView.class);
    target.at_shop_xq_money = Utils.findRequiredViewAsType(source, R.id.at_shop_xq_money, "field 'at_shop_xq_money'", TextView.class);
    target.at_shop_xq_zhe = Utils.findRequiredViewAsType(source, R.id.at_shop_xq_zhe, "field 'at_shop_xq_zhe'", TextView.class);
    target.at_shop_xq_allmoney = Utils.findRequiredViewAsType(source, R.id.at_shop_xq_allmoney, "field 'at_shop_xq_allmoney'", TextView.class);
    target.at_shop_xiangqing_jieshao_recy = Utils.findRequiredViewAsType(source, R.id.at_shop_xiangqing_jieshao_recy, "field 'at_shop_xiangqing_jieshao_recy'", RecyclerView.class);
    target.at_shop_xiangqing_xuzhi_recy = Utils.findRequiredViewAsType(source, R.id.at_shop_xiangqing_xuzhi_recy, "field 'at_shop_xiangqing_xuzhi_recy'", RecyclerView.class);
    // Neither clickable view has an activity field; each is stored only so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onclick, which
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_sho_xq_buying, "method 'onclick'");
    atShoXqBuyingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AT_Shop_XiangQing_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity holds no view references after unbind.
    target.at_title_tv = null;
    target.at_shop_list1_name = null;
    target.at_shop_list1_shop_name = null;
    target.at_shop_list1_money = null;
    target.at_shop_list1_tag1 = null;
    target.at_shop_xq_money = null;
    target.at_shop_xq_zhe = null;
    target.at_shop_xq_allmoney = null;
    target.at_shop_xiangqing_jieshao_recy = null;
    target.at_shop_xiangqing_xuzhi_recy = null;

    // Removing the listeners drops their captured reference to the activity.
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    atShoXqBuyingView.setOnClickListener(null);
    atShoXqBuyingView = null;
  }
}

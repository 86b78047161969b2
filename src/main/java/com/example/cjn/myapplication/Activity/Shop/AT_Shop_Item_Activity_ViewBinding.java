/*
 * Binds the shop item activity's views to its fields and sends clicks from five views to its
 * onclick method, then undoes all of it on unbind. The constructor looks up each required view
 * under a root view and assigns typed references into the activity's package-visible fields. It
 * keeps the clickable views in private fields so unbind can detach their listeners later. Unbind
 * works once per binding; a second call throws.
 */
package com.example.cjn.myapplication.Activity.Shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AT_Shop_Item_Activity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private AT_Shop_Item_Activity target;

  /**
   * Clickable views are stored here apart from the activity's fields, so unbind can clear their
   * listeners, including the three views the activity has no field for.
   */
  private View atShopItemAddressView;

  private View atShopItemListsizeView;

  private View atTitleBackView;

  private View atShopItemTimecilickView;

  private View atShopPhoneView;

  @UiThread
  public AT_Shop_Item_Activity_ViewBinding(AT_Shop_Item_Activity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Shop_Item_Activity_ViewBinding(final AT_Shop_Item_Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class; the
    // quoted text only names the field in that error message.
    target.at_shop_item_web = Utils.findRequiredViewAsType(source, R.id.at_shop_item_web, "field 'at_shop_item_web'", WebView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.at_shop_item_name = Utils.findRequiredViewAsType(source, R.id.at_shop_item_name, "field 'at_shop_item_name'", TextView.class);
    target.at_shop_item_xiaoliang = Utils.findRequiredViewAsType(source, R.id.at_shop_item_xiaoliang, "field 'at_shop_item_xiaoliang'", TextView.class);
    target.at_shop_item_time = Utils.findRequiredViewAsType(source, R.id.at_shop_item_time, "field 'at_shop_item_time'", TextView.class);
    // One lookup serves both the field and the click listener: the view is found untyped, cast for
    // the field, then kept for unbind.
    view = Utils.findRequiredView(source, R.id.at_shop_item_address, "field 'at_shop_item_address' and method 'onclick'");
    target.at_shop_item_address = Utils.castView(view, R.id.at_shop_item_address, "field 'at_shop_item_address'", TextView.class);
    atShopItemAddressView = view;
    // The listener captures the activity; all five listeners forward to the same onclick, which
    // tells the source apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_shop_item_listsize, "field 'at_shop_item_listsize' and method 'onclick'");
    target.at_shop_item_listsize = Utils.castView(view, R.id.at_shop_item_listsize, "field 'at_shop_item_listsize'", TextView.class);
    atShopItemListsizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_shop_item_recy = Utils.findRequiredViewAsType(source, R.id.at_shop_item_recy, "field 'at_shop_item_recy'", RecyclerView.class);
    target.at_shop_heng_recy = Utils.findRequiredViewAsType(source, R.id.at_shop_heng_recy, "field 'at_shop_heng_recy'", RecyclerView.class);
    // This view and the next two are only wired for clicks; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_shop_item_timecilick, "method 'onclick'");
    atShopItemTimecilickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_shop_phone, "method 'onclick'");
    atShopPhoneView = view;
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
    AT_Shop_Item_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second call fail at the null check above
    // instead of nulling the fields again.
    this.target = null;

    target.at_shop_item_web = null;
    target.smartRefreshLayout = null;
    target.at_shop_item_name = null;
    target.at_shop_item_xiaoliang = null;
    target.at_shop_item_time = null;
    target.at_shop_item_address = null;
    target.at_shop_item_listsize = null;
    target.at_shop_item_recy = null;
    target.at_shop_heng_recy = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity, so
    // the views no longer keep it reachable.
    atShopItemAddressView.setOnClickListener(null);
    atShopItemAddressView = null;
    atShopItemListsizeView.setOnClickListener(null);
    atShopItemListsizeView = null;
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    atShopItemTimecilickView.setOnClickListener(null);
    atShopItemTimecilickView = null;
    atShopPhoneView.setOnClickListener(null);
    atShopPhoneView = null;
  }
}

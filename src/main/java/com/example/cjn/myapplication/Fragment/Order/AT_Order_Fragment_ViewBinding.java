/*
 * Fills AT_Order_Fragment's refresh layout, RecyclerView and empty-state view from the given root
 * view, and nulls the three fields on unbind. Each lookup throws if its id is missing or has the
 * wrong type.
 */
package com.example.cjn.myapplication.Fragment.Order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_Order_Fragment_ViewBinding implements Unbinder {
  private AT_Order_Fragment target;

  @UiThread
  public AT_Order_Fragment_ViewBinding(final AT_Order_Fragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.at_order_recy = Utils.findRequiredViewAsType(source, R.id.at_order_recy, "field 'at_order_recy'", RecyclerView.class);
    // Typed as plain View, so the layout may use any view class for the empty placeholder; the
    // fragment only toggles its visibility.
    target.at_order_nolist = Utils.findRequiredViewAsType(source, R.id.at_order_nolist, "field 'at_order_nolist'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AT_Order_Fragment target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.at_order_recy = null;
    target.at_order_nolist = null;
  }
}

/*
 * Binds AT_Order_JiLu_Activity to its layout. It assigns the title, the RecyclerView, the
 * empty-state container and the list container to the activity's fields, and sends debounced
 * back-arrow clicks to target.onclick. unbind() nulls the four fields, detaches the listener and
 * throws if it is called again.
 */
package com.example.cjn.myapplication.Activity.Order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_Order_JiLu_Activity_ViewBinding implements Unbinder {
  private AT_Order_JiLu_Activity target;

  private View atTitleBackView;

  @UiThread
  public AT_Order_JiLu_Activity_ViewBinding(AT_Order_JiLu_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Order_JiLu_Activity_ViewBinding(final AT_Order_JiLu_Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout without one of these ids fails here, at binding time,
    // and not later in initView.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_order_jelu_reyc = Utils.findRequiredViewAsType(source, R.id.at_order_jelu_reyc, "field 'at_order_jelu_reyc'", RecyclerView.class);
    target.at_order_nolist = Utils.findRequiredViewAsType(source, R.id.at_order_nolist, "field 'at_order_nolist'", LinearLayout.class);
    target.at_new_list = Utils.findRequiredViewAsType(source, R.id.at_new_list, "field 'at_new_list'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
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
    AT_Order_JiLu_Activity target = this.target;
    // target is cleared before the fields, so any later unbind call throws at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_order_jelu_reyc = null;
    target.at_order_nolist = null;
    target.at_new_list = null;

    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
  }
}

/*
 * Binds AT_Order_MenDian_Activity to its layout. It assigns the title TextView and the
 * RecyclerView, and routes debounced back-arrow clicks to target.onclick. unbind() clears both
 * fields and the listener, and it works only once.
 */
package com.example.cjn.myapplication.Activity.Order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_Order_MenDian_Activity_ViewBinding implements Unbinder {
  private AT_Order_MenDian_Activity target;

  private View atTitleBackView;

  @UiThread
  public AT_Order_MenDian_Activity_ViewBinding(AT_Order_MenDian_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Order_MenDian_Activity_ViewBinding(final AT_Order_MenDian_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_order_jelu_reyc = Utils.findRequiredViewAsType(source, R.id.at_order_jelu_reyc, "field 'at_order_jelu_reyc'", RecyclerView.class);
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
    AT_Order_MenDian_Activity target = this.target;
    // A second unbind finds target already null and throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_order_jelu_reyc = null;

    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
  }
}

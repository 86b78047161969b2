/*
 * Routes three clicks on the order-success screen to the activity's onclick and removes them on
 * unbind. No activity fields are assigned, only listeners on at_wxok_back, at_wxok_backs and
 * at_wxok_order. The three views are kept here so unbind can detach them, and the activity decides
 * what each id does.
 */
package com.example.cjn.myapplication.Activity.Order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_Order_OK_Activity_ViewBinding implements Unbinder {
  private AT_Order_OK_Activity target;

  private View atWxokBackView;

  private View atWxokBacksView;

  private View atWxokOrderView;

  @UiThread
  public AT_Order_OK_Activity_ViewBinding(AT_Order_OK_Activity target) {
    // The single-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Order_OK_Activity_ViewBinding(final AT_Order_OK_Activity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView throws if its id is absent from the layout, so all three views must
    // exist.
    view = Utils.findRequiredView(source, R.id.at_wxok_back, "method 'onclick'");
    atWxokBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // This id differs from at_wxok_back and gets its own listener, though both go to the same
    // onclick.
    view = Utils.findRequiredView(source, R.id.at_wxok_backs, "method 'onclick'");
    atWxokBacksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_wxok_order, "method 'onclick'");
    atWxokOrderView = view;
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
    AT_Order_OK_Activity target = this.target;
    // Setting target to null first makes a repeat unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed so clicks after unbind no longer reach the activity.
    atWxokBackView.setOnClickListener(null);
    atWxokBackView = null;
    atWxokBacksView.setOnClickListener(null);
    atWxokBacksView = null;
    atWxokOrderView.setOnClickListener(null);
    atWxokOrderView = null;
  }
}

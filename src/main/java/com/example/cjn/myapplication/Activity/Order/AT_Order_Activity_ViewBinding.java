/*
 * Attaches AT_Order_Activity to its layout. It looks up the title TextView, the tab indicator and
 * the ViewPager, and writes them into the activity's fields. The title and back views get
 * debouncing click listeners that call target.onclick. unbind() nulls those fields, removes both
 * listeners and refuses a second call.
 */
package com.example.cjn.myapplication.Activity.Order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class AT_Order_Activity_ViewBinding implements Unbinder {
  private AT_Order_Activity target;

  private View atTitleTvView;

  private View atTitleBackView;

  @UiThread
  public AT_Order_Activity_ViewBinding(AT_Order_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Order_Activity_ViewBinding(final AT_Order_Activity target, View source) {
    this.target = target;

    View view;
    // The title view serves as both a bound field and a click source, so it is found once, cast to
    // TextView, and kept in atTitleTvView so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.at_title_tv, "field 'at_title_tv' and method 'onclick'");
    target.at_title_tv = Utils.castView(view, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    atTitleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_order_title = Utils.findRequiredViewAsType(source, R.id.at_order_title, "field 'at_order_title'", FixedIndicatorView.class);
    target.at_order_vp = Utils.findRequiredViewAsType(source, R.id.at_order_vp, "field 'at_order_vp'", ViewPager.class);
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
    AT_Order_Activity target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of
    // dereferencing the views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_order_title = null;
    target.at_order_vp = null;

    atTitleTvView.setOnClickListener(null);
    atTitleTvView = null;
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
  }
}

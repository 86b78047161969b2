/*
 * Connects the result screen's three buttons to its onclick method and does not assign any
 * activity fields. Click listeners are debounced. unbind removes them and may be called only once.
 */
package com.example.cjn.myapplication.Activity.JieKuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_JieKuan_OK_Activity_ViewBinding implements Unbinder {
  private AT_JieKuan_OK_Activity target;

  private View atWxokBackView;

  private View atWxokOrder1View;

  private View atWxokOrderView;

  @UiThread
  public AT_JieKuan_OK_Activity_ViewBinding(AT_JieKuan_OK_Activity target) {
    // With no root view given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_JieKuan_OK_Activity_ViewBinding(final AT_JieKuan_OK_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if an id is absent from the layout, so all three buttons must exist
    // for binding to succeed.
    view = Utils.findRequiredView(source, R.id.at_wxok_back, "method 'onclick'");
    atWxokBackView = view;
    // Rapid repeat taps are dropped, so one tap cannot start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_wxok_order1, "method 'onclick'");
    atWxokOrder1View = view;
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
    AT_JieKuan_OK_Activity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listeners capture the activity, so removing them releases it from the views.
    atWxokBackView.setOnClickListener(null);
    atWxokBackView = null;
    atWxokOrder1View.setOnClickListener(null);
    atWxokOrder1View = null;
    atWxokOrderView.setOnClickListener(null);
    atWxokOrderView = null;
  }
}

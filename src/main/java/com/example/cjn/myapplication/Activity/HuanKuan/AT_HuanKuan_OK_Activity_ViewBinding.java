/*
 * Connects the three buttons of AT_HuanKuan_OK_Activity to its onclick, looking them up under the
 * given root. The activity has no bound fields, so the binding keeps only the three views, and
 * unbind detaches their listeners once.
 */
package com.example.cjn.myapplication.Activity.HuanKuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_HuanKuan_OK_Activity_ViewBinding implements Unbinder {
  private AT_HuanKuan_OK_Activity target;

  private View atWxokBackView;

  private View atWxokOrder1View;

  private View atWxokOrderView;

  @UiThread
  public AT_HuanKuan_OK_Activity_ViewBinding(AT_HuanKuan_OK_Activity target) {
    // Looks up views under the window's decor view, which requires the activity's content to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_HuanKuan_OK_Activity_ViewBinding(final AT_HuanKuan_OK_Activity target, View source) {
    this.target = target;

    View view;
    // Each button is required, so a missing id fails here instead of leaving a dead button. Clicks
    // are debounced, so a fast double tap starts only one activity.
    view = Utils.findRequiredView(source, R.id.at_wxok_back, "method 'onclick'");
    atWxokBackView = view;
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
    AT_HuanKuan_OK_Activity target = this.target;
    // A repeated unbind fails here, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    atWxokBackView.setOnClickListener(null);
    atWxokBackView = null;
    atWxokOrder1View.setOnClickListener(null);
    atWxokOrder1View = null;
    atWxokOrderView.setOnClickListener(null);
    atWxokOrderView = null;
  }
}

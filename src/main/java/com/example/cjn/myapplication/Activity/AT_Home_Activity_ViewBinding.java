/*
 * Connects AT_Home_Activity to its layout. The constructor finds three TextViews by id and assigns
 * them into the activity's fields. It then attaches click listeners on the two buttons that
 * forward to onclick. unbind reverses this and may run only once.
 */
package com.example.cjn.myapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_Home_Activity_ViewBinding implements Unbinder {
  private AT_Home_Activity target;

  /**
   * Kept so that unbind can detach the listener later.
   */
  private View atMainJiekuanView;
  private View atMainHuankuanView;

  @UiThread
  public AT_Home_Activity_ViewBinding(AT_Home_Activity target) {
    // Uses the window's decor view as the search root, so the layout must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Home_Activity_ViewBinding(final AT_Home_Activity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView. The description string names the
    // field in that error.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_home_money = Utils.findRequiredViewAsType(source, R.id.at_home_money, "field 'at_home_money'", TextView.class);
    target.at_home_moneyall = Utils.findRequiredViewAsType(source, R.id.at_home_moneyall, "field 'at_home_moneyall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_main_jiekuan, "method 'onclick'");
    atMainJiekuanView = view;
    // A debouncing listener drops a click that arrives while an earlier one is still pending. A
    // fast double tap therefore does not start MainActivity or the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_main_huankuan, "method 'onclick'");
    atMainHuankuanView = view;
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
    AT_Home_Activity target = this.target;
    // Because target is cleared just below, a second call to unbind fails here instead of
    // repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_home_money = null;
    target.at_home_moneyall = null;

    // Removing the listener drops its reference to target, so this view no longer keeps the
    // activity reachable.
    atMainJiekuanView.setOnClickListener(null);
    atMainJiekuanView = null;
    atMainHuankuanView.setOnClickListener(null);
    atMainHuankuanView = null;
  }
}

/*
 * Binds the five view fields of AT_HuanKuan_Activity from the given root: the title, the principal
 * amount, the detail text, the tab indicator and the pager. Clicks on the back and next views are
 * sent to the activity's onclick. All lookups happen in the constructor. unbind clears the fields
 * and detaches both click listeners, and it may run only once.
 */
package com.example.cjn.myapplication.Activity.HuanKuan;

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

public class AT_HuanKuan_Activity_ViewBinding implements Unbinder {
  private AT_HuanKuan_Activity target;

  private View atTitleBackView;

  private View atNextView;

  @UiThread
  public AT_HuanKuan_Activity_ViewBinding(AT_HuanKuan_Activity target) {
    // The decor view is the lookup root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_HuanKuan_Activity_ViewBinding(final AT_HuanKuan_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view is not of the given class, so
    // layout changes surface here.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_huankuan_principal = Utils.findRequiredViewAsType(source, R.id.at_huankuan_principal, "field 'at_huankuan_principal'", TextView.class);
    target.at_huankuan_text = Utils.findRequiredViewAsType(source, R.id.at_huankuan_text, "field 'at_huankuan_text'", TextView.class);
    target.hj_writer_title = Utils.findRequiredViewAsType(source, R.id.hj_writer_title, "field 'hj_writer_title'", FixedIndicatorView.class);
    target.hj_writer_vp = Utils.findRequiredViewAsType(source, R.id.hj_writer_vp, "field 'hj_writer_vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_next, "method 'onclick'");
    atNextView = view;
    // Debounced, so a rapid double tap on next reaches onclick, and opens the code dialog, only
    // once.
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
    AT_HuanKuan_Activity target = this.target;
    // Guards against a second unbind, which would otherwise reach the views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_huankuan_principal = null;
    target.at_huankuan_text = null;
    target.hj_writer_title = null;
    target.hj_writer_vp = null;

    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    atNextView.setOnClickListener(null);
    atNextView = null;
  }
}

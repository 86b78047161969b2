/*
 * Connects AT_My_JieKuan_Activity's annotated fields to the layout. It fails with a message naming
 * the field if a required id is missing or has the wrong type. The back button's clicks pass
 * through a DebouncingOnClickListener before reaching target.onclick. unbind undoes all of this
 * and may run only once per binding.
 */
package com.example.cjn.myapplication.Activity.HuanKuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import com.shizhefei.view.indicator.FixedIndicatorView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

/**
 * Binds the title, tab indicator and pager, and sends back clicks to onclick.
 */
public class AT_My_JieKuan_Activity_ViewBinding implements Unbinder {
  private AT_My_JieKuan_Activity target;

  private View atTitleBackView;

  @UiThread
  public AT_My_JieKuan_Activity_ViewBinding(AT_My_JieKuan_Activity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_My_JieKuan_Activity_ViewBinding(final AT_My_JieKuan_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.hj_writer_title = Utils.findRequiredViewAsType(source, R.id.hj_writer_title, "field 'hj_writer_title'", FixedIndicatorView.class);
    target.hj_writer_vp = Utils.findRequiredViewAsType(source, R.id.hj_writer_vp, "field 'hj_writer_vp'", ViewPager.class);
    // The back button has no field on the activity. It is kept here only so unbind can detach its
    // listener.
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
    AT_My_JieKuan_Activity target = this.target;
    // The first call clears target, so a second call throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.hj_writer_title = null;
    target.hj_writer_vp = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
  }
}

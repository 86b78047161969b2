/*
 * Connects a detail screen's layout to its activity. The constructor looks up each view by id
 * under a root view, stores it in the activity's fields, and sends clicks on two views to the
 * activity's onclick method. unbind undoes all of this and can run only once per binding. Views
 * must be bound before the activity reads its fields, and the fields are null again after unbind.
 */
package com.example.cjn.myapplication.Activity.HuanKuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class AT_My_JieKuan_XiangQing_Activity_ViewBinding implements Unbinder {
  private AT_My_JieKuan_XiangQing_Activity target;

  /**
   * Kept only so that unbind can remove the click listener. at_title_back has no matching field on
   * the activity.
   */
  private View atTitleBackView;

  private View atNextView;

  @UiThread
  public AT_My_JieKuan_XiangQing_Activity_ViewBinding(AT_My_JieKuan_XiangQing_Activity target) {
    // With no root view given, the window's decor view is used, so every id in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_My_JieKuan_XiangQing_Activity_ViewBinding(final AT_My_JieKuan_XiangQing_Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type, so a
    // layout change shows up at bind time rather than as a later null dereference.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_jiekuan_xiangqing_tile = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_xiangqing_tile, "field 'at_jiekuan_xiangqing_tile'", TextView.class);
    target.at_jiekuan_xiangqing_moeny = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_xiangqing_moeny, "field 'at_jiekuan_xiangqing_moeny'", TextView.class);
    target.at_jiekuan_xiangqing_lx = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_xiangqing_lx, "field 'at_jiekuan_xiangqing_lx'", TextView.class);
    target.at_jiekuan_xiangqing_fx = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_xiangqing_fx, "field 'at_jiekuan_xiangqing_fx'", TextView.class);
    // The view is looked up once and then cast, so the same object fills the at_next field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.at_next, "field 'at_next' and method 'onclick'");
    target.at_next = Utils.castView(view, R.id.at_next, "field 'at_next'", TextView.class);
    atNextView = view;
    // The debouncing listener drops a second click that arrives before the first one's re-enable
    // has run, so one tap cannot call onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The field is filled from the id hj_writer_title33, not hj_writer_title.
    target.hj_writer_title = Utils.findRequiredViewAsType(source, R.id.hj_writer_title33, "field 'hj_writer_title'", FixedIndicatorView.class);
    target.hj_writer_vp = Utils.findRequiredViewAsType(source, R.id.hj_writer_vp, "field 'hj_writer_vp'", ViewPager.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.atyinying = Utils.findRequiredViewAsType(source, R.id.atyinying, "field 'atyinying'", RelativeLayout.class);
    // This view is needed only for its click handler, so it is stored in a private field and not
    // on the activity.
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
    AT_My_JieKuan_XiangQing_Activity target = this.target;
    // A second unbind call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference before touching the fields, so even a failure partway
    // through leaves it marked as unbound.
    this.target = null;

    target.at_title_tv = null;
    target.at_jiekuan_xiangqing_tile = null;
    target.at_jiekuan_xiangqing_moeny = null;
    target.at_jiekuan_xiangqing_lx = null;
    target.at_jiekuan_xiangqing_fx = null;
    target.at_next = null;
    target.hj_writer_title = null;
    target.hj_writer_vp = null;
    target.bottom = null;
    target.atyinying = null;

    // The anonymous listeners capture the activity. Removing them stops the views from keeping the
    // activity reachable.
    atNextView.setOnClickListener(null);
    atNextView = null;
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
  }
}

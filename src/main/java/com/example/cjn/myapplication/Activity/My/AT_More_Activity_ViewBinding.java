/*
 * Resolves all views at construction, so a layout missing any id fails at bind time, and reverses
 * the work in unbind. The two text views go into the activity's fields. The two clickable views
 * stay here, and onclick tells them apart by id. Unbind can run once and leaves the activity's
 * fields null.
 */
package com.example.cjn.myapplication.Activity.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

/**
 * Binds the settings screen's title and version. Clicks on the back button and log out go to target.onclick.
 */
public class AT_More_Activity_ViewBinding implements Unbinder {
  private AT_More_Activity target;

  private View atTitleBackView;

  /**
   * Held so unbind can remove the log-out listener.
   */
  private View atMoreTuichuView;

  @UiThread
  public AT_More_Activity_ViewBinding(AT_More_Activity target) {
    // The root is the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_More_Activity_ViewBinding(final AT_More_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_more_version = Utils.findRequiredViewAsType(source, R.id.at_more_version, "field 'at_more_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Log out gets its own listener instance, and both listeners call the same onclick.
    view = Utils.findRequiredView(source, R.id.at_more_tuichu, "method 'onclick'");
    atMoreTuichuView = view;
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
    AT_More_Activity target = this.target;
    // A null target means unbind already ran, so a repeat call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_more_version = null;

    // Clearing the listeners stops a late click from reaching the finished activity.
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    atMoreTuichuView.setOnClickListener(null);
    atMoreTuichuView = null;
  }
}

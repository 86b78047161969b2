/*
 * Binds AT_OK_Activity's title field and routes clicks on at_main to onclick through a debouncing
 * listener. unbind clears both and throws if called a second time.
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

public class AT_OK_Activity_ViewBinding implements Unbinder {
  private AT_OK_Activity target;

  private View atMainView;

  @UiThread
  public AT_OK_Activity_ViewBinding(AT_OK_Activity target) {
    // Looks views up from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_OK_Activity_ViewBinding(final AT_OK_Activity target, View source) {
    this.target = target;

    View view;
    // Throws if at_title_tv is missing or is not a TextView.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_main, "method 'onclick'");
    atMainView = view;
    // Drops a repeated click while one is pending, so MainActivity is not started twice.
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
    AT_OK_Activity target = this.target;
    // The target is cleared next, so a repeated unbind ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;

    // Detaching the listener frees its hold on the activity.
    atMainView.setOnClickListener(null);
    atMainView = null;
  }
}

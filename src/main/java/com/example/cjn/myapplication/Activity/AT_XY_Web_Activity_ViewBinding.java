/*
 * Binds an AT_XY_Web_Activity's views: the title TextView and WebView are found under the given
 * root and assigned to the activity, and the back view gets a debouncing click listener that
 * forwards to the activity's onclick. unbind undoes this exactly once; a second call throws
 * IllegalStateException.
 */
package com.example.cjn.myapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_XY_Web_Activity_ViewBinding implements Unbinder {
  private AT_XY_Web_Activity target;

  private View atTitleBackView;

  @UiThread
  public AT_XY_Web_Activity_ViewBinding(AT_XY_Web_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_XY_Web_Activity_ViewBinding(final AT_XY_Web_Activity target, View source) {
    this.target = target;

    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_web = Utils.findRequiredViewAsType(source, R.id.at_web, "field 'at_web'", WebView.class);
    View view;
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
    AT_XY_Web_Activity target = this.target;
    // target doubles as the already-unbound flag and is cleared before the views, so a repeated
    // unbind fails here rather than on the nulled back view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_web = null;

    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
  }
}

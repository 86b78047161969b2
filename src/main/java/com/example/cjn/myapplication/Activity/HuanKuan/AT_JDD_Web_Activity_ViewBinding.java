/*
 * Connects AT_JDD_Web_Activity to its layout: it finds the title text and the WebView by id and
 * forwards title-back clicks to onclick through a debouncing listener. unbind clears those fields
 * and the listener once, and a second call throws.
 */
package com.example.cjn.myapplication.Activity.HuanKuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_JDD_Web_Activity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; its null state is what makes a repeated unbind throw.
   */
  private AT_JDD_Web_Activity target;

  private View atTitleBackView;

  @UiThread
  public AT_JDD_Web_Activity_ViewBinding(AT_JDD_Web_Activity target) {
    // Searches from the window's decor view, so the whole activity layout is in scope.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_JDD_Web_Activity_ViewBinding(final AT_JDD_Web_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    // A missing id or a view that is not a WebView fails here, naming at_web in the message.
    target.at_web = Utils.findRequiredViewAsType(source, R.id.at_web, "field 'at_web'", WebView.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    // Quick repeated taps are dropped, so one tap moves back at most one page.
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
    AT_JDD_Web_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_web = null;

    // Removing the listener stops the title view from referencing the activity after unbinding.
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
  }
}

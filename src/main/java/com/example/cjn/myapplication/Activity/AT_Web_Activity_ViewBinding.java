/*
 * Butter Knife view binding for AT_Web_Activity. The constructor looks up the title text and the
 * WebView by id and assigns them to the activity's fields, then connects the back button to
 * onclick. unbind reverses this, clearing the fields and the listener.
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

public class AT_Web_Activity_ViewBinding implements Unbinder {
  private AT_Web_Activity target;

  private View atTitleBackView;

  @UiThread
  public AT_Web_Activity_ViewBinding(AT_Web_Activity target) {
    // Uses the window's decor view as the root to search for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Web_Activity_ViewBinding(final AT_Web_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_web = Utils.findRequiredViewAsType(source, R.id.at_web, "field 'at_web'", WebView.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    // DebouncingOnClickListener ignores repeat clicks until a re-enable step posted to the main
    // thread has run.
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
    AT_Web_Activity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_web = null;

    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
  }
}

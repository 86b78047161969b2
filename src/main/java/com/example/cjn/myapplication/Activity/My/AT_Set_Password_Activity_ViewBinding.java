/*
 * Connects AT_Set_Password_Activity to its layout: it finds the title TextView inside the window's
 * decor view, or inside a given source view, and stores it in the activity's at_title_tv field. It
 * then attaches debouncing click listeners to the back view and the at_more_login_pass view, and
 * both listeners forward to target.onclick. unbind() reverses all of this, and it may be called
 * only once per binding.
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

public class AT_Set_Password_Activity_ViewBinding implements Unbinder {
  private AT_Set_Password_Activity target;

  private View atTitleBackView;

  private View atMoreLoginPassView;

  @UiThread
  public AT_Set_Password_Activity_ViewBinding(AT_Set_Password_Activity target) {
    // Binds against the whole window, so it must run after the activity's content view is set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Set_Password_Activity_ViewBinding(final AT_Set_Password_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_more_login_pass, "method 'onclick'");
    atMoreLoginPassView = view;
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
    AT_Set_Password_Activity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already cleared; the listeners are removed so the views stop calling the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;

    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    atMoreLoginPassView.setOnClickListener(null);
    atMoreLoginPassView = null;
  }
}

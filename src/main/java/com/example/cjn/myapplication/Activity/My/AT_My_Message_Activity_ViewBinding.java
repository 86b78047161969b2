/*
 * Connects AT_My_Message_Activity to its layout in the ButterKnife style. The constructor looks up
 * required views in the source view, fills the title and avatar fields, and attaches debounced
 * click listeners to the back and more-user views, which both forward to onclick. unbind reverses
 * all of this.
 */
package com.example.cjn.myapplication.Activity.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_My_Message_Activity_ViewBinding implements Unbinder {
  private AT_My_Message_Activity target;

  private View atTitleBackView;

  private View atMoreUserView;

  @UiThread
  public AT_My_Message_Activity_ViewBinding(AT_My_Message_Activity target) {
    // Uses the window's decor view as the root to search, so the views must be in the content
    // already set for the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_My_Message_Activity_ViewBinding(final AT_My_Message_Activity target, View source) {
    this.target = target;

    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_user_img = Utils.findRequiredViewAsType(source, R.id.at_user_img, "field 'at_user_img'", ImageView.class);
    View view;
    // findRequiredView fails if the id is missing from the layout. The description string names
    // the bound member for that error.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_more_user, "method 'onclick'");
    atMoreUserView = view;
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
    AT_My_Message_Activity target = this.target;
    // A second unbind finds target already null and throws, so unbinding works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_user_img = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through the click handlers.
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    atMoreUserView.setOnClickListener(null);
    atMoreUserView = null;
  }
}

/*
 * Binds the matching screen's three views into AT_Matching_Activity's fields and sends clicks on
 * at_jump_main to its onclick; unbind reverses this and may run only once.
 */
package com.example.cjn.myapplication.Activity.ShouXin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_Matching_Activity_ViewBinding implements Unbinder {
  private AT_Matching_Activity target;

  private View atJumpMainView;

  @UiThread
  public AT_Matching_Activity_ViewBinding(AT_Matching_Activity target) {
    // The search starts at the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Matching_Activity_ViewBinding(final AT_Matching_Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type.
    target.at_top_ll = Utils.findRequiredViewAsType(source, R.id.at_top_ll, "field 'at_top_ll'", ImageView.class);
    target.at_matching_ll1 = Utils.findRequiredViewAsType(source, R.id.at_matching_ll1, "field 'at_matching_ll1'", LinearLayout.class);
    target.at_matching_ll2 = Utils.findRequiredViewAsType(source, R.id.at_matching_ll2, "field 'at_matching_ll2'", LinearLayout.class);
    // This view is bound only for its click, so only this binding keeps a reference, for unbind.
    view = Utils.findRequiredView(source, R.id.at_jump_main, "method 'onclick'");
    atJumpMainView = view;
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
    AT_Matching_Activity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_top_ll = null;
    target.at_matching_ll1 = null;
    target.at_matching_ll2 = null;

    // Removing the listener drops the anonymous class that holds target.
    atJumpMainView.setOnClickListener(null);
    atJumpMainView = null;
  }
}

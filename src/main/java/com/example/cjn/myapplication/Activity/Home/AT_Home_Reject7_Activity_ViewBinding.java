/*
 * Binds AT_Home_Reject7_Activity's RecyclerView and header ImageView. It attaches debouncing click
 * listeners to the back, right-image, jump and finish views, and each one forwards to the
 * activity's single onclick, which branches on the view id. Every clicked view is kept in its own
 * field so unbind can detach its listener.
 */
package com.example.cjn.myapplication.Activity.Home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_Home_Reject7_Activity_ViewBinding implements Unbinder {
  private AT_Home_Reject7_Activity target;

  private View atTitleBackView;

  private View atTitleRightImgView;

  private View atJumpLoanView;

  private View atFinshView;

  @UiThread
  public AT_Home_Reject7_Activity_ViewBinding(AT_Home_Reject7_Activity target) {
    // Searches from the decor view, so every required id must be in the layout the activity has
    // already set; a missing one makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Home_Reject7_Activity_ViewBinding(final AT_Home_Reject7_Activity target, View source) {
    this.target = target;

    target.at_home_reject_recy = Utils.findRequiredViewAsType(source, R.id.at_home_reject_recy, "field 'at_home_reject_recy'", RecyclerView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a re-enable
    // posted to the main thread has run, so a quick double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_title_right_img, "method 'onclick'");
    atTitleRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_jump_loan, "method 'onclick'");
    atJumpLoanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_finsh, "method 'onclick'");
    atFinshView = view;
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
    AT_Home_Reject7_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of failing on the already-nulled
    // views.
    this.target = null;

    target.at_home_reject_recy = null;
    target.img = null;

    // Removing each listener drops its reference to the activity.
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    atTitleRightImgView.setOnClickListener(null);
    atTitleRightImgView = null;
    atJumpLoanView.setOnClickListener(null);
    atJumpLoanView = null;
    atFinshView.setOnClickListener(null);
    atFinshView = null;
  }
}

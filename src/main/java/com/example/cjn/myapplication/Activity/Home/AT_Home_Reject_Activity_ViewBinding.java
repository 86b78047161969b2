/*
 * Binds the reject screen's views to AT_Home_Reject_Activity. The constructor looks up the
 * RecyclerView field and three clickable views under the given root. Clicks on the back,
 * right-image and jump-loan views are routed to the activity's onclick. The clickable views are
 * kept in fields only so that unbind can detach their listeners. unbind may run once, and after it
 * the binding holds no views.
 */
package com.example.cjn.myapplication.Activity.Home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_Home_Reject_Activity_ViewBinding implements Unbinder {
  private AT_Home_Reject_Activity target;

  private View atTitleBackView;

  private View atTitleRightImgView;

  private View atJumpLoanView;

  @UiThread
  public AT_Home_Reject_Activity_ViewBinding(AT_Home_Reject_Activity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Home_Reject_Activity_ViewBinding(final AT_Home_Reject_Activity target, View source) {
    this.target = target;

    View view;
    target.at_home_reject_recy = Utils.findRequiredViewAsType(source, R.id.at_home_reject_recy, "field 'at_home_reject_recy'", RecyclerView.class);
    // findRequiredView fails rather than returning null when the layout lacks the id. Each
    // listener is debounced, so rapid repeated taps reach onclick once.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    AT_Home_Reject_Activity target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_home_reject_recy = null;

    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    atTitleRightImgView.setOnClickListener(null);
    atTitleRightImgView = null;
    atJumpLoanView.setOnClickListener(null);
    atJumpLoanView = null;
  }
}

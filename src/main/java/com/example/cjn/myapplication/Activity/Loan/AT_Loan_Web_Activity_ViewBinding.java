/*
 * Binds the loan web screen's title text view and web view from the layout into the activity's
 * fields, and sends clicks on the back view to the activity's onclick. The one-argument
 * constructor searches from the window's decor view, and the other searches from any given root.
 * unbind must run after binding and only once: it clears both fields and detaches the back view's
 * listener.
 */
package com.example.cjn.myapplication.Activity.Loan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_Loan_Web_Activity_ViewBinding implements Unbinder {
  private AT_Loan_Web_Activity target;

  private View atTitleBackView;

  @UiThread
  public AT_Loan_Web_Activity_ViewBinding(AT_Loan_Web_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Loan_Web_Activity_ViewBinding(final AT_Loan_Web_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_web = Utils.findRequiredViewAsType(source, R.id.at_web, "field 'at_web'", WebView.class);
    // findRequiredView throws if the layout has no view with this id, so removing it from the
    // layout fails when binding happens.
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
    AT_Loan_Web_Activity target = this.target;
    // target is set to null on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_web = null;

    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
  }
}

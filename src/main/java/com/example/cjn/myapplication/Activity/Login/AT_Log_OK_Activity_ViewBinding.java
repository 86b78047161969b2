/*
 * Looks up the title-end and login views of the login-success screen and sends their clicks to the
 * activity's onclick. Each view is kept in a field so that unbind can detach its listener. The
 * activity has no bound fields, so unbind only clears listeners, and it throws when called a
 * second time.
 */
package com.example.cjn.myapplication.Activity.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_Log_OK_Activity_ViewBinding implements Unbinder {
  private AT_Log_OK_Activity target;

  private View atTitleEndView;

  private View atLoginView;

  @UiThread
  public AT_Log_OK_Activity_ViewBinding(AT_Log_OK_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Log_OK_Activity_ViewBinding(final AT_Log_OK_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if this id is missing, so a layout without it fails when the screen
    // is bound and not later on a click.
    view = Utils.findRequiredView(source, R.id.at_title_end, "method 'onclick'");
    atTitleEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_login, "method 'onclick'");
    atLoginView = view;
    // This is a debouncing listener, so a rapid repeat tap is dropped rather than calling onclick
    // twice.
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
    AT_Log_OK_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    atTitleEndView.setOnClickListener(null);
    atTitleEndView = null;
    atLoginView.setOnClickListener(null);
    atLoginView = null;
  }
}

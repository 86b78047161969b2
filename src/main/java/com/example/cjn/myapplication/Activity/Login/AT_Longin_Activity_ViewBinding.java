/*
 * Binds the login screen's six views into the activity's fields and sends clicks on five views to
 * its onclick. A view that is both a field and a click target is looked up once and cast, so the
 * field and the listener share one view. Every clickable view is also kept here so unbind can
 * detach its listener. unbind clears the fields and listeners, and it throws when called a second
 * time.
 */
package com.example.cjn.myapplication.Activity.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_Longin_Activity_ViewBinding implements Unbinder {
  private AT_Longin_Activity target;

  private View atLoginCodeView;

  private View atLoginView;

  private View atTitleBackView;

  private View atLogTvView;

  private View csIntent1View;

  @UiThread
  public AT_Longin_Activity_ViewBinding(AT_Longin_Activity target) {
    // Searching from the window's decor view reaches every view in the activity's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Longin_Activity_ViewBinding(final AT_Longin_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_login_phone_et = Utils.findRequiredViewAsType(source, R.id.at_login_phone_et, "field 'at_login_phone_et'", EditText.class);
    // The description names both the field and the method, and the library uses it in the
    // exception message when the id is missing.
    view = Utils.findRequiredView(source, R.id.at_login_code, "field 'at_login_code' and method 'onclick'");
    // castView throws if the found view is not a TextView, so a type change in the layout fails at
    // bind time.
    target.at_login_code = Utils.castView(view, R.id.at_login_code, "field 'at_login_code'", TextView.class);
    atLoginCodeView = view;
    // The listener is debouncing, so a rapid second tap on the code button is dropped before
    // onclick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_login_password_et = Utils.findRequiredViewAsType(source, R.id.at_login_password_et, "field 'at_login_password_et'", EditText.class);
    target.at_login_chebox = Utils.findRequiredViewAsType(source, R.id.at_login_chebox, "field 'at_login_chebox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.at_login, "field 'at_login' and method 'onclick'");
    target.at_login = Utils.castView(view, R.id.at_login, "field 'at_login'", TextView.class);
    atLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The title-back, at_log_tv and cs_intent1 views are only click targets, so they are looked up
    // without a cast and get no activity field.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_log_tv, "method 'onclick'");
    atLogTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cs_intent1, "method 'onclick'");
    csIntent1View = view;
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
    AT_Longin_Activity target = this.target;
    // target is set to null on the first call, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are set to null before the listeners are detached. Both steps use the local copy,
    // because this.target is already null.
    target.at_title_tv = null;
    target.at_login_phone_et = null;
    target.at_login_code = null;
    target.at_login_password_et = null;
    target.at_login_chebox = null;
    target.at_login = null;

    // Each listener is an anonymous class that holds the activity, so detaching it stops the views
    // from keeping the activity reachable through it.
    atLoginCodeView.setOnClickListener(null);
    atLoginCodeView = null;
    atLoginView.setOnClickListener(null);
    atLoginView = null;
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    atLogTvView.setOnClickListener(null);
    atLogTvView = null;
    csIntent1View.setOnClickListener(null);
    csIntent1View = null;
  }
}

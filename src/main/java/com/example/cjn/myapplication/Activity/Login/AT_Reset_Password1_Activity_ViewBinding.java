/*
 * Binds the first reset-password screen. Eight views are looked up by id into the activity's
 * fields, and taps on the login, code and back views go through debouncing listeners to the
 * activity's onclick(View). unbind() nulls those fields, detaches the three listeners and throws
 * if it is called a second time.
 */
package com.example.cjn.myapplication.Activity.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_Reset_Password1_Activity_ViewBinding implements Unbinder {
  private AT_Reset_Password1_Activity target;

  private View atLoginView;

  private View atLoginCodeView;

  private View atTitleBackView;

  /**
   * Starts the lookup at the decor view, so it must run after the activity's layout is set; a
   * missing or wrongly typed id throws from ButterKnife's Utils.
   */
  @UiThread
  public AT_Reset_Password1_Activity_ViewBinding(AT_Reset_Password1_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Reset_Password1_Activity_ViewBinding(final AT_Reset_Password1_Activity target,
      View source) {
    this.target = target;

    View view;
    target.at_login_password_et = Utils.findRequiredViewAsType(source, R.id.at_login_password_et, "field 'at_login_password_et'", EditText.class);
    target.at_phone = Utils.findRequiredViewAsType(source, R.id.at_phone, "field 'at_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_login, "field 'at_login' and method 'onclick'");
    target.at_login = Utils.castView(view, R.id.at_login, "field 'at_login'", TextView.class);
    // The raw view is stored separately so unbind can remove its listener after the field has been
    // cleared.
    atLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_login_code, "field 'at_login_code' and method 'onclick'");
    target.at_login_code = Utils.castView(view, R.id.at_login_code, "field 'at_login_code'", TextView.class);
    atLoginCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_phone_time = Utils.findRequiredViewAsType(source, R.id.at_phone_time, "field 'at_phone_time'", TextView.class);
    target.at_sign_yan = Utils.findRequiredViewAsType(source, R.id.at_sign_yan, "field 'at_sign_yan'", LinearLayout.class);
    target.at_topll = Utils.findRequiredViewAsType(source, R.id.at_topll, "field 'at_topll'", LinearLayout.class);
    target.at_top_ll = Utils.findRequiredViewAsType(source, R.id.at_top_ll, "field 'at_top_ll'", ImageView.class);
    // The back view has no field in the activity; it is looked up only to attach the click
    // listener.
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
    AT_Reset_Password1_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw instead of running again.
    this.target = null;

    target.at_login_password_et = null;
    target.at_phone = null;
    target.at_login = null;
    target.at_login_code = null;
    target.at_phone_time = null;
    target.at_sign_yan = null;
    target.at_topll = null;
    target.at_top_ll = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so the views
    // stop keeping it reachable.
    atLoginView.setOnClickListener(null);
    atLoginView = null;
    atLoginCodeView.setOnClickListener(null);
    atLoginCodeView = null;
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
  }
}

/*
 * Looks up the register screen's views by resource id, stores them in the activity's
 * package-visible fields and sends clicks on four of those views to the activity's single
 * onclick(View) handler. Each lookup is a "required" lookup, so ButterKnife's Utils throws
 * IllegalStateException when an id is missing or a view has the wrong type. The constructor
 * therefore has to run after the activity's content view is set. unbind() undoes the work: it
 * nulls the fields and detaches the four listeners, and it can succeed only once per binder.
 */
package com.example.cjn.myapplication.Activity.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_Register_Activity_ViewBinding implements Unbinder {
  private AT_Register_Activity target;

  private View atLoginCodeView;

  private View atLoginView;

  private View atSignPassClick2View;

  private View atTitleBackView;

  /**
   * Starts the search at the decor view, so any id anywhere in the activity's window can be found.
   */
  @UiThread
  public AT_Register_Activity_ViewBinding(AT_Register_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Register_Activity_ViewBinding(final AT_Register_Activity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener; the description string
    // names both, so a failed lookup reports which binding broke.
    View view;
    target.at_login_password_et = Utils.findRequiredViewAsType(source, R.id.at_login_password_et, "field 'at_login_password_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_login_code, "field 'at_login_code' and method 'onclick'");
    target.at_login_code = Utils.castView(view, R.id.at_login_code, "field 'at_login_code'", TextView.class);
    // Kept separately so unbind can still remove the listener after the activity's field has been
    // nulled.
    atLoginCodeView = view;
    // ButterKnife's debouncing listener ignores further clicks on bound views until its posted
    // reset runs on the main thread, so a fast double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_login, "field 'at_login' and method 'onclick'");
    target.at_login = Utils.castView(view, R.id.at_login, "field 'at_login'", TextView.class);
    atLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_phone = Utils.findRequiredViewAsType(source, R.id.at_phone, "field 'at_phone'", TextView.class);
    target.at_topll = Utils.findRequiredViewAsType(source, R.id.at_topll, "field 'at_topll'", LinearLayout.class);
    target.at_login_password_et_pass2 = Utils.findRequiredViewAsType(source, R.id.at_login_password_et_pass2, "field 'at_login_password_et_pass2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_sign_pass_click2, "field 'at_sign_pass_click2' and method 'onclick'");
    target.at_sign_pass_click2 = Utils.castView(view, R.id.at_sign_pass_click2, "field 'at_sign_pass_click2'", ImageView.class);
    atSignPassClick2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_sign_chebox2 = Utils.findRequiredViewAsType(source, R.id.at_sign_chebox2, "field 'at_sign_chebox2'", CheckBox.class);
    target.at_login_chebox = Utils.findRequiredViewAsType(source, R.id.at_login_chebox, "field 'at_login_chebox'", CheckBox.class);
    target.at_login_right2 = Utils.findRequiredViewAsType(source, R.id.at_login_right2, "field 'at_login_right2'", RelativeLayout.class);
    target.at_xieyi_tv = Utils.findRequiredViewAsType(source, R.id.at_xieyi_tv, "field 'at_xieyi_tv'", TextView.class);
    target.at_top_ll = Utils.findRequiredViewAsType(source, R.id.at_top_ll, "field 'at_top_ll'", ImageView.class);
    // The back view only gets a click listener; the activity has no field for it.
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
    AT_Register_Activity target = this.target;
    // target is cleared before anything else, so a second unbind fails fast here instead of
    // nulling everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_login_password_et = null;
    target.at_login_code = null;
    target.at_login = null;
    target.at_phone = null;
    target.at_topll = null;
    target.at_login_password_et_pass2 = null;
    target.at_sign_pass_click2 = null;
    target.at_sign_chebox2 = null;
    target.at_login_chebox = null;
    target.at_login_right2 = null;
    target.at_xieyi_tv = null;
    target.at_top_ll = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    atLoginCodeView.setOnClickListener(null);
    atLoginCodeView = null;
    atLoginView.setOnClickListener(null);
    atLoginView = null;
    atSignPassClick2View.setOnClickListener(null);
    atSignPassClick2View = null;
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
  }
}

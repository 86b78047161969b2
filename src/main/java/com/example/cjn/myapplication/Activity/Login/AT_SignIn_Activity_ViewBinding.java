/*
 * Wires the sign-in screen's views into AT_SignIn_Activity and undoes that wiring later. The
 * constructor fills fourteen fields of the activity from the layout. It also gives eight views a
 * debounced click listener that forwards to the activity's single onclick method. unbind runs
 * afterwards, once: it nulls those fields, detaches each listener and drops the held views. After
 * that, both the activity's bound fields and this object are empty.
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

public class AT_SignIn_Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so a null value means the bindings are
   * gone.
   */
  private AT_SignIn_Activity target;

  /**
   * These eight View fields keep each clicked view so unbind can remove its listener. Four of them
   * are also target fields; back, mima, yan and wangji are held only here.
   */
  private View atLoginView;

  private View atLoginPassView;

  private View atLoginCodeView;

  private View atSignPassClickView;

  private View atTitleBackView;

  private View atSignTextMimaView;

  private View atSignTextYanView;

  private View atSignTextWangjiView;

  @UiThread
  public AT_SignIn_Activity_ViewBinding(AT_SignIn_Activity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // window, including the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_SignIn_Activity_ViewBinding(final AT_SignIn_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, if the
    // id is absent or the view has the wrong type, so the layout must contain every id bound here.
    target.at_login_password_et = Utils.findRequiredViewAsType(source, R.id.at_login_password_et, "field 'at_login_password_et'", EditText.class);
    target.at_login_password_et_pass = Utils.findRequiredViewAsType(source, R.id.at_login_password_et_pass, "field 'at_login_password_et_pass'", EditText.class);
    target.at_phone = Utils.findRequiredViewAsType(source, R.id.at_phone, "field 'at_phone'", TextView.class);
    // For a view that is both a field and a click target, the view is looked up once and then
    // cast. The description names both uses so a lookup error says which binding failed.
    view = Utils.findRequiredView(source, R.id.at_login, "field 'at_login' and method 'onclick'");
    target.at_login = Utils.castView(view, R.id.at_login, "field 'at_login'", TextView.class);
    atLoginView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all such listeners and
    // re-enables it on a later main-loop pass, so a rapid double tap, even on two different
    // buttons, reaches onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same onclick with the tapped view, so the activity has to
        // tell buttons apart by that view.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_login_pass, "field 'at_login_pass' and method 'onclick'");
    target.at_login_pass = Utils.castView(view, R.id.at_login_pass, "field 'at_login_pass'", TextView.class);
    atLoginPassView = view;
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
    target.at_sign_mi = Utils.findRequiredViewAsType(source, R.id.at_sign_mi, "field 'at_sign_mi'", LinearLayout.class);
    target.at_sign_yan = Utils.findRequiredViewAsType(source, R.id.at_sign_yan, "field 'at_sign_yan'", LinearLayout.class);
    target.at_sign_chebox = Utils.findRequiredViewAsType(source, R.id.at_sign_chebox, "field 'at_sign_chebox'", CheckBox.class);
    target.at_topll = Utils.findRequiredViewAsType(source, R.id.at_topll, "field 'at_topll'", LinearLayout.class);
    target.at_login_right = Utils.findRequiredViewAsType(source, R.id.at_login_right, "field 'at_login_right'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.at_sign_pass_click, "field 'at_sign_pass_click' and method 'onclick'");
    target.at_sign_pass_click = Utils.castView(view, R.id.at_sign_pass_click, "field 'at_sign_pass_click'", ImageView.class);
    atSignPassClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_top_ll = Utils.findRequiredViewAsType(source, R.id.at_top_ll, "field 'at_top_ll'", ImageView.class);
    // The back button has no field in the activity; it is bound only for its click, which is why
    // the description mentions only the method.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_sign_text_mima, "method 'onclick'");
    atSignTextMimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_sign_text_yan, "method 'onclick'");
    atSignTextYanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_sign_text_wangji, "method 'onclick'");
    atSignTextWangjiView = view;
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
    AT_SignIn_Activity target = this.target;
    // A second call throws instead of silently running again, because target was nulled by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code touching these fields gets null, so they must not be used
    // after unbind.
    target.at_login_password_et = null;
    target.at_login_password_et_pass = null;
    target.at_phone = null;
    target.at_login = null;
    target.at_login_pass = null;
    target.at_login_code = null;
    target.at_phone_time = null;
    target.at_sign_mi = null;
    target.at_sign_yan = null;
    target.at_sign_chebox = null;
    target.at_topll = null;
    target.at_login_right = null;
    target.at_sign_pass_click = null;
    target.at_top_ll = null;

    // Removing the listeners matters because each anonymous listener captures target, and the
    // views would otherwise keep the activity reachable.
    atLoginView.setOnClickListener(null);
    atLoginView = null;
    atLoginPassView.setOnClickListener(null);
    atLoginPassView = null;
    atLoginCodeView.setOnClickListener(null);
    atLoginCodeView = null;
    atSignPassClickView.setOnClickListener(null);
    atSignPassClickView = null;
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    atSignTextMimaView.setOnClickListener(null);
    atSignTextMimaView = null;
    atSignTextYanView.setOnClickListener(null);
    atSignTextYanView = null;
    atSignTextWangjiView.setOnClickListener(null);
    atSignTextWangjiView = null;
  }
}

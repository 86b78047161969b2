/*
 * Connects AT_Phone_Activity's annotated fields and its onclick handler to views in the inflated
 * layout. The constructor looks up each view by id, assigns it to the activity's field, and gives
 * the login button, clear button and back button a debouncing listener that forwards to onclick.
 * unbind reverses this: it nulls the fields, detaches the listeners and refuses a second call.
 */
package com.example.cjn.myapplication.Activity.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_Phone_Activity_ViewBinding implements Unbinder {
  private AT_Phone_Activity target;

  private View atLoginView;

  private View atPhoneClearView;

  private View atTitleBackView;

  @UiThread
  public AT_Phone_Activity_ViewBinding(AT_Phone_Activity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Phone_Activity_ViewBinding(final AT_Phone_Activity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when an id is missing or the view has the wrong type, so a
    // layout change fails at bind time instead of producing a null field.
    target.at_login_phone_et = Utils.findRequiredViewAsType(source, R.id.at_login_phone_et, "field 'at_login_phone_et'", EditText.class);
    // One lookup serves both the field and the click listener; the view is also kept so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.at_login, "field 'at_login' and method 'onclick'");
    target.at_login = Utils.castView(view, R.id.at_login, "field 'at_login'", TextView.class);
    atLoginView = view;
    // The debouncing listener ignores a click that arrives before its reset has run, so a fast
    // double tap reaches onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_phone_time = Utils.findRequiredViewAsType(source, R.id.at_phone_time, "field 'at_phone_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_phone_clear, "field 'at_phone_clear' and method 'onclick'");
    target.at_phone_clear = Utils.castView(view, R.id.at_phone_clear, "field 'at_phone_clear'", RelativeLayout.class);
    atPhoneClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_phone_le = Utils.findRequiredViewAsType(source, R.id.at_phone_le, "field 'at_phone_le'", RelativeLayout.class);
    target.at_top_ll = Utils.findRequiredViewAsType(source, R.id.at_top_ll, "field 'at_top_ll'", ImageView.class);
    // The back button has no field in the activity; it is held here only so its listener can be
    // removed later.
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
    AT_Phone_Activity target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_login_phone_et = null;
    target.at_login = null;
    target.at_phone_time = null;
    target.at_phone_clear = null;
    target.at_phone_le = null;
    target.at_top_ll = null;

    // Removing the listeners drops the anonymous classes that reference the activity.
    atLoginView.setOnClickListener(null);
    atLoginView = null;
    atPhoneClearView.setOnClickListener(null);
    atPhoneClearView = null;
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
  }
}

/*
 * Looks up each view once under a root view, then reverses that work in unbind. Four views go into
 * the activity's fields, and the two clickable views are kept here. Binding must happen after the
 * content view exists. Unbind may run only once, and afterwards the activity's fields are null.
 */
package com.example.cjn.myapplication.Activity.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

/**
 * Binds the feedback screen's title, input, counter and submit button. Clicks on the back button and submit go to target.onclick.
 */
public class AT_FanKui_Activity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; it is set to null by unbind, which is how a second unbind
   * is detected.
   */
  private AT_FanKui_Activity target;

  private View atMyFankuiView;

  private View atTitleBackView;

  @UiThread
  public AT_FanKui_Activity_ViewBinding(AT_FanKui_Activity target) {
    // Uses the window's decor view as the root, so this form needs the activity's content view to
    // be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_FanKui_Activity_ViewBinding(final AT_FanKui_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.et_input_message, "field 'messageTextView'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNumber'", TextView.class);
    // One lookup serves both the field and the click listener, and the description names both uses
    // so a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.at_my_fankui, "field 'at_my_fankui' and method 'onclick'");
    target.at_my_fankui = Utils.castView(view, R.id.at_my_fankui, "field 'at_my_fankui'", TextView.class);
    atMyFankuiView = view;
    // The debouncing listener lets one click through and ignores the others until it re-arms, so a
    // rapid double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The back button is only bound for clicks and is not stored in the activity.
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
    AT_FanKui_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.messageTextView = null;
    target.tvNumber = null;
    target.at_my_fankui = null;

    // Listeners are cleared before the references are dropped, so the views no longer call into
    // the released activity.
    atMyFankuiView.setOnClickListener(null);
    atMyFankuiView = null;
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
  }
}

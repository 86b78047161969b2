/*
 * Fills AT_Reset_Password2_Activity's annotated fields from a root view. It fails with a message
 * naming the field or method if a required id is missing or has the wrong type. at_tuichu is both
 * a field and a click target, so it is found once with findRequiredView and then cast. Both
 * listeners debounce repeated taps and call the same onclick, which switches on the view id.
 * unbind clears every field and listener and may run only once.
 */
package com.example.cjn.myapplication.Activity.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

/**
 * Binds the new-password screen's fields. Clicks on the back button and submit go to target.onclick.
 */
public class AT_Reset_Password2_Activity_ViewBinding implements Unbinder {
  private AT_Reset_Password2_Activity target;

  private View atTuichuView;

  private View atTitleBackView;

  @UiThread
  public AT_Reset_Password2_Activity_ViewBinding(AT_Reset_Password2_Activity target) {
    // The activity's decor view is the search root, so setContentView must have run already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Reset_Password2_Activity_ViewBinding(final AT_Reset_Password2_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_phone = Utils.findRequiredViewAsType(source, R.id.at_phone, "field 'at_phone'", TextView.class);
    target.at_password_et2 = Utils.findRequiredViewAsType(source, R.id.at_password_et2, "field 'at_password_et2'", EditText.class);
    target.at_password_et3 = Utils.findRequiredViewAsType(source, R.id.at_password_et3, "field 'at_password_et3'", EditText.class);
    // at_topll is the container later passed to KeyboardUtil, so it must exist in the layout.
    target.at_topll = Utils.findRequiredViewAsType(source, R.id.at_topll, "field 'at_topll'", LinearLayout.class);
    // One lookup serves both the field and the click listener, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.at_tuichu, "field 'at_tuichu' and method 'onclick'");
    // castView checks the same view against TextView before it is assigned.
    target.at_tuichu = Utils.castView(view, R.id.at_tuichu, "field 'at_tuichu'", TextView.class);
    atTuichuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The back button is bound only for clicks and has no field on the activity.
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
    AT_Reset_Password2_Activity target = this.target;
    // target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_phone = null;
    target.at_password_et2 = null;
    target.at_password_et3 = null;
    target.at_topll = null;
    // All six fields are cleared, so the activity no longer holds these views.
    target.at_tuichu = null;

    // Listeners are removed so the anonymous classes stop referencing the activity.
    atTuichuView.setOnClickListener(null);
    atTuichuView = null;
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
  }
}

/*
 * Binds the views of AT_Reset_Password_Activity by id and routes their clicks to its onclick
 * method, in ButterKnife's generated-binding form. The constructor fills each annotated field,
 * failing with an exception that names the field when a required id is absent. It also keeps every
 * view that got a click listener. unbind clears those fields and listeners once; a second call
 * throws.
 */
package com.example.cjn.myapplication.Activity.My;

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

public class AT_Reset_Password_Activity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private AT_Reset_Password_Activity target;

  /**
   * Views given click listeners, kept so unbind can detach each one; at_title_back and
   * at_wangjimima have no activity field, so these are their only references.
   */
  private View atTitleBackView;

  private View atPasswordEt1ClickView;

  private View atPasswordEt2ClickView;

  private View atPasswordEt3ClickView;

  private View atTuichuView;

  private View atWangjimimaView;

  @UiThread
  public AT_Reset_Password_Activity_ViewBinding(AT_Reset_Password_Activity target) {
    // Uses the window's decor view as the search root, so any id in the activity's view tree can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Reset_Password_Activity_ViewBinding(final AT_Reset_Password_Activity target,
      View source) {
    this.target = target;

    View view;
    target.at_password_et1 = Utils.findRequiredViewAsType(source, R.id.at_password_et1, "field 'at_password_et1'", EditText.class);
    target.at_password_et1_right = Utils.findRequiredViewAsType(source, R.id.at_password_et1_right, "field 'at_password_et1_right'", RelativeLayout.class);
    // Views that are both a field and a click source are looked up once and then cast; the
    // description names both uses so the error message points at the right annotation.
    view = Utils.findRequiredView(source, R.id.at_password_et1_click, "field 'at_password_et1_click' and method 'onclick'");
    target.at_password_et1_click = Utils.castView(view, R.id.at_password_et1_click, "field 'at_password_et1_click'", ImageView.class);
    atPasswordEt1ClickView = view;
    // DebouncingOnClickListener drops rapid repeat taps, then hands the view to onclick, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Checkboxes get no click listener here; their checked-change listeners are set by the
    // activity's passwrord method.
    target.at_password_et1_chebox = Utils.findRequiredViewAsType(source, R.id.at_password_et1_chebox, "field 'at_password_et1_chebox'", CheckBox.class);
    target.at_password_et2 = Utils.findRequiredViewAsType(source, R.id.at_password_et2, "field 'at_password_et2'", EditText.class);
    target.at_password_et2_right = Utils.findRequiredViewAsType(source, R.id.at_password_et2_right, "field 'at_password_et2_right'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.at_password_et2_click, "field 'at_password_et2_click' and method 'onclick'");
    target.at_password_et2_click = Utils.castView(view, R.id.at_password_et2_click, "field 'at_password_et2_click'", ImageView.class);
    atPasswordEt2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_password_et2_chebox = Utils.findRequiredViewAsType(source, R.id.at_password_et2_chebox, "field 'at_password_et2_chebox'", CheckBox.class);
    target.at_password_et3 = Utils.findRequiredViewAsType(source, R.id.at_password_et3, "field 'at_password_et3'", EditText.class);
    target.at_password_et3_right = Utils.findRequiredViewAsType(source, R.id.at_password_et3_right, "field 'at_password_et3_right'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.at_password_et3_click, "field 'at_password_et3_click' and method 'onclick'");
    target.at_password_et3_click = Utils.castView(view, R.id.at_password_et3_click, "field 'at_password_et3_click'", ImageView.class);
    atPasswordEt3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_password_et3_chebox = Utils.findRequiredViewAsType(source, R.id.at_password_et3_chebox, "field 'at_password_et3_chebox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.at_tuichu, "field 'at_tuichu' and method 'onclick'");
    target.at_tuichu = Utils.castView(view, R.id.at_tuichu, "field 'at_tuichu'", TextView.class);
    atTuichuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_topll = Utils.findRequiredViewAsType(source, R.id.at_topll, "field 'at_topll'", LinearLayout.class);
    target.at_top_ll = Utils.findRequiredViewAsType(source, R.id.at_top_ll, "field 'at_top_ll'", ImageView.class);
    // Bound only for its click, with no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_wangjimima, "method 'onclick'");
    atWangjimimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Order matters: target is nulled first so a second call fails fast, then fields are cleared and
   * listeners detached so the views stop holding the activity through the anonymous listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    AT_Reset_Password_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_password_et1 = null;
    target.at_password_et1_right = null;
    target.at_password_et1_click = null;
    target.at_password_et1_chebox = null;
    target.at_password_et2 = null;
    target.at_password_et2_right = null;
    target.at_password_et2_click = null;
    target.at_password_et2_chebox = null;
    target.at_password_et3 = null;
    target.at_password_et3_right = null;
    target.at_password_et3_click = null;
    target.at_password_et3_chebox = null;
    target.at_tuichu = null;
    target.at_topll = null;
    target.at_top_ll = null;

    atPasswordEt1ClickView.setOnClickListener(null);
    atPasswordEt1ClickView = null;
    atPasswordEt2ClickView.setOnClickListener(null);
    atPasswordEt2ClickView = null;
    atPasswordEt3ClickView.setOnClickListener(null);
    atPasswordEt3ClickView = null;
    atTuichuView.setOnClickListener(null);
    atTuichuView = null;
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    atWangjimimaView.setOnClickListener(null);
    atWangjimimaView = null;
  }
}

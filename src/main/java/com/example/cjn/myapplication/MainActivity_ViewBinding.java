/*
 * Fills MainActivity's fields from the given root view, and each lookup throws if its id is
 * missing or has another type. The clickable rows and the login button are also kept in private
 * fields, because unbind must detach their listeners after clearing the activity's fields. The
 * login button has no activity field at all.
 */
package com.example.cjn.myapplication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds MainActivity's tab bar, fragment frame and login bar, and routes the four tabs and the
 * login button to onclick.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is nulled on unbind, which also marks the binding as released.
   */
  private MainActivity target;
  /**
   * Kept only so unbind can remove the click listener set on the home tab row.
   */
  private View atHomeRlView;
  private View atShopRlView;
  private View atMyRlView;
  private View atLoanRlView;
  private View atHomeLoginBtnView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no explicit root, the window's decor view is searched, so this form needs the content
    // view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.at_main_frame = Utils.findRequiredViewAsType(source, R.id.at_main_frame, "field 'at_main_frame'", FrameLayout.class);
    target.at_home_img = Utils.findRequiredViewAsType(source, R.id.at_home_img, "field 'at_home_img'", ImageView.class);
    target.at_home_tv = Utils.findRequiredViewAsType(source, R.id.at_home_tv, "field 'at_home_tv'", TextView.class);
    // The tab row is both stored as a field and given a click listener, so it is fetched once as a
    // plain View and then cast.
    view = Utils.findRequiredView(source, R.id.at_home_rl, "field 'at_home_rl' and method 'onclick'");
    target.at_home_rl = Utils.castView(view, R.id.at_home_rl, "field 'at_home_rl'", RelativeLayout.class);
    atHomeRlView = view;
    // DebouncingOnClickListener ignores further clicks on any view that uses it until the reset it
    // posts after the first click has run, so a double tap reaches onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_shop_img = Utils.findRequiredViewAsType(source, R.id.at_shop_img, "field 'at_shop_img'", ImageView.class);
    target.at_shop_tv = Utils.findRequiredViewAsType(source, R.id.at_shop_tv, "field 'at_shop_tv'", TextView.class);
    // Same find, cast and debounced-listener steps as the home tab, here for the shop row.
    view = Utils.findRequiredView(source, R.id.at_shop_rl, "field 'at_shop_rl' and method 'onclick'");
    target.at_shop_rl = Utils.castView(view, R.id.at_shop_rl, "field 'at_shop_rl'", RelativeLayout.class);
    atShopRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_my_tv = Utils.findRequiredViewAsType(source, R.id.at_my_tv, "field 'at_my_tv'", TextView.class);
    target.at_my_img = Utils.findRequiredViewAsType(source, R.id.at_my_img, "field 'at_my_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.at_my_rl, "field 'at_my_rl' and method 'onclick'");
    target.at_my_rl = Utils.castView(view, R.id.at_my_rl, "field 'at_my_rl'", RelativeLayout.class);
    atMyRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_loan_img = Utils.findRequiredViewAsType(source, R.id.at_loan_img, "field 'at_loan_img'", ImageView.class);
    target.at_loan_tv = Utils.findRequiredViewAsType(source, R.id.at_loan_tv, "field 'at_loan_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_loan_rl, "field 'at_loan_rl' and method 'onclick'");
    target.at_loan_rl = Utils.castView(view, R.id.at_loan_rl, "field 'at_loan_rl'", RelativeLayout.class);
    atLoanRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_main_login = Utils.findRequiredViewAsType(source, R.id.at_main_login, "field 'at_main_login'", RelativeLayout.class);
    target.at_buttn = Utils.findRequiredViewAsType(source, R.id.at_buttn, "field 'at_buttn'", LinearLayout.class);
    // The login button only gets a listener; no activity field holds it, so atHomeLoginBtnView is
    // the only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.at_home_login_btn, "method 'onclick'");
    atHomeLoginBtnView = view;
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
    MainActivity target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_main_frame = null;
    target.at_home_img = null;
    target.at_home_tv = null;
    target.at_home_rl = null;
    target.at_shop_img = null;
    target.at_shop_tv = null;
    target.at_shop_rl = null;
    target.at_my_tv = null;
    target.at_my_img = null;
    target.at_my_rl = null;
    target.at_loan_img = null;
    target.at_loan_tv = null;
    target.at_loan_rl = null;
    target.at_main_login = null;
    target.at_buttn = null;

    // Detaching the listeners stops later taps on these views from calling onclick on an activity
    // that has been unbound.
    atHomeRlView.setOnClickListener(null);
    atHomeRlView = null;
    atShopRlView.setOnClickListener(null);
    atShopRlView = null;
    atMyRlView.setOnClickListener(null);
    atMyRlView = null;
    atLoanRlView.setOnClickListener(null);
    atLoanRlView = null;
    atHomeLoginBtnView.setOnClickListener(null);
    atHomeLoginBtnView = null;
  }
}

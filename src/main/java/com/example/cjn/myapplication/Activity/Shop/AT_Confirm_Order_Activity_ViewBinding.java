/*
 * Fills the confirm-order activity's six text fields from its layout and sends back and buy clicks
 * to its onclick. The constructor resolves everything up front, so a layout missing any of these
 * ids fails at bind time and not on first use. Unbind reverses this once: it sets the fields to
 * null and detaches both listeners held in this object.
 */
package com.example.cjn.myapplication.Activity.Shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_Confirm_Order_Activity_ViewBinding implements Unbinder {
  private AT_Confirm_Order_Activity target;

  /**
   * Held only so unbind can detach the back listener.
   */
  private View atTitleBackView;

  private View atConfirmBuyView;

  @UiThread
  public AT_Confirm_Order_Activity_ViewBinding(AT_Confirm_Order_Activity target) {
    // The single-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Confirm_Order_Activity_ViewBinding(final AT_Confirm_Order_Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a TextView, and the message names
    // the field.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_confirm_shop = Utils.findRequiredViewAsType(source, R.id.at_confirm_shop, "field 'at_confirm_shop'", TextView.class);
    target.at_confirm_name = Utils.findRequiredViewAsType(source, R.id.at_confirm_name, "field 'at_confirm_name'", TextView.class);
    target.at_confirm_money = Utils.findRequiredViewAsType(source, R.id.at_confirm_money, "field 'at_confirm_money'", TextView.class);
    // at_confirm_allmoney is the view the activity later strikes through; binding only supplies
    // it.
    target.at_confirm_allmoney = Utils.findRequiredViewAsType(source, R.id.at_confirm_allmoney, "field 'at_confirm_allmoney'", TextView.class);
    target.at_confirm_total = Utils.findRequiredViewAsType(source, R.id.at_confirm_total, "field 'at_confirm_total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_confirm_buy, "method 'onclick'");
    atConfirmBuyView = view;
    // A rapid double tap on buy reaches onclick once, and so sends one create request.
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
    AT_Confirm_Order_Activity target = this.target;
    // A repeated unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_confirm_shop = null;
    target.at_confirm_name = null;
    target.at_confirm_money = null;
    target.at_confirm_allmoney = null;
    target.at_confirm_total = null;

    // After this, back and buy clicks no longer reach the activity.
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    atConfirmBuyView.setOnClickListener(null);
    atConfirmBuyView = null;
  }
}

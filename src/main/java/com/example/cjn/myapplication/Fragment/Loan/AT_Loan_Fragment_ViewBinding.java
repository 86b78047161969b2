/*
 * Looks up the loan fragment's views in an inflated layout, stores them in the fragment's fields,
 * and wires one clickable view to the fragment's onclick method. The constructor must run on the
 * UI thread once the layout exists. unbind undoes each step so that neither the fragment nor the
 * views keep the other reachable afterwards.
 */
package com.example.cjn.myapplication.Fragment.Loan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

public class AT_Loan_Fragment_ViewBinding implements Unbinder {
  private AT_Loan_Fragment target;

  /**
   * Kept only so that unbind can detach its listener, because the fragment has no field for this
   * view.
   */
  private View atTitleRightImgView;

  @UiThread
  public AT_Loan_Fragment_ViewBinding(final AT_Loan_Fragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception that quotes the description string if the id is
    // missing or the view has a different type, so layout and field types must stay in step.
    target.at_home_title_text = Utils.findRequiredViewAsType(source, R.id.at_home_title_text, "field 'at_home_title_text'", TextView.class);
    target.at_logn_nomore = Utils.findRequiredViewAsType(source, R.id.at_logn_nomore, "field 'at_logn_nomore'", TextView.class);
    target.at_home_sll = Utils.findRequiredViewAsType(source, R.id.at_home_sll, "field 'at_home_sll'", ScrollView.class);
    target.at_home_lunbo = Utils.findRequiredViewAsType(source, R.id.at_home_lunbo, "field 'at_home_lunbo'", XBanner.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.at_logn_recy = Utils.findRequiredViewAsType(source, R.id.at_logn_recy, "field 'at_logn_recy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.at_title_right_img, "method 'onclick'");
    atTitleRightImgView = view;
    // The debouncing listener drops further taps until its posted re-enable runs, so a quick
    // double tap reaches target.onclick only once.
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
    AT_Loan_Fragment target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_home_title_text = null;
    target.at_logn_nomore = null;
    target.at_home_sll = null;
    target.at_home_lunbo = null;
    target.smartRefreshLayout = null;
    target.at_logn_recy = null;

    atTitleRightImgView.setOnClickListener(null);
    atTitleRightImgView = null;
  }
}

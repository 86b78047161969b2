/*
 * Binds the full-repayment fragment's penalty row and its three amount text views by id. It routes
 * clicks on at_next to the fragment's onclick method through a debouncing listener. unbind clears
 * those fields and the listener, and throws if it is called twice.
 */
package com.example.cjn.myapplication.Fragment.HuanKuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_HuanKuan_All_Fragment_ViewBinding implements Unbinder {
  private AT_HuanKuan_All_Fragment target;

  private View atNextView;

  @UiThread
  public AT_HuanKuan_All_Fragment_ViewBinding(final AT_HuanKuan_All_Fragment target,
      View source) {
    this.target = target;

    View view;
    target.at_huankuan_all_faxi = Utils.findRequiredViewAsType(source, R.id.at_huankuan_all_faxi, "field 'at_huankuan_all_faxi'", RelativeLayout.class);
    target.at_all_interest = Utils.findRequiredViewAsType(source, R.id.at_all_interest, "field 'at_all_interest'", TextView.class);
    target.at_all_inpenalty = Utils.findRequiredViewAsType(source, R.id.at_all_inpenalty, "field 'at_all_inpenalty'", TextView.class);
    target.at_all_totalAmount = Utils.findRequiredViewAsType(source, R.id.at_all_totalAmount, "field 'at_all_totalAmount'", TextView.class);
    // at_next is not stored in the fragment; only its click is bound. The view is kept here so
    // unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.at_next, "method 'onclick'");
    atNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Nulls target first so a repeated call throws, then clears the four view fields. It also
   * detaches the listener, which refers back to the fragment through the captured target.
   */
  @Override
  @CallSuper
  public void unbind() {
    AT_HuanKuan_All_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_huankuan_all_faxi = null;
    target.at_all_interest = null;
    target.at_all_inpenalty = null;
    target.at_all_totalAmount = null;

    atNextView.setOnClickListener(null);
    atNextView = null;
  }
}

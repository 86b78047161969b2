/*
 * Binds the fragment's views by hand. The constructor finds each required view in the inflated
 * source, assigns it to the matching fragment field, and routes clicks on at_next through a
 * debouncing listener to the fragment's onclick. unbind reverses this by clearing the fields and
 * detaching the listener.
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

public class AT_HuanKuan_One_Fragment_ViewBinding implements Unbinder {
  private AT_HuanKuan_One_Fragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View atNextView;

  @UiThread
  public AT_HuanKuan_One_Fragment_ViewBinding(final AT_HuanKuan_One_Fragment target, View source) {
    this.target = target;

    View view;
    target.at_huankuan_one_faxi = Utils.findRequiredViewAsType(source, R.id.at_huankuan_one_faxi, "field 'at_huankuan_one_faxi'", RelativeLayout.class);
    target.at_one_interest = Utils.findRequiredViewAsType(source, R.id.at_one_interest, "field 'at_one_interest'", TextView.class);
    target.at_one_inpenalty = Utils.findRequiredViewAsType(source, R.id.at_one_inpenalty, "field 'at_one_inpenalty'", TextView.class);
    target.at_one_totalAmount = Utils.findRequiredViewAsType(source, R.id.at_one_totalAmount, "field 'at_one_totalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_next, "method 'onclick'");
    atNextView = view;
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
    AT_HuanKuan_One_Fragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_huankuan_one_faxi = null;
    target.at_one_interest = null;
    target.at_one_inpenalty = null;
    target.at_one_totalAmount = null;

    // Detaching the listener stops later clicks from calling onclick on a fragment whose views
    // have been cleared.
    atNextView.setOnClickListener(null);
    atNextView = null;
  }
}

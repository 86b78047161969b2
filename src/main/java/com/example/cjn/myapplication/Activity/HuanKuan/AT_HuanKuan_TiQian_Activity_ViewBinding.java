/*
 * Connects AT_HuanKuan_TiQian_Activity to its layout. The constructor looks up six views by id and
 * stores them in the activity's fields. It also attaches debouncing click listeners to the back
 * and next buttons, and both listeners forward to the activity's onclick. unbind undoes all of
 * this and may run only once.
 */
package com.example.cjn.myapplication.Activity.HuanKuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_HuanKuan_TiQian_Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here marks the bindings as already
   * cleared.
   */
  private AT_HuanKuan_TiQian_Activity target;

  /**
   * Kept so unbind can detach its listener.
   */
  private View atTitleBackView;

  private View atNextView;

  @UiThread
  public AT_HuanKuan_TiQian_Activity_ViewBinding(AT_HuanKuan_TiQian_Activity target) {
    // Uses the window's decor view as the root to search, so any view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_HuanKuan_TiQian_Activity_ViewBinding(final AT_HuanKuan_TiQian_Activity target,
      View source) {
    this.target = target;

    View view;
    // Fails if the id is absent or the view has another type; the quoted text names the field in
    // that failure message.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_tiqian_money = Utils.findRequiredViewAsType(source, R.id.at_tiqian_money, "field 'at_tiqian_money'", TextView.class);
    target.at_one_inpenalty = Utils.findRequiredViewAsType(source, R.id.at_one_inpenalty, "field 'at_one_inpenalty'", TextView.class);
    target.at_tiqian_interest = Utils.findRequiredViewAsType(source, R.id.at_tiqian_interest, "field 'at_tiqian_interest'", TextView.class);
    target.at_tiqian_totalAmount = Utils.findRequiredViewAsType(source, R.id.at_tiqian_totalAmount, "field 'at_tiqian_totalAmount'", TextView.class);
    target.at_huankuan_one_faxi = Utils.findRequiredViewAsType(source, R.id.at_huankuan_one_faxi, "field 'at_huankuan_one_faxi'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap on
    // next does not open two SMS dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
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
    AT_HuanKuan_TiQian_Activity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_tiqian_money = null;
    target.at_one_inpenalty = null;
    target.at_tiqian_interest = null;
    target.at_tiqian_totalAmount = null;
    target.at_huankuan_one_faxi = null;

    // Detaching the listeners drops their references to the activity through the captured target.
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    atNextView.setOnClickListener(null);
    atNextView = null;
  }
}

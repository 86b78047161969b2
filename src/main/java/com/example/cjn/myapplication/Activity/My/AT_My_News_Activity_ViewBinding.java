/*
 * Connects AT_My_News_Activity to its layout in the ButterKnife style. It assigns the title,
 * RecyclerView and the two container fields from the source view, and wires a debounced click on
 * the back view to onclick. unbind clears those fields and the listener, so the activity's views
 * must not be touched afterwards.
 */
package com.example.cjn.myapplication.Activity.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_My_News_Activity_ViewBinding implements Unbinder {
  private AT_My_News_Activity target;

  private View atTitleBackView;

  @UiThread
  public AT_My_News_Activity_ViewBinding(AT_My_News_Activity target) {
    // Defaults the search root to the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_My_News_Activity_ViewBinding(final AT_My_News_Activity target, View source) {
    this.target = target;

    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_order_jelu_reyc = Utils.findRequiredViewAsType(source, R.id.at_order_jelu_reyc, "field 'at_order_jelu_reyc'", RecyclerView.class);
    target.at_order_nolist = Utils.findRequiredViewAsType(source, R.id.at_order_nolist, "field 'at_order_nolist'", LinearLayout.class);
    target.at_new_list = Utils.findRequiredViewAsType(source, R.id.at_new_list, "field 'at_new_list'", LinearLayout.class);
    View view;
    // Only the back button is wired; it forwards to the activity's onclick, which finishes the
    // screen.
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
    AT_My_News_Activity target = this.target;
    // The null check makes a second unbind throw instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_order_jelu_reyc = null;
    target.at_order_nolist = null;
    target.at_new_list = null;

    // Removing the listener drops the anonymous class's reference to the activity before the view
    // reference itself is cleared.
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
  }
}

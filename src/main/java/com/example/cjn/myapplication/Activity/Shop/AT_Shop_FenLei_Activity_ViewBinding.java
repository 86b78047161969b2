/*
 * Binds the category activity's title, refresh layout, grid and empty-state text, and routes
 * back-button clicks to its onclick. The four views are assigned to the activity's fields. Only
 * the back button is kept here, so unbind can detach its listener.
 */
package com.example.cjn.myapplication.Activity.Shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_Shop_FenLei_Activity_ViewBinding implements Unbinder {
  private AT_Shop_FenLei_Activity target;

  private View atTitleBackView;

  @UiThread
  public AT_Shop_FenLei_Activity_ViewBinding(AT_Shop_FenLei_Activity target) {
    // The decor view is the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Shop_FenLei_Activity_ViewBinding(final AT_Shop_FenLei_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    // Throws if srl_fresh is missing or is not a SmartRefreshLayout, and the message names the
    // field.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.at_fenlei_recy = Utils.findRequiredViewAsType(source, R.id.at_fenlei_recy, "field 'at_fenlei_recy'", RecyclerView.class);
    target.at_fenlei_nolist = Utils.findRequiredViewAsType(source, R.id.at_fenlei_nolist, "field 'at_fenlei_nolist'", TextView.class);
    // The back view is bound only for clicks and not stored in the activity.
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
    AT_Shop_FenLei_Activity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    // Fields are set to null so the activity keeps no views after unbind.
    target.smartRefreshLayout = null;
    target.at_fenlei_recy = null;
    target.at_fenlei_nolist = null;

    // The listener is cleared before the view reference is dropped.
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
  }
}

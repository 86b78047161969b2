/*
 * Connects AT_SouSuo_Activity to its layout. The constructor looks up the edit text, list and
 * empty-state views by id into the activity's fields, and routes clicks on the back and search
 * buttons to its onclick. unbind reverses all of it. The one-argument constructor searches from
 * the window's decor view.
 */
package com.example.cjn.myapplication.Activity.Shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_SouSuo_Activity_ViewBinding implements Unbinder {
  private AT_SouSuo_Activity target;

  private View atTitleBackView;

  private View atSousuoBtnView;

  @UiThread
  public AT_SouSuo_Activity_ViewBinding(AT_SouSuo_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_SouSuo_Activity_ViewBinding(final AT_SouSuo_Activity target, View source) {
    this.target = target;

    View view;
    // These required lookups throw when a view is missing or of another type, with the given
    // description in the message.
    target.at_sousuo_et = Utils.findRequiredViewAsType(source, R.id.at_sousuo_et, "field 'at_sousuo_et'", EditText.class);
    target.at_sousuo_recy = Utils.findRequiredViewAsType(source, R.id.at_sousuo_recy, "field 'at_sousuo_recy'", RecyclerView.class);
    target.at_sousuo_nolist = Utils.findRequiredViewAsType(source, R.id.at_sousuo_nolist, "field 'at_sousuo_nolist'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap runs onclick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_sousuo_btn, "method 'onclick'");
    atSousuoBtnView = view;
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
    AT_SouSuo_Activity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_sousuo_et = null;
    target.at_sousuo_recy = null;
    target.at_sousuo_nolist = null;

    // The listeners are removed and the view references dropped, so the views no longer point back
    // to the activity.
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    atSousuoBtnView.setOnClickListener(null);
    atSousuoBtnView = null;
  }
}

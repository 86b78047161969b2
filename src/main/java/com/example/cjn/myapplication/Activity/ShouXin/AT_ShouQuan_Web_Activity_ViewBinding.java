/*
 * Butter Knife binding for AT_ShouQuan_Web_Activity. It fills at_title_tv, at_web and at_next from
 * the view tree and routes clicks on at_next and at_title_back to onclick through
 * DebouncingOnClickListener. unbind clears the fields and listeners, and it may run only once.
 */
package com.example.cjn.myapplication.Activity.ShouXin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_ShouQuan_Web_Activity_ViewBinding implements Unbinder {
  private AT_ShouQuan_Web_Activity target;

  private View atTitleBackView;

  private View atNextView;

  @UiThread
  public AT_ShouQuan_Web_Activity_ViewBinding(AT_ShouQuan_Web_Activity target) {
    // Binds against the window's decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_ShouQuan_Web_Activity_ViewBinding(final AT_ShouQuan_Web_Activity target,
      View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_web = Utils.findRequiredViewAsType(source, R.id.at_web, "field 'at_web'", WebView.class);
    // at_next is looked up once and serves as both the field and the click target. The description
    // string names both uses for the error raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.at_next, "field 'at_next' and method 'onclick'");
    target.at_next = Utils.castView(view, R.id.at_next, "field 'at_next'", TextView.class);
    atNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // at_title_back has no field; the view is kept only so unbind can remove its listener.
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
    AT_ShouQuan_Web_Activity target = this.target;
    // A null target marks bindings that are already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_web = null;
    target.at_next = null;

    atNextView.setOnClickListener(null);
    atNextView = null;
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
  }
}

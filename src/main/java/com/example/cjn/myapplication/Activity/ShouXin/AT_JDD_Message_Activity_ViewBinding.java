/*
 * Looks up AT_JDD_Message_Activity's title TextView and connects its back and next views to
 * target.onclick; unbind reverses all of it. Each lookup uses findRequiredView, which throws if
 * the layout lacks that id, so a missing view fails when binding runs, not on first use.
 */
package com.example.cjn.myapplication.Activity.ShouXin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

/**
 * Binds AT_JDD_Message_Activity's title and sends the back and next clicks to target.onclick.
 */
public class AT_JDD_Message_Activity_ViewBinding implements Unbinder {
  private AT_JDD_Message_Activity target;

  private View atTitleBackView;

  private View atNextView;

  @UiThread
  public AT_JDD_Message_Activity_ViewBinding(AT_JDD_Message_Activity target) {
    // Uses the window's decor view as the search root, so every view in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_JDD_Message_Activity_ViewBinding(final AT_JDD_Message_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    // DebouncingOnClickListener ignores a repeat tap until its own reset runs, so a double tap on
    // Next gives one onclick and one post.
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
    AT_JDD_Message_Activity target = this.target;
    // Calling unbind twice throws; target is cleared first so the activity is not kept after the
    // bindings are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;

    // Detaching the listeners drops their references to target, which they captured through the
    // final parameter.
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    atNextView.setOnClickListener(null);
    atNextView = null;
  }
}

/*
 * Binds the About screen's title text and right-hand icon into AT_About_Activity and sends clicks
 * on four views to its onclick method. unbind later clears the two fields and detaches all four
 * listeners, and it can run only once.
 */
package com.example.cjn.myapplication.Activity.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_About_Activity_ViewBinding implements Unbinder {
  private AT_About_Activity target;

  /**
   * Holds the four clicked views so unbind can detach their listeners. Only the right image is
   * also a target field; back, user and userys live only here.
   */
  private View atTitleRightImgView;

  private View atTitleBackView;

  private View atAboutUserView;

  private View atAboutUserysView;

  @UiThread
  public AT_About_Activity_ViewBinding(AT_About_Activity target) {
    // Looks up every view under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_About_Activity_ViewBinding(final AT_About_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    // Looked up once, then used both as a field and as a click source; if it is missing, the error
    // names both uses.
    view = Utils.findRequiredView(source, R.id.at_title_right_img, "field 'at_title_right_img' and method 'onclick'");
    target.at_title_right_img = Utils.castView(view, R.id.at_title_right_img, "field 'at_title_right_img'", ImageView.class);
    atTitleRightImgView = view;
    // The debounced listener lets one tap through per main-loop pass across all bound buttons, so
    // a double tap opens the sheet or a page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_about_user, "method 'onclick'");
    atAboutUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_about_userys, "method 'onclick'");
    atAboutUserysView = view;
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
    AT_About_Activity target = this.target;
    // target doubles as the bound flag, so calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_title_right_img = null;

    atTitleRightImgView.setOnClickListener(null);
    atTitleRightImgView = null;
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    atAboutUserView.setOnClickListener(null);
    atAboutUserView = null;
    atAboutUserysView.setOnClickListener(null);
    atAboutUserysView = null;
  }
}

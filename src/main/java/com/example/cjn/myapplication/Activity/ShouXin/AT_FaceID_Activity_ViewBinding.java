/*
 * Connects the views in the face-ID screen's layout to AT_FaceID_Activity's fields and sends
 * clicks on the confirm view and the title back view to target.onclick. The constructor does all
 * the lookups and listener wiring, and unbind undoes them. Each instance is used once: it is
 * constructed while the views exist and unbound once, and a second unbind throws.
 */
package com.example.cjn.myapplication.Activity.ShouXin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_FaceID_Activity_ViewBinding implements Unbinder {
  private AT_FaceID_Activity target;

  /**
   * Kept so unbind can detach the listener, because the target field for this view is cleared
   * separately.
   */
  private View atLoginView;

  private View atTitleBackView;

  @UiThread
  public AT_FaceID_Activity_ViewBinding(AT_FaceID_Activity target) {
    // The decor view is the root of the whole window, so every id in the activity's content view
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_FaceID_Activity_ViewBinding(final AT_FaceID_Activity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, and the quoted description
    // names the field in the error.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_face_name = Utils.findRequiredViewAsType(source, R.id.at_face_name, "field 'at_face_name'", TextView.class);
    target.at_xieyi_tv = Utils.findRequiredViewAsType(source, R.id.at_xieyi_tv, "field 'at_xieyi_tv'", TextView.class);
    target.at_login_chebox = Utils.findRequiredViewAsType(source, R.id.at_login_chebox, "field 'at_login_chebox'", CheckBox.class);
    target.at_xieyi_rl = Utils.findRequiredViewAsType(source, R.id.at_xieyi_rl, "field 'at_xieyi_rl'", RelativeLayout.class);
    // This view is both a field and a click target, so it is looked up once, then cast, and the
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.at_login, "field 'at_login' and method 'onclick'");
    target.at_login = Utils.castView(view, R.id.at_login, "field 'at_login'", TextView.class);
    atLoginView = view;
    // The debouncing listener drops a repeat click that comes in before the previous click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_faceimg = Utils.findRequiredViewAsType(source, R.id.at_faceimg, "field 'at_faceimg'", ImageView.class);
    // The back view has no field on the target, so only the local reference is kept, for unbind.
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
    AT_FaceID_Activity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on view references that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_face_name = null;
    target.at_xieyi_tv = null;
    target.at_login_chebox = null;
    target.at_xieyi_rl = null;
    target.at_login = null;
    target.at_faceimg = null;

    // Removing the listeners frees the views from the anonymous listeners, which hold the target
    // activity.
    atLoginView.setOnClickListener(null);
    atLoginView = null;
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
  }
}

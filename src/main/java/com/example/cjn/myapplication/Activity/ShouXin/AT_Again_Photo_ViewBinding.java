/*
 * Binds the views of an AT_Again_Photo screen into its fields and routes their clicks to it, then
 * undoes all of that on unbind. The constructor looks up each view by id under a root view, stores
 * the typed ones in the target's fields, and gives five of them debounced listeners that all call
 * target.onclick. Views that have listeners are also kept in this object so unbind can detach them
 * later. Call unbind exactly once after construction, because a second call throws.
 */
package com.example.cjn.myapplication.Activity.ShouXin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_Again_Photo_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect that it already ran.
   */
  private AT_Again_Photo target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View atPhotoidTijiaoView;

  /**
   * This id has a click handler but no field in the target, so this is the only reference to the
   * view.
   */
  private View atPhotoidSfz1View;

  private View atPhotoidSfz2View;

  private View atTitleBackView;

  private View atPhotoJqView;

  @UiThread
  public AT_Again_Photo_ViewBinding(AT_Again_Photo target) {
    // The window's decor view is used as the root, so the lookups search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Again_Photo_ViewBinding(final AT_Again_Photo target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_photoid_sfz_img1 = Utils.findRequiredViewAsType(source, R.id.at_photoid_sfz_img1, "field 'at_photoid_sfz_img1'", ImageView.class);
    target.at_photoid_sfz_img2 = Utils.findRequiredViewAsType(source, R.id.at_photoid_sfz_img2, "field 'at_photoid_sfz_img2'", ImageView.class);
    target.at_photo_img1 = Utils.findRequiredViewAsType(source, R.id.at_photo_img1, "field 'at_photo_img1'", RelativeLayout.class);
    target.at_photo_sfz_zheng_img = Utils.findRequiredViewAsType(source, R.id.at_photo_sfz_zheng_img, "field 'at_photo_sfz_zheng_img'", ImageView.class);
    target.at_photo_sfz_zheng_tv = Utils.findRequiredViewAsType(source, R.id.at_photo_sfz_zheng_tv, "field 'at_photo_sfz_zheng_tv'", TextView.class);
    target.at_photo_img2 = Utils.findRequiredViewAsType(source, R.id.at_photo_img2, "field 'at_photo_img2'", RelativeLayout.class);
    target.at_photo_sfz_fan_img = Utils.findRequiredViewAsType(source, R.id.at_photo_sfz_fan_img, "field 'at_photo_sfz_fan_img'", ImageView.class);
    target.at_photo_sfz_fan_tv = Utils.findRequiredViewAsType(source, R.id.at_photo_sfz_fan_tv, "field 'at_photo_sfz_fan_tv'", TextView.class);
    // This view is both a field and a click target, so it is found once and then cast, and the
    // same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.at_photoid_tijiao, "field 'at_photoid_tijiao' and method 'onclick'");
    target.at_photoid_tijiao = Utils.castView(view, R.id.at_photoid_tijiao, "field 'at_photoid_tijiao'", TextView.class);
    atPhotoidTijiaoView = view;
    // The debouncing listener passes a burst of rapid taps on as fewer calls to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners share one handler, so onclick must tell views apart by their ids.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_photoid_sfz_1, "method 'onclick'");
    atPhotoidSfz1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_photoid_sfz_2, "method 'onclick'");
    atPhotoidSfz2View = view;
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
    view = Utils.findRequiredView(source, R.id.at_photo_jq, "method 'onclick'");
    atPhotoJqView = view;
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
    AT_Again_Photo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so any later call fails the check above.
    this.target = null;

    // Nulling the fields stops the target from holding views after teardown.
    target.at_title_tv = null;
    target.at_photoid_sfz_img1 = null;
    target.at_photoid_sfz_img2 = null;
    target.at_photo_img1 = null;
    target.at_photo_sfz_zheng_img = null;
    target.at_photo_sfz_zheng_tv = null;
    target.at_photo_img2 = null;
    target.at_photo_sfz_fan_img = null;
    target.at_photo_sfz_fan_tv = null;
    target.at_photoid_tijiao = null;

    // Each listener captures the target, so removing it breaks the view's reference back to the
    // activity.
    atPhotoidTijiaoView.setOnClickListener(null);
    atPhotoidTijiaoView = null;
    atPhotoidSfz1View.setOnClickListener(null);
    atPhotoidSfz1View = null;
    atPhotoidSfz2View.setOnClickListener(null);
    atPhotoidSfz2View = null;
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    atPhotoJqView.setOnClickListener(null);
    atPhotoJqView = null;
  }
}

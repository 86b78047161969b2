/*
 * Connects the AT_PhotoID_Activity layout to that activity with ButterKnife. Twenty-four views are
 * stored in activity fields. Thirteen views get a click listener that forwards to the activity's
 * onclick, and nine of those thirteen are also among the stored fields. unbind nulls every stored
 * field, detaches all thirteen listeners and allows only one call.
 */
package com.example.cjn.myapplication.Activity.ShouXin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_PhotoID_Activity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. Null is the marker unbind checks to reject a
   * repeat call.
   */
  private AT_PhotoID_Activity target;

  /**
   * These thirteen View fields hold each clickable view so unbind can detach its listener. The
   * typed copies in the activity are nulled separately.
   */
  private View atPhotoidTijiaoView;

  private View atPhotoidSfz1View;

  private View atPhotoidSfz2View;

  private View atPhotoNameImgView;

  private View atPhotoCoardImgView;

  private View atPhotoAddssImgView;

  private View atPhotoJgImgView;

  private View atPhotoConfirmValiddateTv1View;

  private View atPhotoConfirmValiddateTv2View;

  private View atTitleBackView;

  private View atRightRlView;

  private View atRightRl2View;

  private View atPhotoJqView;

  @UiThread
  public AT_PhotoID_Activity_ViewBinding(AT_PhotoID_Activity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    // Otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_PhotoID_Activity_ViewBinding(final AT_PhotoID_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and checks its class in one step. The quoted
    // description only feeds the error message.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_photoid_sfz_img1 = Utils.findRequiredViewAsType(source, R.id.at_photoid_sfz_img1, "field 'at_photoid_sfz_img1'", ImageView.class);
    target.at_photoid_sfz_img2 = Utils.findRequiredViewAsType(source, R.id.at_photoid_sfz_img2, "field 'at_photoid_sfz_img2'", ImageView.class);
    target.at_photo_img1 = Utils.findRequiredViewAsType(source, R.id.at_photo_img1, "field 'at_photo_img1'", RelativeLayout.class);
    target.at_photo_sfz_zheng_img = Utils.findRequiredViewAsType(source, R.id.at_photo_sfz_zheng_img, "field 'at_photo_sfz_zheng_img'", ImageView.class);
    target.at_photo_sfz_zheng_tv = Utils.findRequiredViewAsType(source, R.id.at_photo_sfz_zheng_tv, "field 'at_photo_sfz_zheng_tv'", TextView.class);
    target.at_photo_img2 = Utils.findRequiredViewAsType(source, R.id.at_photo_img2, "field 'at_photo_img2'", RelativeLayout.class);
    target.at_photo_sfz_fan_img = Utils.findRequiredViewAsType(source, R.id.at_photo_sfz_fan_img, "field 'at_photo_sfz_fan_img'", ImageView.class);
    target.at_photo_sfz_fan_tv = Utils.findRequiredViewAsType(source, R.id.at_photo_sfz_fan_tv, "field 'at_photo_sfz_fan_tv'", TextView.class);
    // This view is both a field and a click source. It is found once, and castView checks that it
    // is a TextView for the activity field. The untyped reference is kept in atPhotoidTijiaoView
    // for unbind.
    view = Utils.findRequiredView(source, R.id.at_photoid_tijiao, "field 'at_photoid_tijiao' and method 'onclick'");
    target.at_photoid_tijiao = Utils.castView(view, R.id.at_photoid_tijiao, "field 'at_photoid_tijiao'", TextView.class);
    atPhotoidTijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls this same onclick. Routing by view happens
        // there, most likely on p0's ID.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_photoid_sfz_1, "field 'at_photoid_sfz_1' and method 'onclick'");
    // castView throws if the view is not a RelativeLayout, so changing the view type in the layout
    // needs a matching change here.
    target.at_photoid_sfz_1 = Utils.castView(view, R.id.at_photoid_sfz_1, "field 'at_photoid_sfz_1'", RelativeLayout.class);
    atPhotoidSfz1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The sfz_text1 container is bound only as a field and gets no listener, unlike sfz_1 just
    // above it.
    target.at_photoid_sfz_text1 = Utils.findRequiredViewAsType(source, R.id.at_photoid_sfz_text1, "field 'at_photoid_sfz_text1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.at_photoid_sfz_2, "field 'at_photoid_sfz_2' and method 'onclick'");
    target.at_photoid_sfz_2 = Utils.castView(view, R.id.at_photoid_sfz_2, "field 'at_photoid_sfz_2'", RelativeLayout.class);
    atPhotoidSfz2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_photoid_sfz_text2 = Utils.findRequiredViewAsType(source, R.id.at_photoid_sfz_text2, "field 'at_photoid_sfz_text2'", RelativeLayout.class);
    // Each of the four edit fields (name, coard, addss, jg) is followed by a clickable image with
    // a matching name. Both are bound, but only the image gets a click listener.
    target.at_photo_name_edtext = Utils.findRequiredViewAsType(source, R.id.at_photo_name_edtext, "field 'at_photo_name_edtext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_photo_name_img, "field 'at_photo_name_img' and method 'onclick'");
    target.at_photo_name_img = Utils.castView(view, R.id.at_photo_name_img, "field 'at_photo_name_img'", ImageView.class);
    atPhotoNameImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_photo_coard_edtext = Utils.findRequiredViewAsType(source, R.id.at_photo_coard_edtext, "field 'at_photo_coard_edtext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_photo_coard_img, "field 'at_photo_coard_img' and method 'onclick'");
    target.at_photo_coard_img = Utils.castView(view, R.id.at_photo_coard_img, "field 'at_photo_coard_img'", ImageView.class);
    atPhotoCoardImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_photo_addss_edtext = Utils.findRequiredViewAsType(source, R.id.at_photo_addss_edtext, "field 'at_photo_addss_edtext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_photo_addss_img, "field 'at_photo_addss_img' and method 'onclick'");
    target.at_photo_addss_img = Utils.castView(view, R.id.at_photo_addss_img, "field 'at_photo_addss_img'", ImageView.class);
    atPhotoAddssImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_photo_jg_edtext = Utils.findRequiredViewAsType(source, R.id.at_photo_jg_edtext, "field 'at_photo_jg_edtext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_photo_jg_img, "field 'at_photo_jg_img' and method 'onclick'");
    target.at_photo_jg_img = Utils.castView(view, R.id.at_photo_jg_img, "field 'at_photo_jg_img'", ImageView.class);
    atPhotoJgImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The two validdate text views are clickable fields, typed as TextView by castView.
    view = Utils.findRequiredView(source, R.id.at_photo_confirm_validdate_tv1, "field 'at_photo_confirm_validdate_tv1' and method 'onclick'");
    target.at_photo_confirm_validdate_tv1 = Utils.castView(view, R.id.at_photo_confirm_validdate_tv1, "field 'at_photo_confirm_validdate_tv1'", TextView.class);
    atPhotoConfirmValiddateTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_photo_confirm_validdate_tv2, "field 'at_photo_confirm_validdate_tv2' and method 'onclick'");
    target.at_photo_confirm_validdate_tv2 = Utils.castView(view, R.id.at_photo_confirm_validdate_tv2, "field 'at_photo_confirm_validdate_tv2'", TextView.class);
    atPhotoConfirmValiddateTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The last four views are bound only for clicks. The activity keeps no field for them, so
    // these View fields are their only reference here.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    // The debouncing listener shares one enabled flag across all instances, so one click blocks
    // clicks on any other debounced view until the flag is set back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_right_rl, "method 'onclick'");
    atRightRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_right_rl2, "method 'onclick'");
    atRightRl2View = view;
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
    AT_PhotoID_Activity target = this.target;
    // Reading target first and then nulling it makes a second call fail here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty-four activity fields that the constructor set, so stale views cannot be
    // used after unbinding. The activity must not touch them afterwards.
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
    target.at_photoid_sfz_1 = null;
    target.at_photoid_sfz_text1 = null;
    target.at_photoid_sfz_2 = null;
    target.at_photoid_sfz_text2 = null;
    target.at_photo_name_edtext = null;
    target.at_photo_name_img = null;
    target.at_photo_coard_edtext = null;
    target.at_photo_coard_img = null;
    target.at_photo_addss_edtext = null;
    target.at_photo_addss_img = null;
    target.at_photo_jg_edtext = null;
    target.at_photo_jg_img = null;
    target.at_photo_confirm_validdate_tv1 = null;
    target.at_photo_confirm_validdate_tv2 = null;

    // Detaches each of the thirteen listeners. Each one captured the activity, so a view that
    // outlives the activity would otherwise keep it reachable.
    atPhotoidTijiaoView.setOnClickListener(null);
    atPhotoidTijiaoView = null;
    atPhotoidSfz1View.setOnClickListener(null);
    atPhotoidSfz1View = null;
    atPhotoidSfz2View.setOnClickListener(null);
    atPhotoidSfz2View = null;
    atPhotoNameImgView.setOnClickListener(null);
    atPhotoNameImgView = null;
    atPhotoCoardImgView.setOnClickListener(null);
    atPhotoCoardImgView = null;
    atPhotoAddssImgView.setOnClickListener(null);
    atPhotoAddssImgView = null;
    atPhotoJgImgView.setOnClickListener(null);
    atPhotoJgImgView = null;
    atPhotoConfirmValiddateTv1View.setOnClickListener(null);
    atPhotoConfirmValiddateTv1View = null;
    atPhotoConfirmValiddateTv2View.setOnClickListener(null);
    atPhotoConfirmValiddateTv2View = null;
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    atRightRlView.setOnClickListener(null);
    atRightRlView = null;
    atRightRl2View.setOnClickListener(null);
    atRightRl2View = null;
    // Nulling the View fields as well lets this binding object be kept without holding on to the
    // layout.
    atPhotoJqView.setOnClickListener(null);
    atPhotoJqView = null;
  }
}

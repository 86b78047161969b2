/*
 * Connects the user fragment to its inflated layout. Six views are looked up into the fragment's
 * fields, and ten views get a click listener that forwards to the fragment's onclick. Three views
 * are both a field and a click target, so each is found once and then cast. The seven click-only
 * views are kept in private fields only so that unbind can remove their listeners later. The
 * constructor must run on the UI thread, and unbind may be called only once.
 */
package com.example.cjn.myapplication.Fragment.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_My_Fragment_ViewBinding implements Unbinder {
  /**
   * unbind clears this, and a null value marks the bindings as already released.
   */
  private AT_My_Fragment target;

  private View atMyUserimgView;

  private View atMyKallView;

  private View atMyBankCardView;

  private View atTitleRightImgView;

  private View atMyOrderView;

  private View atMyHelpView;

  private View atMyAboutView;

  private View atTitleRightImg2View;

  private View atMyPasswordView;

  private View atMyOpinionView;

  @UiThread
  public AT_My_Fragment_ViewBinding(final AT_My_Fragment target, View source) {
    this.target = target;

    View view;
    // For a view that is both a field and a click target, findRequiredView checks that it exists
    // and castView checks its type. Either one throws an exception quoting its description string.
    view = Utils.findRequiredView(source, R.id.at_my_userimg, "field 'at_my_userimg' and method 'onclick'");
    target.at_my_userimg = Utils.castView(view, R.id.at_my_userimg, "field 'at_my_userimg'", ImageView.class);
    atMyUserimgView = view;
    // Every listener is a debouncing one, so a tap that arrives before the previous tap's posted
    // re-enable is dropped. Each listener only forwards to target.onclick, which chooses what to
    // open by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_my_userphone = Utils.findRequiredViewAsType(source, R.id.at_my_userphone, "field 'at_my_userphone'", TextView.class);
    target.at_my_time = Utils.findRequiredViewAsType(source, R.id.at_my_time, "field 'at_my_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_my_kall, "field 'at_my_kall' and method 'onclick'");
    target.at_my_kall = Utils.castView(view, R.id.at_my_kall, "field 'at_my_kall'", LinearLayout.class);
    atMyKallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_my_title = Utils.findRequiredViewAsType(source, R.id.at_my_title, "field 'at_my_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.at_my_bank_card, "field 'at_my_bank_card' and method 'onclick'");
    target.at_my_bank_card = Utils.castView(view, R.id.at_my_bank_card, "field 'at_my_bank_card'", RelativeLayout.class);
    atMyBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Click-only views are not stored on the fragment, so this private field is the only reference
    // unbind has for detaching the listener.
    view = Utils.findRequiredView(source, R.id.at_title_right_img, "method 'onclick'");
    atTitleRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_my_order, "method 'onclick'");
    atMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_my_help, "method 'onclick'");
    atMyHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_my_about, "method 'onclick'");
    atMyAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_title_right_img2, "method 'onclick'");
    atTitleRightImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_my_password, "method 'onclick'");
    atMyPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_my_opinion, "method 'onclick'");
    atMyOpinionView = view;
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
    // Copying target into a local and then clearing the field makes a second unbind throw instead
    // of nulling everything again.
    AT_My_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the destroyed view hierarchy be collected while the
    // fragment instance stays alive.
    target.at_my_userimg = null;
    target.at_my_userphone = null;
    target.at_my_time = null;
    target.at_my_kall = null;
    target.at_my_title = null;
    target.at_my_bank_card = null;

    // Removing each listener breaks the link from the still-existing views, through the anonymous
    // listener, back to the fragment.
    atMyUserimgView.setOnClickListener(null);
    atMyUserimgView = null;
    atMyKallView.setOnClickListener(null);
    atMyKallView = null;
    atMyBankCardView.setOnClickListener(null);
    atMyBankCardView = null;
    atTitleRightImgView.setOnClickListener(null);
    atTitleRightImgView = null;
    atMyOrderView.setOnClickListener(null);
    atMyOrderView = null;
    atMyHelpView.setOnClickListener(null);
    atMyHelpView = null;
    atMyAboutView.setOnClickListener(null);
    atMyAboutView = null;
    atTitleRightImg2View.setOnClickListener(null);
    atTitleRightImg2View = null;
    atMyPasswordView.setOnClickListener(null);
    atMyPasswordView = null;
    atMyOpinionView.setOnClickListener(null);
    atMyOpinionView = null;
  }
}

/*
 * Wires the views of AT_JieKuan_Apply_Activity's screen into the activity's fields and sends
 * clicks on seven views to its single onclick method, which must tell them apart by view id. The
 * constructor does every lookup up front, so a layout missing any listed id fails at bind time
 * rather than later. The click-only views are held here so unbind can detach their listeners.
 * unbind then clears everything and may run only once per binding.
 */
package com.example.cjn.myapplication.Activity.ShouXin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_JieKuan_Apply_Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AT_JieKuan_Apply_Activity target;

  /**
   * Kept only so unbind can remove the listener; the same view is also stored in the activity's
   * at_title_right_img field.
   */
  private View atTitleRightImgView;

  private View atMainHuankuanView;

  /**
   * These click targets have no activity field, so these references are the only handle unbind has
   * for detaching their listeners.
   */
  private View atTitleBackView;

  private View atjiekuanTimeLlView;

  private View atjiekuanBuyLlView;

  private View atjiekuanHuanLlView;

  private View atjiekuanJihuaLlView;

  @UiThread
  public AT_JieKuan_Apply_Activity_ViewBinding(AT_JieKuan_Apply_Activity target) {
    // The window's decor view is the search root, so an id anywhere in the activity's content is
    // found; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_JieKuan_Apply_Activity_ViewBinding(final AT_JieKuan_Apply_Activity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException carrying the quoted description if the
    // id is absent or the view is not of the given type.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_title_right_img, "field 'at_title_right_img' and method 'onclick'");
    target.at_title_right_img = Utils.castView(view, R.id.at_title_right_img, "field 'at_title_right_img'", ImageView.class);
    atTitleRightImgView = view;
    // The debouncing listener ignores further clicks, on this or any other debounced view, until
    // the main thread has finished handling the current one, so a fast double tap calls onclick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_jiekuan_money = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_money, "field 'at_jiekuan_money'", EditText.class);
    target.at_jiekuan_huantv = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_huantv, "field 'at_jiekuan_huantv'", TextView.class);
    target.at_jiekuan_huantv1 = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_huantv1, "field 'at_jiekuan_huantv1'", TextView.class);
    target.at_jiekuan_buytv = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_buytv, "field 'at_jiekuan_buytv'", TextView.class);
    target.at_jiekuan_timetv = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_timetv, "field 'at_jiekuan_timetv'", TextView.class);
    target.at_jiekuan_allmoney = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_allmoney, "field 'at_jiekuan_allmoney'", TextView.class);
    target.at_jiekuan_jh_tv1 = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_jh_tv1, "field 'at_jiekuan_jh_tv1'", TextView.class);
    target.at_jiekuan_jh_tv2 = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_jh_tv2, "field 'at_jiekuan_jh_tv2'", TextView.class);
    target.at_jiekuan_jh_tv3 = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_jh_tv3, "field 'at_jiekuan_jh_tv3'", TextView.class);
    target.at_jiekuan_jh_tv4 = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_jh_tv4, "field 'at_jiekuan_jh_tv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_main_huankuan, "field 'at_main_huankuan' and method 'onclick'");
    target.at_main_huankuan = Utils.castView(view, R.id.at_main_huankuan, "field 'at_main_huankuan'", TextView.class);
    atMainHuankuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_jiekuan_minmoney = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_minmoney, "field 'at_jiekuan_minmoney'", TextView.class);
    // The description names only the method because this view is bound for its click and never
    // stored in the activity.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.atjiekuan_time_ll, "method 'onclick'");
    atjiekuanTimeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.atjiekuan_buy_ll, "method 'onclick'");
    atjiekuanBuyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.atjiekuan_huan_ll, "method 'onclick'");
    atjiekuanHuanLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.atjiekuan_jihua_ll, "method 'onclick'");
    atjiekuanJihuaLlView = view;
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
    // The local copy lets the activity's fields be cleared after this.target has already been
    // nulled.
    AT_JieKuan_Apply_Activity target = this.target;
    // A second call fails here, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any view access in the activity sees null instead of a view from the old layout.
    target.at_title_tv = null;
    target.at_title_right_img = null;
    target.at_jiekuan_money = null;
    target.at_jiekuan_huantv = null;
    target.at_jiekuan_huantv1 = null;
    target.at_jiekuan_buytv = null;
    target.at_jiekuan_timetv = null;
    target.at_jiekuan_allmoney = null;
    target.at_jiekuan_jh_tv1 = null;
    target.at_jiekuan_jh_tv2 = null;
    target.at_jiekuan_jh_tv3 = null;
    target.at_jiekuan_jh_tv4 = null;
    target.at_main_huankuan = null;
    target.at_jiekuan_minmoney = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    atTitleRightImgView.setOnClickListener(null);
    atTitleRightImgView = null;
    atMainHuankuanView.setOnClickListener(null);
    atMainHuankuanView = null;
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    atjiekuanTimeLlView.setOnClickListener(null);
    atjiekuanTimeLlView = null;
    atjiekuanBuyLlView.setOnClickListener(null);
    atjiekuanBuyLlView = null;
    atjiekuanHuanLlView.setOnClickListener(null);
    atjiekuanHuanLlView = null;
    atjiekuanJihuaLlView.setOnClickListener(null);
    atjiekuanJihuaLlView = null;
  }
}

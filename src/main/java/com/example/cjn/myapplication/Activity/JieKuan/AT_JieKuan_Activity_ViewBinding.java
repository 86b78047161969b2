/*
 * Binds the input screen's views to its activity. The constructor finds about twenty views by id
 * under a root view, assigns them to the activity's fields, and attaches debounced click listeners
 * to nine views. Each of those listeners forwards to the same activity onclick method, which must
 * tell the views apart by id. Three of the clickable views also fill activity fields. The other
 * six are held only in this class so that unbind can detach their listeners. unbind nulls every
 * field and listener and throws if called a second time.
 */
package com.example.cjn.myapplication.Activity.JieKuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_JieKuan_Activity_ViewBinding implements Unbinder {
  private AT_JieKuan_Activity target;

  /**
   * Each of the nine View fields below holds one clickable view. After unbind it is null, and its
   * listener has been removed.
   */
  private View atTitleRightImgView;

  private View atMainHuankuanView;

  private View atTitleBackView;

  private View atjiekuanTimeLlView;

  private View atjiekuanBuyLlView;

  private View atjiekuanHuanLlView;

  private View atjiekuanJihuaLlView;

  private View atXieyiTv1View;

  private View atBangkaView;

  @UiThread
  public AT_JieKuan_Activity_ViewBinding(AT_JieKuan_Activity target) {
    // The decor view is the root of the whole window, so lookups search the activity's full
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_JieKuan_Activity_ViewBinding(final AT_JieKuan_Activity target, View source) {
    // Storing the target first is what later lets unbind detect whether the binding is still live.
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    // Find, then cast, so the one view object fills at_title_right_img and also gets the click
    // listener. A missing id or a non-ImageView throws.
    view = Utils.findRequiredView(source, R.id.at_title_right_img, "field 'at_title_right_img' and method 'onclick'");
    target.at_title_right_img = Utils.castView(view, R.id.at_title_right_img, "field 'at_title_right_img'", ImageView.class);
    atTitleRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // at_jiekuan_money is the only EditText bound here. The activity reads user input from it,
    // while the neighbouring fields are display-only TextViews.
    target.at_jiekuan_money = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_money, "field 'at_jiekuan_money'", EditText.class);
    target.at_jiekuan_zhanghu = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_zhanghu, "field 'at_jiekuan_zhanghu'", TextView.class);
    target.at_jiekuan_huantv = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_huantv, "field 'at_jiekuan_huantv'", TextView.class);
    target.at_jiekuan_huantv1 = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_huantv1, "field 'at_jiekuan_huantv1'", TextView.class);
    target.at_jiekuan_buytv = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_buytv, "field 'at_jiekuan_buytv'", TextView.class);
    target.at_jiekuan_timetv = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_timetv, "field 'at_jiekuan_timetv'", TextView.class);
    target.at_jiekuan_allmoney = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_allmoney, "field 'at_jiekuan_allmoney'", TextView.class);
    target.at_jiekuan_jh_tv1 = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_jh_tv1, "field 'at_jiekuan_jh_tv1'", TextView.class);
    target.at_jiekuan_jh_tv2 = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_jh_tv2, "field 'at_jiekuan_jh_tv2'", TextView.class);
    target.at_jiekuan_jh_tv3 = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_jh_tv3, "field 'at_jiekuan_jh_tv3'", TextView.class);
    target.at_jiekuan_jh_tv4 = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_jh_tv4, "field 'at_jiekuan_jh_tv4'", TextView.class);
    target.at_jiekuan_zhanghu_no = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_zhanghu_no, "field 'at_jiekuan_zhanghu_no'", TextView.class);
    target.at_jiekuan_zhanghu_img = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_zhanghu_img, "field 'at_jiekuan_zhanghu_img'", ImageView.class);
    target.at_jiekuan_zhanghu_ll = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_zhanghu_ll, "field 'at_jiekuan_zhanghu_ll'", LinearLayout.class);
    target.at_jiekuan_zhanghu_log = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_zhanghu_log, "field 'at_jiekuan_zhanghu_log'", ImageView.class);
    // The checkbox is bound as a field but has no click binding here. Any reaction to its state
    // must come from the activity's own code.
    target.at_bangka_chebox = Utils.findRequiredViewAsType(source, R.id.at_bangka_chebox, "field 'at_bangka_chebox'", CheckBox.class);
    target.at_xieyi_rl = Utils.findRequiredViewAsType(source, R.id.at_xieyi_rl, "field 'at_xieyi_rl'", RelativeLayout.class);
    // Like the title image, this view is both a field and a click source. Its listener calls the
    // same onclick as every other bound click.
    view = Utils.findRequiredView(source, R.id.at_main_huankuan, "field 'at_main_huankuan' and method 'onclick'");
    target.at_main_huankuan = Utils.castView(view, R.id.at_main_huankuan, "field 'at_main_huankuan'", TextView.class);
    atMainHuankuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_channelname = Utils.findRequiredViewAsType(source, R.id.at_channelname, "field 'at_channelname'", TextView.class);
    target.at_jiekuan_minmoney = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_minmoney, "field 'at_jiekuan_minmoney'", TextView.class);
    // From here on, views are found only for their click handlers and get no activity field, so
    // code in the activity cannot reference them directly.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The time, buy, repayment and plan rows are clickable containers. A tap anywhere inside a row
    // reaches onclick with that row's view, whose id identifies it.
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
    view = Utils.findRequiredView(source, R.id.at_xieyi_tv1, "method 'onclick'");
    atXieyiTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Last of the nine click bindings. Any new clickable view needs a matching field here and
    // matching removal in unbind.
    view = Utils.findRequiredView(source, R.id.at_bangka, "method 'onclick'");
    atBangkaView = view;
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
    AT_JieKuan_Activity target = this.target;
    // Throws on a repeat call, so callers must pair each binding with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected after the activity is destroyed, even if the
    // activity object lives on.
    target.at_title_tv = null;
    target.at_title_right_img = null;
    target.at_jiekuan_money = null;
    target.at_jiekuan_zhanghu = null;
    target.at_jiekuan_huantv = null;
    target.at_jiekuan_huantv1 = null;
    target.at_jiekuan_buytv = null;
    target.at_jiekuan_timetv = null;
    target.at_jiekuan_allmoney = null;
    target.at_jiekuan_jh_tv1 = null;
    target.at_jiekuan_jh_tv2 = null;
    target.at_jiekuan_jh_tv3 = null;
    target.at_jiekuan_jh_tv4 = null;
    target.at_jiekuan_zhanghu_no = null;
    target.at_jiekuan_zhanghu_img = null;
    target.at_jiekuan_zhanghu_ll = null;
    target.at_jiekuan_zhanghu_log = null;
    target.at_bangka_chebox = null;
    target.at_xieyi_rl = null;
    target.at_main_huankuan = null;
    target.at_channelname = null;
    target.at_jiekuan_minmoney = null;

    // Every listener captured the activity, so each of the nine views must be detached here. A
    // view missed in this list would keep the activity reachable.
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
    atXieyiTv1View.setOnClickListener(null);
    atXieyiTv1View = null;
    atBangkaView.setOnClickListener(null);
    atBangkaView = null;
  }
}

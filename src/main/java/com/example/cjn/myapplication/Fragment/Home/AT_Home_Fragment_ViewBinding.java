/*
 * Connects the home fragment's layout to its fields and click handling. The constructor looks up
 * each required view under the given root and writes typed references into the fragment's fields.
 * It gives fifteen views a debouncing click listener, and each listener forwards to the fragment's
 * single onclick(View) method. Each of those fifteen views is also kept in a field of this class
 * so unbind can detach its listener later. unbind undoes everything once and throws if it is
 * called a second time.
 */
package com.example.cjn.myapplication.Fragment.Home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.View.ScrillView.AnimationNestedScrollView;
import com.example.cjn.myapplication.View.TextSwitchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

public class AT_Home_Fragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value here means the bindings have
   * already been released.
   */
  private AT_Home_Fragment target;

  /**
   * Each of the fifteen View fields from here on holds one view that was given a click listener,
   * kept only so unbind can remove that listener. Some of these views are also stored in the
   * fragment as typed fields; the rest live only here.
   */
  private View atHomeTopMoneyView;

  private View atHomeHktextView;

  private View atHomeDaichaoIsshowView;

  private View atHomeTitleTwoView;

  private View atHomeTitle2BtnView;

  private View atHomeTitle2ImgView;

  private View atHomeBtn1View;

  private View atHomeLeftView;

  private View atHomeJkwebView;

  private View atHomeHkwebView;

  private View atTitleRightImgView;

  private View atAgainPhtitView;

  private View atHomeYaoqingView;

  private View atHomeFenqiView;

  private View atHomeWeixinView;

  /**
   * Must run on the UI thread, with source as the root to search. If a required id is missing from
   * source, or the view has a different type, the ButterKnife lookup throws and its message quotes
   * the description string. The layout's ids and types must therefore stay in step with these
   * calls.
   */
  @UiThread
  public AT_Home_Fragment_ViewBinding(final AT_Home_Fragment target, View source) {
    this.target = target;

    // Reused for every view that needs both a lookup and a listener, so it is reassigned before
    // each such block.
    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.at_home_top_title = Utils.findRequiredViewAsType(source, R.id.at_home_top_title, "field 'at_home_top_title'", TextView.class);
    // A clickable view is first found untyped so the same View object can get the listener and be
    // saved in this class. It is then cast for the fragment's typed field. The description names
    // both the field and the method so a failure reports either use.
    view = Utils.findRequiredView(source, R.id.at_home_top_money, "field 'at_home_top_money' and method 'onclick'");
    target.at_home_top_money = Utils.castView(view, R.id.at_home_top_money, "field 'at_home_top_money'", TextView.class);
    atHomeTopMoneyView = view;
    // Every listener here calls the same target.onclick, so that method must tell clicks apart by
    // the clicked view's id. DebouncingOnClickListener ignores a click that arrives before it
    // re-enables clicking on the main thread, which filters rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_home_no_text = Utils.findRequiredViewAsType(source, R.id.at_home_no_text, "field 'at_home_no_text'", TextView.class);
    target.at_home_yes_ll = Utils.findRequiredViewAsType(source, R.id.at_home_yes_ll, "field 'at_home_yes_ll'", LinearLayout.class);
    target.at_home_allmoney = Utils.findRequiredViewAsType(source, R.id.at_home_allmoney, "field 'at_home_allmoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_home_hktext, "field 'at_home_hktext' and method 'onclick'");
    target.at_home_hktext = Utils.castView(view, R.id.at_home_hktext, "field 'at_home_hktext'", TextView.class);
    atHomeHktextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_home_hk_img = Utils.findRequiredViewAsType(source, R.id.at_home_hk_img, "field 'at_home_hk_img'", ImageView.class);
    target.at_home_btn = Utils.findRequiredViewAsType(source, R.id.at_home_btn, "field 'at_home_btn'", TextView.class);
    target.at_home_btn_tag = Utils.findRequiredViewAsType(source, R.id.at_home_btn_tag, "field 'at_home_btn_tag'", TextView.class);
    target.at_home_sll = Utils.findRequiredViewAsType(source, R.id.at_home_sll, "field 'at_home_sll'", AnimationNestedScrollView.class);
    target.at_home_textlunbo = Utils.findRequiredViewAsType(source, R.id.at_home_textlunbo, "field 'at_home_textlunbo'", TextSwitchView.class);
    target.at_home_logn_recy = Utils.findRequiredViewAsType(source, R.id.at_home_logn_recy, "field 'at_home_logn_recy'", RecyclerView.class);
    target.at_home_lunbo = Utils.findRequiredViewAsType(source, R.id.at_home_lunbo, "field 'at_home_lunbo'", XBanner.class);
    target.at_home_tuijian = Utils.findRequiredViewAsType(source, R.id.at_home_tuijian, "field 'at_home_tuijian'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.at_home_daichao_isshow, "field 'at_home_daichao_isshow' and method 'onclick'");
    target.at_home_daichao_isshow = Utils.castView(view, R.id.at_home_daichao_isshow, "field 'at_home_daichao_isshow'", TextView.class);
    atHomeDaichaoIsshowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_home_title_back = Utils.findRequiredViewAsType(source, R.id.at_home_title_back, "field 'at_home_title_back'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.at_home_title_two, "field 'at_home_title_two' and method 'onclick'");
    target.at_home_title_two = Utils.castView(view, R.id.at_home_title_two, "field 'at_home_title_two'", RelativeLayout.class);
    atHomeTitleTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_home_title_two_1 = Utils.findRequiredViewAsType(source, R.id.at_home_title_two_1, "field 'at_home_title_two_1'", RelativeLayout.class);
    target.at_home_title2_text1 = Utils.findRequiredViewAsType(source, R.id.at_home_title2_text1, "field 'at_home_title2_text1'", TextView.class);
    target.at_home_title2_text2 = Utils.findRequiredViewAsType(source, R.id.at_home_title2_text2, "field 'at_home_title2_text2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_home_title2_btn, "field 'at_home_title2_btn' and method 'onclick'");
    target.at_home_title2_btn = Utils.castView(view, R.id.at_home_title2_btn, "field 'at_home_title2_btn'", TextView.class);
    atHomeTitle2BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_home_title2_img, "field 'at_home_title2_img' and method 'onclick'");
    target.at_home_title2_img = Utils.castView(view, R.id.at_home_title2_img, "field 'at_home_title2_img'", ImageView.class);
    atHomeTitle2ImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_home_yinying = Utils.findRequiredViewAsType(source, R.id.at_home_yinying, "field 'at_home_yinying'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.at_home_btn1, "field 'at_home_btn1' and method 'onclick'");
    target.at_home_btn1 = Utils.castView(view, R.id.at_home_btn1, "field 'at_home_btn1'", RelativeLayout.class);
    atHomeBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_home_beijing = Utils.findRequiredViewAsType(source, R.id.at_home_beijing, "field 'at_home_beijing'", LinearLayout.class);
    // From here on the views are not stored in the fragment; they only get a listener, so the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.at_home_left, "method 'onclick'");
    atHomeLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_home_jkweb, "method 'onclick'");
    atHomeJkwebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_home_hkweb, "method 'onclick'");
    atHomeHkwebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_title_right_img, "method 'onclick'");
    atTitleRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_again_phtit, "method 'onclick'");
    atAgainPhtitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_home_yaoqing, "method 'onclick'");
    atHomeYaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_home_fenqi, "method 'onclick'");
    atHomeFenqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_home_weixin, "method 'onclick'");
    atHomeWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Reads target and throws IllegalStateException if it is already null, which happens on a second
   * unbind. It nulls the field before clearing anything else, so any later call fails at once.
   */
  @Override
  @CallSuper
  public void unbind() {
    AT_Home_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view tree; the fragment
    // must not use these fields after unbind.
    target.smartRefreshLayout = null;
    target.at_home_top_title = null;
    target.at_home_top_money = null;
    target.at_home_no_text = null;
    target.at_home_yes_ll = null;
    target.at_home_allmoney = null;
    target.at_home_hktext = null;
    target.at_home_hk_img = null;
    target.at_home_btn = null;
    target.at_home_btn_tag = null;
    target.at_home_sll = null;
    target.at_home_textlunbo = null;
    target.at_home_logn_recy = null;
    target.at_home_lunbo = null;
    target.at_home_tuijian = null;
    target.at_home_daichao_isshow = null;
    target.at_home_title_back = null;
    target.at_home_title_two = null;
    target.at_home_title_two_1 = null;
    target.at_home_title2_text1 = null;
    target.at_home_title2_text2 = null;
    target.at_home_title2_btn = null;
    target.at_home_title2_img = null;
    target.at_home_yinying = null;
    target.at_home_btn1 = null;
    target.at_home_beijing = null;

    // Removing each listener cuts the path from the view back to the fragment through the captured
    // target. The saved reference is then dropped as well.
    atHomeTopMoneyView.setOnClickListener(null);
    atHomeTopMoneyView = null;
    atHomeHktextView.setOnClickListener(null);
    atHomeHktextView = null;
    atHomeDaichaoIsshowView.setOnClickListener(null);
    atHomeDaichaoIsshowView = null;
    atHomeTitleTwoView.setOnClickListener(null);
    atHomeTitleTwoView = null;
    atHomeTitle2BtnView.setOnClickListener(null);
    atHomeTitle2BtnView = null;
    atHomeTitle2ImgView.setOnClickListener(null);
    atHomeTitle2ImgView = null;
    atHomeBtn1View.setOnClickListener(null);
    atHomeBtn1View = null;
    atHomeLeftView.setOnClickListener(null);
    atHomeLeftView = null;
    atHomeJkwebView.setOnClickListener(null);
    atHomeJkwebView = null;
    atHomeHkwebView.setOnClickListener(null);
    atHomeHkwebView = null;
    atTitleRightImgView.setOnClickListener(null);
    atTitleRightImgView = null;
    atAgainPhtitView.setOnClickListener(null);
    atAgainPhtitView = null;
    atHomeYaoqingView.setOnClickListener(null);
    atHomeYaoqingView = null;
    atHomeFenqiView.setOnClickListener(null);
    atHomeFenqiView = null;
    atHomeWeixinView.setOnClickListener(null);
    atHomeWeixinView = null;
  }
}

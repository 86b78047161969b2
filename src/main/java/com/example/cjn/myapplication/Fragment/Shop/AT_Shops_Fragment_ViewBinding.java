/*
 * Binds the shop fragment's views to its fields and routes clicks on eleven views to its single
 * onclick method, then undoes that work on request. The constructor looks up each view by resource
 * id inside the given root view, casts it to the field's declared type and stores it on the
 * target. For clickable views it also keeps the view in a private handle and attaches a debouncing
 * listener. unbind clears the target's fields and detaches those listeners, and it may run only
 * once per binding object, after the constructor has completed.
 */
package com.example.cjn.myapplication.Fragment.Shop;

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
import com.example.cjn.myapplication.View.HIndicators;
import com.example.cjn.myapplication.View.My_XBanner;
import com.example.cjn.myapplication.View.ScrillView.AnimationNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

public class AT_Shops_Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null also marks the
   * binding as already cleared.
   */
  private AT_Shops_Fragment target;

  /**
   * Each of these View fields holds a view that was given a click listener, so unbind can later
   * remove that listener. Views bound only as fields need no handle, because nothing was attached
   * to them.
   */
  private View atShopCityView;

  private View atShopCity1View;

  private View atShopSousuoView;

  private View atShopCityRelView;

  private View atShopKfView;

  private View atTitle2View;

  private View atShopCityRel1View;

  private View atShopKf1View;

  private View img1View;

  private View atShopSousuo1View;

  private View atShopRrView;

  /**
   * Must run on the main thread, with source as the inflated root containing every id below. The
   * first id that is absent, or whose view is not of the cast type, makes the lookup throw
   * IllegalStateException carrying the quoted description. Fields assigned before that point stay
   * set.
   */
  @UiThread
  public AT_Shops_Fragment_ViewBinding(final AT_Shops_Fragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message. The view is fetched as a plain
    // View first, so the same reference can serve both as the typed field and as the listener
    // handle below.
    view = Utils.findRequiredView(source, R.id.at_shop_city, "field 'at_shop_city' and method 'onclick'");
    target.at_shop_city = Utils.castView(view, R.id.at_shop_city, "field 'at_shop_city'", TextView.class);
    atShopCityView = view;
    // The debouncing listener drops a click that arrives before the previously accepted click is
    // re-enabled on the next main-thread frame, so a rapid double tap reaches onclick once. The
    // flag is shared by all such listeners, so a tap on another view in that window is dropped
    // too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, and every listener here calls the same
        // onclick, so the fragment must tell the sources apart by the view it receives, for
        // example by its id.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_shop_city1, "field 'at_shop_city1' and method 'onclick'");
    target.at_shop_city1 = Utils.castView(view, R.id.at_shop_city1, "field 'at_shop_city1'", TextView.class);
    atShopCity1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Views that need only a field use the combined find-and-cast call, and get no listener and no
    // handle.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.at_homebanner = Utils.findRequiredViewAsType(source, R.id.at_homebanner, "field 'at_homebanner'", My_XBanner.class);
    target.at_shop_banner2 = Utils.findRequiredViewAsType(source, R.id.at_shop_banner2, "field 'at_shop_banner2'", XBanner.class);
    target.at_home_caidan_recy = Utils.findRequiredViewAsType(source, R.id.at_home_caidan_recy, "field 'at_home_caidan_recy'", RecyclerView.class);
    target.at_scroll = Utils.findRequiredViewAsType(source, R.id.at_scroll, "field 'at_scroll'", AnimationNestedScrollView.class);
    target.at_home_fujin_recy = Utils.findRequiredViewAsType(source, R.id.at_home_fujin_recy, "field 'at_home_fujin_recy'", RecyclerView.class);
    target.at_shop_qita_recy = Utils.findRequiredViewAsType(source, R.id.at_shop_qita_recy, "field 'at_shop_qita_recy'", RecyclerView.class);
    target.at_shop_text1 = Utils.findRequiredViewAsType(source, R.id.at_shop_text1, "field 'at_shop_text1'", TextView.class);
    target.at_shop_text2 = Utils.findRequiredViewAsType(source, R.id.at_shop_text2, "field 'at_shop_text2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_shop_sousuo, "field 'at_shop_sousuo' and method 'onclick'");
    target.at_shop_sousuo = Utils.castView(view, R.id.at_shop_sousuo, "field 'at_shop_sousuo'", RelativeLayout.class);
    atShopSousuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_shop_city_rel, "field 'at_shop_city_rel' and method 'onclick'");
    target.at_shop_city_rel = Utils.castView(view, R.id.at_shop_city_rel, "field 'at_shop_city_rel'", RelativeLayout.class);
    atShopCityRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_text = Utils.findRequiredViewAsType(source, R.id.at_text, "field 'at_text'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.hIndicator = Utils.findRequiredViewAsType(source, R.id.hIndicator, "field 'hIndicator'", HIndicators.class);
    target.at_shop_color = Utils.findRequiredViewAsType(source, R.id.at_shop_color, "field 'at_shop_color'", RelativeLayout.class);
    target.at_title = Utils.findRequiredViewAsType(source, R.id.at_title, "field 'at_title'", RelativeLayout.class);
    target.at_shop_title_color = Utils.findRequiredViewAsType(source, R.id.at_shop_title_color, "field 'at_shop_title_color'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.at_shop_kf, "field 'at_shop_kf' and method 'onclick'");
    target.at_shop_kf = Utils.castView(view, R.id.at_shop_kf, "field 'at_shop_kf'", ImageView.class);
    atShopKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_title2, "field 'at_title2' and method 'onclick'");
    target.at_title2 = Utils.castView(view, R.id.at_title2, "field 'at_title2'", LinearLayout.class);
    atTitle2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_title3 = Utils.findRequiredViewAsType(source, R.id.at_title3, "field 'at_title3'", RelativeLayout.class);
    target.at_shop_city_img = Utils.findRequiredViewAsType(source, R.id.at_shop_city_img, "field 'at_shop_city_img'", ImageView.class);
    target.at_shop_city_img1 = Utils.findRequiredViewAsType(source, R.id.at_shop_city_img1, "field 'at_shop_city_img1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.at_shop_city_rel1, "field 'at_shop_city_rel1' and method 'onclick'");
    target.at_shop_city_rel1 = Utils.castView(view, R.id.at_shop_city_rel1, "field 'at_shop_city_rel1'", RelativeLayout.class);
    atShopCityRel1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_shop_kf1, "field 'at_shop_kf1' and method 'onclick'");
    target.at_shop_kf1 = Utils.castView(view, R.id.at_shop_kf1, "field 'at_shop_kf1'", ImageView.class);
    atShopKf1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onclick'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    img1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_shop_sousuo1, "field 'at_shop_sousuo1' and method 'onclick'");
    target.at_shop_sousuo1 = Utils.castView(view, R.id.at_shop_sousuo1, "field 'at_shop_sousuo1'", RelativeLayout.class);
    atShopSousuo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_shop_yinying = Utils.findRequiredViewAsType(source, R.id.at_shop_yinying, "field 'at_shop_yinying'", RelativeLayout.class);
    // This view gets a listener but no field on the fragment, so after binding it is reachable
    // only through atShopRrView.
    view = Utils.findRequiredView(source, R.id.at_shop_rr, "method 'onclick'");
    atShopRrView = view;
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
    // The target is read into a local and the field is cleared before any other work, so a second
    // call finds null and throws instead of clearing the fragment twice.
    AT_Shops_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 29 view fields are nulled, so the fragment instance can outlive its view hierarchy
    // without keeping those views reachable.
    target.at_shop_city = null;
    target.at_shop_city1 = null;
    target.smartRefreshLayout = null;
    target.at_homebanner = null;
    target.at_shop_banner2 = null;
    target.at_home_caidan_recy = null;
    target.at_scroll = null;
    target.at_home_fujin_recy = null;
    target.at_shop_qita_recy = null;
    target.at_shop_text1 = null;
    target.at_shop_text2 = null;
    target.at_shop_sousuo = null;
    target.at_shop_city_rel = null;
    target.at_text = null;
    target.img = null;
    target.hIndicator = null;
    target.at_shop_color = null;
    target.at_title = null;
    target.at_shop_title_color = null;
    target.at_shop_kf = null;
    target.at_title2 = null;
    target.at_title3 = null;
    target.at_shop_city_img = null;
    target.at_shop_city_img1 = null;
    target.at_shop_city_rel1 = null;
    target.at_shop_kf1 = null;
    target.img1 = null;
    target.at_shop_sousuo1 = null;
    target.at_shop_yinying = null;

    // Each anonymous listener captures the fragment, so leaving it on a view would keep the
    // fragment reachable from that view. These handles are set only once the constructor has run
    // to the end, which this block relies on.
    atShopCityView.setOnClickListener(null);
    atShopCityView = null;
    atShopCity1View.setOnClickListener(null);
    atShopCity1View = null;
    atShopSousuoView.setOnClickListener(null);
    atShopSousuoView = null;
    atShopCityRelView.setOnClickListener(null);
    atShopCityRelView = null;
    atShopKfView.setOnClickListener(null);
    atShopKfView = null;
    atTitle2View.setOnClickListener(null);
    atTitle2View = null;
    atShopCityRel1View.setOnClickListener(null);
    atShopCityRel1View = null;
    atShopKf1View.setOnClickListener(null);
    atShopKf1View = null;
    img1View.setOnClickListener(null);
    img1View = null;
    atShopSousuo1View.setOnClickListener(null);
    atShopSousuo1View = null;
    atShopRrView.setOnClickListener(null);
    atShopRrView = null;
  }
}

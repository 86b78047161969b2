/*
 * Fills the repaying-list fragment's RecyclerView, SmartRefreshLayout, list container and
 * empty-state layout from the given root view, and nulls those four fields on unbind. Each lookup
 * throws if its id is missing or has another view type, so the layout must contain all four ids.
 */
package com.example.cjn.myapplication.Fragment.HuanKuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

/**
 * Binds the repaying list, its refresh layout and the empty view.
 */
public class AT_My_JieKuan_HuanKuan_Fragment_ViewBinding implements Unbinder {
  private AT_My_JieKuan_HuanKuan_Fragment target;

  @UiThread
  public AT_My_JieKuan_HuanKuan_Fragment_ViewBinding(final AT_My_JieKuan_HuanKuan_Fragment target, View source) {
    this.target = target;

    target.at_my_jiekuan_huankuan_recy = Utils.findRequiredViewAsType(source, R.id.at_my_jiekuan_huankuan_recy, "field 'at_my_jiekuan_huankuan_recy'", RecyclerView.class);
    // The field is named smartRefreshLayout but the layout id is srl_fresh; renaming either side
    // means changing this lookup.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.at_jiekuan_list = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_list, "field 'at_jiekuan_list'", RelativeLayout.class);
    target.at_my_nolist = Utils.findRequiredViewAsType(source, R.id.at_my_nolist, "field 'at_my_nolist'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AT_My_JieKuan_HuanKuan_Fragment target = this.target;
    // A repeated unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only field references are cleared, because this binding attached no listeners.
    target.at_my_jiekuan_huankuan_recy = null;
    target.smartRefreshLayout = null;
    target.at_jiekuan_list = null;
    target.at_my_nolist = null;
  }
}

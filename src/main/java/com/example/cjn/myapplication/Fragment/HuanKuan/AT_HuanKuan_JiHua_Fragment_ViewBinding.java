/*
 * Looks up R.id.at_jihua_recy in the given root view and stores it in the fragment's at_jihua_recy
 * field; unbind clears that field again.
 */
package com.example.cjn.myapplication.Fragment.HuanKuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

/**
 * Binds the plan list.
 */
public class AT_HuanKuan_JiHua_Fragment_ViewBinding implements Unbinder {
  private AT_HuanKuan_JiHua_Fragment target;

  @UiThread
  public AT_HuanKuan_JiHua_Fragment_ViewBinding(final AT_HuanKuan_JiHua_Fragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view found is not a RecyclerView.
    target.at_jihua_recy = Utils.findRequiredViewAsType(source, R.id.at_jihua_recy, "field 'at_jihua_recy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AT_HuanKuan_JiHua_Fragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_jihua_recy = null;
  }
}

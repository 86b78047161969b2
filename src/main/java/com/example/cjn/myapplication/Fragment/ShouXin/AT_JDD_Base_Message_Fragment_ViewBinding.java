/*
 * Binds this fragment's text views, edit fields and eight clickable views to its members, and
 * sends every click to its one onclick method. Three image views serve both as fields and as click
 * targets. Five click targets have no field at all and are held only in private handles. unbind
 * reverses the work once: it clears the eleven fields, then removes and drops the eight listeners.
 */
package com.example.cjn.myapplication.Fragment.ShouXin;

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

public class AT_JDD_Base_Message_Fragment_ViewBinding implements Unbinder {
  private AT_JDD_Base_Message_Fragment target;

  /**
   * One handle per view given a listener, kept only so unbind can remove it. Three of these mirror
   * fragment fields and five have no field counterpart.
   */
  private View atMessageWorkAlladdXView;

  private View atMessageWorkQqXView;

  private View atMessageWorkWxXView;

  private View atJddMessageHunyinClickView;

  private View atJddMessageXueliClickView;

  private View atJddMessageXueweiClickView;

  private View atJddMessageJuzhuClickView;

  private View atJddMessageAdderssClickView;

  /**
   * Runs on the main thread against the inflated root. The first id that is missing or of the
   * wrong type throws IllegalStateException with the quoted description, after the preceding
   * assignments have already happened.
   */
  @UiThread
  public AT_JDD_Base_Message_Fragment_ViewBinding(final AT_JDD_Base_Message_Fragment target,
      View source) {
    this.target = target;

    View view;
    // Views that need only a field use the combined find-and-cast call. No handle is kept for
    // them, because no listener is attached.
    target.at_jdd_message_hunyin_text = Utils.findRequiredViewAsType(source, R.id.at_jdd_message_hunyin_text, "field 'at_jdd_message_hunyin_text'", TextView.class);
    target.at_jdd_message_xueli_text = Utils.findRequiredViewAsType(source, R.id.at_jdd_message_xueli_text, "field 'at_jdd_message_xueli_text'", TextView.class);
    target.at_jdd_message_xuewei_text = Utils.findRequiredViewAsType(source, R.id.at_jdd_message_xuewei_text, "field 'at_jdd_message_xuewei_text'", TextView.class);
    target.at_jdd_message_juzhu_text = Utils.findRequiredViewAsType(source, R.id.at_jdd_message_juzhu_text, "field 'at_jdd_message_juzhu_text'", TextView.class);
    target.at_jdd_message_adderss_text = Utils.findRequiredViewAsType(source, R.id.at_jdd_message_adderss_text, "field 'at_jdd_message_adderss_text'", TextView.class);
    target.at_message_work_alladd = Utils.findRequiredViewAsType(source, R.id.at_message_work_alladd, "field 'at_message_work_alladd'", EditText.class);
    // The view is fetched untyped first, so one reference can become both the ImageView field and
    // the listener handle.
    view = Utils.findRequiredView(source, R.id.at_message_work_alladd_x, "field 'at_message_work_alladd_x' and method 'onclick'");
    target.at_message_work_alladd_x = Utils.castView(view, R.id.at_message_work_alladd_x, "field 'at_message_work_alladd_x'", ImageView.class);
    atMessageWorkAlladdXView = view;
    // The debouncing listener ignores a tap that arrives before the previous accepted tap's
    // re-enable runs on the next main-thread frame. It then forwards the clicked view to onclick,
    // where the fragment has to branch on that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_message_work_qq = Utils.findRequiredViewAsType(source, R.id.at_message_work_qq, "field 'at_message_work_qq'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_message_work_qq_x, "field 'at_message_work_qq_x' and method 'onclick'");
    target.at_message_work_qq_x = Utils.castView(view, R.id.at_message_work_qq_x, "field 'at_message_work_qq_x'", ImageView.class);
    atMessageWorkQqXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_message_work_wx = Utils.findRequiredViewAsType(source, R.id.at_message_work_wx, "field 'at_message_work_wx'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_message_work_wx_x, "field 'at_message_work_wx_x' and method 'onclick'");
    target.at_message_work_wx_x = Utils.castView(view, R.id.at_message_work_wx_x, "field 'at_message_work_wx_x'", ImageView.class);
    atMessageWorkWxXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // From here on the lookups bind no field, so the description names only the method, and the
    // returned view is kept only in its handle.
    view = Utils.findRequiredView(source, R.id.at_jdd_message_hunyin_click, "method 'onclick'");
    atJddMessageHunyinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_jdd_message_xueli_click, "method 'onclick'");
    atJddMessageXueliClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_jdd_message_xuewei_click, "method 'onclick'");
    atJddMessageXueweiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_jdd_message_juzhu_click, "method 'onclick'");
    atJddMessageJuzhuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_jdd_message_adderss_click, "method 'onclick'");
    atJddMessageAdderssClickView = view;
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
    AT_JDD_Base_Message_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the field resets means a repeated unbind throws at the check
    // above rather than touching the fragment again.
    this.target = null;

    // Only the eleven field-backed views are nulled here. The five click targets without fields
    // exist only in the handles below.
    target.at_jdd_message_hunyin_text = null;
    target.at_jdd_message_xueli_text = null;
    target.at_jdd_message_xuewei_text = null;
    target.at_jdd_message_juzhu_text = null;
    target.at_jdd_message_adderss_text = null;
    target.at_message_work_alladd = null;
    target.at_message_work_alladd_x = null;
    target.at_message_work_qq = null;
    target.at_message_work_qq_x = null;
    target.at_message_work_wx = null;
    target.at_message_work_wx_x = null;

    // Removing each listener stops these views from holding the fragment captured by the anonymous
    // listeners. The handles are non-null only if the constructor reached its end.
    atMessageWorkAlladdXView.setOnClickListener(null);
    atMessageWorkAlladdXView = null;
    atMessageWorkQqXView.setOnClickListener(null);
    atMessageWorkQqXView = null;
    atMessageWorkWxXView.setOnClickListener(null);
    atMessageWorkWxXView = null;
    atJddMessageHunyinClickView.setOnClickListener(null);
    atJddMessageHunyinClickView = null;
    atJddMessageXueliClickView.setOnClickListener(null);
    atJddMessageXueliClickView = null;
    atJddMessageXueweiClickView.setOnClickListener(null);
    atJddMessageXueweiClickView = null;
    atJddMessageJuzhuClickView.setOnClickListener(null);
    atJddMessageJuzhuClickView = null;
    atJddMessageAdderssClickView.setOnClickListener(null);
    atJddMessageAdderssClickView = null;
  }
}

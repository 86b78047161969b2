/*
 * Connects the AT_Message_Activity layout to that activity with ButterKnife: the two-argument
 * constructor finds ten views and stores them in the activity's fields, then gives six other views
 * a click listener that calls the activity's onclick. unbind reverses this by nulling those fields
 * and removing the six listeners. The binding is only valid between construction and one call to
 * unbind.
 */
package com.example.cjn.myapplication.Activity.ShouXin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_Message_Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs. After that, null marks the binding as already
   * cleared.
   */
  private AT_Message_Activity target;

  /**
   * Kept only so unbind can remove this view's listener. The activity has no field for it, so
   * nothing else holds a reference here.
   */
  private View atTitleBackView;

  private View atMessageWorkClickView;

  private View atMessageWorkAddressRlView;

  private View atMessageHomeAddressRlView;

  private View atMessageGxRlView;

  private View atNextView;

  @UiThread
  public AT_Message_Activity_ViewBinding(AT_Message_Activity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Message_Activity_ViewBinding(final AT_Message_Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the ID is absent or the view is not the stated
    // class. The quoted text names the member in that message. A throw part-way leaves the fields
    // and listeners already set up in place.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_message_work = Utils.findRequiredViewAsType(source, R.id.at_message_work, "field 'at_message_work'", TextView.class);
    target.atmessage_work_name = Utils.findRequiredViewAsType(source, R.id.atmessage_work_name, "field 'atmessage_work_name'", EditText.class);
    target.at_message_work_address = Utils.findRequiredViewAsType(source, R.id.at_message_work_address, "field 'at_message_work_address'", TextView.class);
    target.at_message_work_alladd = Utils.findRequiredViewAsType(source, R.id.at_message_work_alladd, "field 'at_message_work_alladd'", EditText.class);
    target.at_message_home_address = Utils.findRequiredViewAsType(source, R.id.at_message_home_address, "field 'at_message_home_address'", TextView.class);
    target.at_message_home_alladd = Utils.findRequiredViewAsType(source, R.id.at_message_home_alladd, "field 'at_message_home_alladd'", EditText.class);
    target.at_message_lxr_name = Utils.findRequiredViewAsType(source, R.id.at_message_lxr_name, "field 'at_message_lxr_name'", EditText.class);
    target.at_message_gx = Utils.findRequiredViewAsType(source, R.id.at_message_gx, "field 'at_message_gx'", TextView.class);
    target.at_message_photo = Utils.findRequiredViewAsType(source, R.id.at_message_photo, "field 'at_message_photo'", EditText.class);
    // Views bound only for clicks are looked up without a type, since only setOnClickListener is
    // needed on them.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    // ButterKnife's debouncing listener drops a click on any debounced view while an earlier click
    // is still pending. Two quick taps on the back and next views therefore run onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six views call the same onclick, so that method must tell them apart by p0's ID.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_message_work_click, "method 'onclick'");
    atMessageWorkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_message_work_address_rl, "method 'onclick'");
    atMessageWorkAddressRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_message_home_address_rl, "method 'onclick'");
    atMessageHomeAddressRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_message_gx_rl, "method 'onclick'");
    atMessageGxRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_next, "method 'onclick'");
    atNextView = view;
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
    AT_Message_Activity target = this.target;
    // A second unbind call reaches this throw, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_message_work = null;
    target.atmessage_work_name = null;
    target.at_message_work_address = null;
    target.at_message_work_alladd = null;
    target.at_message_home_address = null;
    target.at_message_home_alladd = null;
    target.at_message_lxr_name = null;
    target.at_message_gx = null;
    target.at_message_photo = null;

    // Removing the listener breaks the path from the view to the listener to the captured
    // activity, so a view that lives on cannot keep the activity alive.
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    atMessageWorkClickView.setOnClickListener(null);
    atMessageWorkClickView = null;
    atMessageWorkAddressRlView.setOnClickListener(null);
    atMessageWorkAddressRlView = null;
    atMessageHomeAddressRlView.setOnClickListener(null);
    atMessageHomeAddressRlView = null;
    atMessageGxRlView.setOnClickListener(null);
    atMessageGxRlView = null;
    atNextView.setOnClickListener(null);
    atNextView = null;
  }
}

/*
 * Binds the XiaoYing message form: title, two RecyclerViews, contact name and phone inputs with
 * clear icons, address and income rows, and the Next button. All nine clickable views share one
 * handler, target.onclick, which must tell them apart by view id. The four contact clear icons are
 * stored both as target fields and as local views, while at_message_home_alladd_x is kept only as
 * a local view for its listener. The constructor sets every field before the activity uses them;
 * unbind nulls the fields and detaches all nine listeners, and throws if it is called a second
 * time.
 */
package com.example.cjn.myapplication.Activity.ShouXin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

/**
 * Binds AT_XiaoYing_Message_Activity's views and sends the clicks of its back, address, income,
 * next and clear views to target.onclick.
 */
public class AT_XiaoYing_Message_Activity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity's fields; it is null after unbind.
   */
  private AT_XiaoYing_Message_Activity target;

  /**
   * Each of these view fields keeps a clickable view so unbind can detach its listener, even when
   * the activity has no field for it.
   */
  private View atTitleBackView;

  private View atMessageHomeAddressRlView;

  private View atNextView;

  private View atMessageShouruRlView;

  private View atMessageHomeNameXView;

  private View atMessageHomePhoneXView;

  private View atMessageFriendNameXView;

  private View atMessageFriendPhoneXView;

  private View atMessageHomeAlladdXView;

  @UiThread
  public AT_XiaoYing_Message_Activity_ViewBinding(AT_XiaoYing_Message_Activity target) {
    // Searches the whole decor view, so any id in the activity's layout can be found, including
    // views inside nested layouts.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_XiaoYing_Message_Activity_ViewBinding(final AT_XiaoYing_Message_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_jdd_recy1 = Utils.findRequiredViewAsType(source, R.id.at_jdd_recy1, "field 'at_jdd_recy1'", RecyclerView.class);
    target.at_jdd_recy2 = Utils.findRequiredViewAsType(source, R.id.at_jdd_recy2, "field 'at_jdd_recy2'", RecyclerView.class);
    target.at_message_home_name = Utils.findRequiredViewAsType(source, R.id.at_message_home_name, "field 'at_message_home_name'", EditText.class);
    // One lookup serves both the field and the click listener, so the error text names both uses
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.at_message_home_name_x, "field 'at_message_home_name_x' and method 'onclick'");
    // castView checks that the found view is an ImageView and fails with the field name if it is
    // another type.
    target.at_message_home_name_x = Utils.castView(view, R.id.at_message_home_name_x, "field 'at_message_home_name_x'", ImageView.class);
    atMessageHomeNameXView = view;
    // Every listener here forwards the clicked view itself, so onclick decides what to do from
    // view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_message_home_phone = Utils.findRequiredViewAsType(source, R.id.at_message_home_phone, "field 'at_message_home_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_message_home_phone_x, "field 'at_message_home_phone_x' and method 'onclick'");
    target.at_message_home_phone_x = Utils.castView(view, R.id.at_message_home_phone_x, "field 'at_message_home_phone_x'", ImageView.class);
    atMessageHomePhoneXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The friend name and phone pair follows the same pattern as the home pair above: an EditText
    // field plus a clear icon that is both a field and a click source.
    target.at_message_friend_name = Utils.findRequiredViewAsType(source, R.id.at_message_friend_name, "field 'at_message_friend_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_message_friend_name_x, "field 'at_message_friend_name_x' and method 'onclick'");
    target.at_message_friend_name_x = Utils.castView(view, R.id.at_message_friend_name_x, "field 'at_message_friend_name_x'", ImageView.class);
    atMessageFriendNameXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_message_friend_phone = Utils.findRequiredViewAsType(source, R.id.at_message_friend_phone, "field 'at_message_friend_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_message_friend_phone_x, "field 'at_message_friend_phone_x' and method 'onclick'");
    target.at_message_friend_phone_x = Utils.castView(view, R.id.at_message_friend_phone_x, "field 'at_message_friend_phone_x'", ImageView.class);
    atMessageFriendPhoneXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The address and income values are TextViews that the user cannot type into; they change
    // through their row clicks bound below.
    target.at_message_home_address = Utils.findRequiredViewAsType(source, R.id.at_message_home_address, "field 'at_message_home_address'", TextView.class);
    // The full-address input is an EditText; its clear icon is bound further down without a field.
    target.at_message_home_alladd = Utils.findRequiredViewAsType(source, R.id.at_message_home_alladd, "field 'at_message_home_alladd'", EditText.class);
    target.at_message_shouru = Utils.findRequiredViewAsType(source, R.id.at_message_shouru, "field 'at_message_shouru'", TextView.class);
    // The remaining views are bound only for clicks, so the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The whole address row is the tap target, not just its text, so a tap anywhere on the row
    // reaches onclick.
    view = Utils.findRequiredView(source, R.id.at_message_home_address_rl, "method 'onclick'");
    atMessageHomeAddressRlView = view;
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
    // The income row is clickable as a whole, in the same way as the address row.
    view = Utils.findRequiredView(source, R.id.at_message_shouru_rl, "method 'onclick'");
    atMessageShouruRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // at_message_home_alladd_x is found without a type check because it is only used as a click
    // source here.
    view = Utils.findRequiredView(source, R.id.at_message_home_alladd_x, "method 'onclick'");
    atMessageHomeAlladdXView = view;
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
    AT_XiaoYing_Message_Activity target = this.target;
    // A second unbind throws, so callers must pair each binding with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbind.
    target.at_title_tv = null;
    target.at_jdd_recy1 = null;
    target.at_jdd_recy2 = null;
    target.at_message_home_name = null;
    target.at_message_home_name_x = null;
    target.at_message_home_phone = null;
    target.at_message_home_phone_x = null;
    target.at_message_friend_name = null;
    target.at_message_friend_name_x = null;
    target.at_message_friend_phone = null;
    target.at_message_friend_phone_x = null;
    target.at_message_home_address = null;
    target.at_message_home_alladd = null;
    target.at_message_shouru = null;

    // Detaching all nine listeners drops the references they hold to target; each view field is
    // then cleared as well.
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    atMessageHomeAddressRlView.setOnClickListener(null);
    atMessageHomeAddressRlView = null;
    atNextView.setOnClickListener(null);
    atNextView = null;
    atMessageShouruRlView.setOnClickListener(null);
    atMessageShouruRlView = null;
    atMessageHomeNameXView.setOnClickListener(null);
    atMessageHomeNameXView = null;
    atMessageHomePhoneXView.setOnClickListener(null);
    atMessageHomePhoneXView = null;
    atMessageFriendNameXView.setOnClickListener(null);
    atMessageFriendNameXView = null;
    atMessageFriendPhoneXView.setOnClickListener(null);
    atMessageFriendPhoneXView = null;
    atMessageHomeAlladdXView.setOnClickListener(null);
    atMessageHomeAlladdXView = null;
  }
}

/*
 * Fills the fourteen TextView fields of AT_JieKuanShuoMing_Fragment from the given root view, each
 * from the R.id of the same name, and nulls all of them on unbind. The constructor must run after
 * the view is inflated and before the fragment writes to any of these fields; after unbind the
 * fields are null again.
 */
package com.example.cjn.myapplication.Fragment.HuanKuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

/**
 * Binds the loan detail texts.
 */
public class AT_JieKuanShuoMing_Fragment_ViewBinding implements Unbinder {
  private AT_JieKuanShuoMing_Fragment target;

  @UiThread
  public AT_JieKuanShuoMing_Fragment_ViewBinding(final AT_JieKuanShuoMing_Fragment target, View source) {
    // Kept so unbind knows which fragment's fields to clear; it also serves as the already-unbound
    // marker.
    this.target = target;

    // Each lookup throws if its id is absent from the layout or is not a TextView, so a layout
    // missing any of these fourteen ids fails during binding rather than later, when the field is
    // used.
    target.at_jksm_loanamount = Utils.findRequiredViewAsType(source, R.id.at_jksm_loanamount, "field 'at_jksm_loanamount'", TextView.class);
    target.at_jksm_bankcardno = Utils.findRequiredViewAsType(source, R.id.at_jksm_bankcardno, "field 'at_jksm_bankcardno'", TextView.class);
    target.at_jksm_dayrate = Utils.findRequiredViewAsType(source, R.id.at_jksm_dayrate, "field 'at_jksm_dayrate'", TextView.class);
    target.at_jksm_grantdate = Utils.findRequiredViewAsType(source, R.id.at_jksm_grantdate, "field 'at_jksm_grantdate'", TextView.class);
    target.at_jksm_interestdate = Utils.findRequiredViewAsType(source, R.id.at_jksm_interestdate, "field 'at_jksm_interestdate'", TextView.class);
    target.at_jksm_lastdate = Utils.findRequiredViewAsType(source, R.id.at_jksm_lastdate, "field 'at_jksm_lastdate'", TextView.class);
    target.at_jksm_day = Utils.findRequiredViewAsType(source, R.id.at_jksm_day, "field 'at_jksm_day'", TextView.class);
    target.at_jksm_loandeadline = Utils.findRequiredViewAsType(source, R.id.at_jksm_loandeadline, "field 'at_jksm_loandeadline'", TextView.class);
    target.at_jksm_loanpurpose = Utils.findRequiredViewAsType(source, R.id.at_jksm_loanpurpose, "field 'at_jksm_loanpurpose'", TextView.class);
    target.at_jksm_repaymethod = Utils.findRequiredViewAsType(source, R.id.at_jksm_repaymethod, "field 'at_jksm_repaymethod'", TextView.class);
    // at_jksm_bankcardno1 is its own id and view, separate from at_jksm_bankcardno above; both are
    // bound and cleared independently.
    target.at_jksm_bankcardno1 = Utils.findRequiredViewAsType(source, R.id.at_jksm_bankcardno1, "field 'at_jksm_bankcardno1'", TextView.class);
    target.at_jksm_custname = Utils.findRequiredViewAsType(source, R.id.at_jksm_custname, "field 'at_jksm_custname'", TextView.class);
    target.at_jksm_idcard = Utils.findRequiredViewAsType(source, R.id.at_jksm_idcard, "field 'at_jksm_idcard'", TextView.class);
    target.at_jksm_bank = Utils.findRequiredViewAsType(source, R.id.at_jksm_bank, "field 'at_jksm_bank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AT_JieKuanShuoMing_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail at the check above.
    this.target = null;

    // Dropping every view reference keeps the fragment from holding on to its old view tree.
    target.at_jksm_loanamount = null;
    target.at_jksm_bankcardno = null;
    target.at_jksm_dayrate = null;
    target.at_jksm_grantdate = null;
    target.at_jksm_interestdate = null;
    target.at_jksm_lastdate = null;
    target.at_jksm_day = null;
    target.at_jksm_loandeadline = null;
    target.at_jksm_loanpurpose = null;
    target.at_jksm_repaymethod = null;
    target.at_jksm_bankcardno1 = null;
    target.at_jksm_custname = null;
    target.at_jksm_idcard = null;
    target.at_jksm_bank = null;
  }
}

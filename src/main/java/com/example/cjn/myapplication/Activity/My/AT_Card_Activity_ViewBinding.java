/*
 * Binds AT_Card_Activity's four view fields and routes clicks on the add-card title button and the
 * back button to its onclick, each through a debouncing listener. unbind clears the fields,
 * detaches both listeners and can run only once.
 */
package com.example.cjn.myapplication.Activity.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_Card_Activity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind throws on that.
     */
    private AT_Card_Activity target;

    private View hjTitleWhiteRightView;
    private View atTitleBackView;

    @UiThread
    public AT_Card_Activity_ViewBinding(AT_Card_Activity activity) {
        // Searches the window's decor view, so the activity's content view must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AT_Card_Activity_ViewBinding(final AT_Card_Activity target, View source) {
        this.target = target;

        View view;
        target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
        // Found once as a View and then cast, so the field and the click listener share one
        // instance.
        view = Utils.findRequiredView(source, R.id.hj_title_white_right, "field 'hj_title_white_right' and method 'onclick'");
        target.hj_title_white_right = Utils.castView(view, R.id.hj_title_white_right, "field 'hj_title_white_right'", TextView.class);
        hjTitleWhiteRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.at_order_jelu_reyc = Utils.findRequiredViewAsType(source, R.id.at_order_jelu_reyc, "field 'at_order_jelu_reyc'", RecyclerView.class);
        target.at_card_nolist = Utils.findRequiredViewAsType(source, R.id.at_card_nolist, "field 'at_card_nolist'", LinearLayout.class);
        // Back is bound only for its click and has no field on the activity.
        view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
        atTitleBackView = view;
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
        AT_Card_Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.at_title_tv = null;
        target.hj_title_white_right = null;
        target.at_order_jelu_reyc = null;
        target.at_card_nolist = null;

        // Removing the listeners drops the references they hold to the activity through the
        // captured target.
        hjTitleWhiteRightView.setOnClickListener(null);
        hjTitleWhiteRightView = null;
        atTitleBackView.setOnClickListener(null);
        atTitleBackView = null;
    }
}

/*
 * Binds the bank-card activity's views to its fields and sends clicks on seven views to the
 * activity's single onclick method, in ButterKnife's binding style. The constructor finds each
 * view by id under the source view, casts it to the field's type, and for click targets installs a
 * DebouncingOnClickListener and keeps the view in a private field. unbind undoes this: it nulls
 * the activity's fields, detaches every listener and drops the kept views. It can run only once
 * per binding.
 */
package com.example.cjn.myapplication.Activity.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_Bang_Card_Activity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as cleared, which is how a second unbind call is
     * detected.
     */
    private AT_Bang_Card_Activity target;

    /**
     * Kept only so unbind can detach their click listeners; the title back, agreement text and
     * supported-banks views have no field on the activity and are held only here.
     */
    private View atBangkaKahaoImgView;
    private View atBangkaPhotoImgView;
    private View atNextView;
    private View atBangkaCodeView;
    private View atTitleBackView;
    private View atXieyiTv1View;
    private View atZhichiYinhangView;

    @UiThread
    public AT_Bang_Card_Activity_ViewBinding(AT_Bang_Card_Activity target) {
        // Uses the window's decor view as the search root, so ids are looked up across the whole
        // activity layout; the content view must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AT_Bang_Card_Activity_ViewBinding(final AT_Bang_Card_Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
        target.at_bangka_titile = Utils.findRequiredViewAsType(source, R.id.at_bangka_titile, "field 'at_bangka_titile'", TextView.class);
        target.at_bangka_name = Utils.findRequiredViewAsType(source, R.id.at_bangka_name, "field 'at_bangka_name'", TextView.class);
        target.at_bangka_cord = Utils.findRequiredViewAsType(source, R.id.at_bangka_cord, "field 'at_bangka_cord'", TextView.class);
        target.at_bangka_kahao = Utils.findRequiredViewAsType(source, R.id.at_bangka_kahao, "field 'at_bangka_kahao'", EditText.class);
        // Views that are both a field and a click target are found once as a plain View and then
        // cast, so the same instance gets the field, the listener and the private reference.
        view = Utils.findRequiredView(source, R.id.at_bangka_kahao_img, "field 'at_bangka_kahao_img' and method 'onclick'");
        target.at_bangka_kahao_img = Utils.castView(view, R.id.at_bangka_kahao_img, "field 'at_bangka_kahao_img'", ImageView.class);
        atBangkaKahaoImgView = view;
        // ButterKnife's debouncing listener suppresses rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards to the same onclick, which has to tell the views apart
                // by id.
                target.onclick(p0);
            }
        });
        target.at_bangka_photo = Utils.findRequiredViewAsType(source, R.id.at_bangka_photo, "field 'at_bangka_photo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.at_bangka_photo_img, "field 'at_bangka_photo_img' and method 'onclick'");
        target.at_bangka_photo_img = Utils.castView(view, R.id.at_bangka_photo_img, "field 'at_bangka_photo_img'", ImageView.class);
        atBangkaPhotoImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.at_next, "field 'at_next' and method 'onclick'");
        target.at_next = Utils.castView(view, R.id.at_next, "field 'at_next'", TextView.class);
        atNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.at_bangka_chebox = Utils.findRequiredViewAsType(source, R.id.at_bangka_chebox, "field 'at_bangka_chebox'", CheckBox.class);
        target.at_xieyi_rl = Utils.findRequiredViewAsType(source, R.id.at_xieyi_rl, "field 'at_xieyi_rl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.at_bangka_code, "field 'at_bangka_code' and method 'onclick'");
        target.at_bangka_code = Utils.castView(view, R.id.at_bangka_code, "field 'at_bangka_code'", TextView.class);
        atBangkaCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.at_bangka_yanzhengma = Utils.findRequiredViewAsType(source, R.id.at_bangka_yanzhengma, "field 'at_bangka_yanzhengma'", EditText.class);
        // Bound only for its click, so there is no cast and no activity field to fill.
        view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
        atTitleBackView = view;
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
        view = Utils.findRequiredView(source, R.id.at_zhichi_yinhang, "method 'onclick'");
        atZhichiYinhangView = view;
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
        // Copied to a local first so the activity's fields can still be cleared after this.target
        // is nulled.
        AT_Bang_Card_Activity target = this.target;
        // A second unbind fails here instead of clearing already-null references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.at_title_tv = null;
        target.at_bangka_titile = null;
        target.at_bangka_name = null;
        target.at_bangka_cord = null;
        target.at_bangka_kahao = null;
        target.at_bangka_kahao_img = null;
        target.at_bangka_photo = null;
        target.at_bangka_photo_img = null;
        target.at_next = null;
        target.at_bangka_chebox = null;
        target.at_xieyi_rl = null;
        target.at_bangka_code = null;
        target.at_bangka_yanzhengma = null;

        // The anonymous listeners capture the activity, so removing them stops these views from
        // keeping it reachable.
        atBangkaKahaoImgView.setOnClickListener(null);
        atBangkaKahaoImgView = null;
        atBangkaPhotoImgView.setOnClickListener(null);
        atBangkaPhotoImgView = null;
        atNextView.setOnClickListener(null);
        atNextView = null;
        atBangkaCodeView.setOnClickListener(null);
        atBangkaCodeView = null;
        atTitleBackView.setOnClickListener(null);
        atTitleBackView = null;
        atXieyiTv1View.setOnClickListener(null);
        atXieyiTv1View = null;
        atZhichiYinhangView.setOnClickListener(null);
        atZhichiYinhangView = null;
    }
}

package com.example.cjn.myapplication.Base;

import android.content.Context;

/**
 * Activity base for presenter-driven screens. Subclasses assign mPresenter, and onDestroy detaches
 * it before teardown so later callbacks find no view.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements BaseView {
    protected P mPresenter;

    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}

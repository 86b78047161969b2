package com.example.cjn.myapplication.Base;

import com.example.cjn.myapplication.OKHttpUtils.ErrorBean;

/**
 * Holds the view only between attachView and detachView. getView returns null before attach and
 * after detach, so check isViewAttached first.
 */
public class BasePresenter<V extends BaseView> {
    private V mView;
    public ErrorBean errorBean = new ErrorBean();

    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    public V getView() {
        return mView;
    }
}

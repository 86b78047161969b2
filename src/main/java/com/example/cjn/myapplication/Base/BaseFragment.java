/*
 * Fragment base. It keeps the host activity from onAttach, then inflates getLayoutResource, binds
 * it and creates its own official-account dialog before initView. lazyLoad runs in
 * onActivityCreated if the fragment is visible, and again each time setUserVisibleHint turns
 * visibility on after that. isPrepared stops the hint from triggering lazyLoad before the views
 * exist. The loading dialog and browser calls go to the host activity.
 */
package com.example.cjn.myapplication.Base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment 基类：布局 getLayoutResource()，ButterKnife 绑定后 initView()；
 * 第一次显示时、以及在 ViewPager 里每次切到可见时调用 lazyLoad()
 */
public abstract class BaseFragment extends Fragment {

    public Activity mActivity;
    public Dialog gzh_dialog;
    /**
     * Set true in onActivityCreated and never reset, so it stays true when the view is recreated.
     */
    private boolean isPrepared = false;

    protected abstract int getLayoutResource();

    protected abstract void initView(Bundle savedInstanceState);

    protected void lazyLoad() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, view);
        // mActivity is already set here because onAttach runs before onCreateView.
        gzh_dialog = BaseActivity.gzhDialog(mActivity);
        initView(savedInstanceState);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        // Covers a plain fragment or the starting ViewPager page, whose hint is visible by
        // default. The hint setter on its own can fire before the views exist.
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isPrepared) {
            lazyLoad();
        }
    }

    public void ShowLoadDialog() {
        // If the host is not a BaseActivity, no loading dialog is shown.
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).ShowLoadDialog();
        }
    }

    public void DismissLoadDialog() {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).DismissLoadDialog();
        }
    }

    public void downloadByBrowser(String url) {
        BaseActivity.downloadByBrowser(mActivity, url);
    }
}

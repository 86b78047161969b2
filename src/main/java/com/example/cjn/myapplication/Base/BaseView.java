package com.example.cjn.myapplication.Base;

import android.content.Context;

/**
 * What a presenter needs from its screen: show and hide loading, and a Context.
 */
public interface BaseView {
    void showLoading();

    void hideLoading();

    Context getContext();
}

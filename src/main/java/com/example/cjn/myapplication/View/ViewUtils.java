/*
 * Status bar helpers that look up the platform status_bar_height dimension and use 0 when it is
 * absent.
 */
package com.example.cjn.myapplication.View;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * 沉浸式状态栏下，给标题栏留出状态栏的高度
 */
public class ViewUtils {

    private static int statusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 上边距加上状态栏高度
     */
    public static void topMaragin(Activity activity, View view) {
        // The view's layout params must be margin params; each call adds the height once more.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.topMargin += statusBarHeight(activity);
        view.setLayoutParams(lp);
    }

    /**
     * 高度加上状态栏高度，内容下移
     */
    public static void heitht(Activity activity, View view) {
        int bar = statusBarHeight(activity);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only fixed heights grow, since MATCH_PARENT and WRAP_CONTENT are negative and stay as
        // they are; the top padding always grows.
        if (lp.height > 0) {
            lp.height += bar;
        }
        view.setLayoutParams(lp);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + bar, view.getPaddingRight(), view.getPaddingBottom());
    }
}

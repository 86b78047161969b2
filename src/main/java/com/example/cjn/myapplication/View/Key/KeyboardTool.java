/*
 * Static helpers for a custom keyboard screen: hit-testing a touch against views, checking whether
 * focus sits in a given set of views, and closing the system input method.
 */
package com.example.cjn.myapplication.View.Key;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 键盘相关的触摸判断：点在哪些控件上、焦点是否在某组输入框里、强制收起系统键盘
 */
public class KeyboardTool {

    /**
     * 触摸点是否落在其中某个（显示中的）控件上
     */
    public static boolean isTouchView(View[] views, MotionEvent event) {
        if (views == null || event == null) {
            return false;
        }
        int[] location = new int[2];
        for (View view : views) {
            if (view == null || view.getVisibility() != View.VISIBLE) {
                continue;
            }
            // Compares raw screen coordinates with each view's on-screen box, edges included: a
            // 360 x 100 view at (0, 500) contains a touch at y = 600.
            view.getLocationOnScreen(location);
            float x = event.getRawX();
            float y = event.getRawY();
            if (x >= location[0] && x <= location[0] + view.getWidth()
                    && y >= location[1] && y <= location[1] + view.getHeight()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 当前焦点控件是否是其中之一
     */
    public static boolean isFocusEditText(View focused, View[] views) {
        if (focused == null || views == null) {
            return false;
        }
        for (View view : views) {
            // Matches by identity, not by ancestry, so a focused child of a listed view does not
            // count.
            if (view == focused) {
                return true;
            }
        }
        return false;
    }

    /**
     * 强制收起系统键盘
     */
    public static void hideInputForce(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the view's window token, so any attached view of that window will do; flag 0
            // puts no condition on hiding.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}

/*
 * Throttles clicks with one static timestamp shared by every caller, so a click let through on one
 * button blocks all buttons for 1000 ms.
 */
package com.example.cjn.myapplication.Utils;

import android.content.Context;

/**
 * 防重复点击：距上次放行的点击超过 1 秒才放行
 */
public class OnMultiClickUtils {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime = 0;

    public static boolean isMultiClickClick(Context context) {
        long time = System.currentTimeMillis();
        // Only accepted clicks move the window. With an accepted click at t=5000, a click at 5600
        // is rejected and one at 6000 is accepted.
        if (time - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = time;
            return true;
        }
        return false;
    }
}

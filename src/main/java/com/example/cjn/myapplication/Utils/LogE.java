/*
 * Writes debug messages to Android's error log under four fixed tags, one tag per method. Long
 * messages are split into 3072-character pieces so that each entry stays within logcat's per-entry
 * length limit. All four methods share the same logic and differ only in their tag.
 */
package com.example.cjn.myapplication.Utils;

import android.util.Log;

public class LogE {
    private static final String TAG = "cjn111";
    private static final String TAG111 = "cjn123";
    private static final String TAGAPI = "cjnAPI";
    private static final String TAGcs = "cjncs";
    private static final boolean isShow = true;
    private static final boolean isShow111 = true;

    /* 测试 */
    public static void LogCs(String msg) {
        // Null or empty messages are dropped. The tag test never fires, because every tag is a
        // non-empty constant.
        if(TAGcs.length() == 0|| null == msg ||msg.length() == 0){
            return;
        }
        // A 7000-character message skips this branch, prints characters 0–3071 and 3072–6143 in
        // the loop, and the last 856 characters are printed after it. A message of exactly 3072
        // characters also skips this branch, but the loop never runs, so the final call prints it
        // whole.
        if (msg.length() < 1024 * 3) {
            Log.e(TAGcs, msg);
        } else {
            while (msg.length() > 1024 * 3) {

                String cutStr = msg.substring(0, 1024 * 3);//截取要打印的数据
                msg = msg.substring(1024 * 3);//再截取剩下没有打印的数据
                Log.e(TAGcs, cutStr);
            }
            Log.e(TAGcs, msg);
        }


    }

    public static void LogAllE(String msg) {
        if(TAG.length() == 0|| null == msg ||msg.length() == 0){
            return;
        }
        if (msg.length() < 1024 * 3) {
            Log.e(TAG, msg);
        } else {
            while (msg.length() > 1024 * 3) {

                String cutStr = msg.substring(0, 1024 * 3);//截取要打印的数据
                msg = msg.substring(1024 * 3);//再截取剩下没有打印的数据
                Log.e(TAG, cutStr);
            }
            Log.e(TAG, msg);
        }


    }

    /* 隐私 */
    public static void LogE(String msg) {
        if(TAG111.length() == 0|| null == msg ||msg.length() == 0){
            return;
        }
        if (msg.length() < 1024 * 3) {
            Log.e(TAG111, msg);
        } else {
            while (msg.length() > 1024 * 3) {

                String cutStr = msg.substring(0, 1024 * 3);//截取要打印的数据
                msg = msg.substring(1024 * 3);//再截取剩下没有打印的数据
                Log.e(TAG111, cutStr);
            }
            Log.e(TAG111, msg);
        }
    }


    /* 日志 */
    public static void LogAPI(String msg) {
        if(TAGAPI.length() == 0|| null == msg ||msg.length() == 0){
            return;
        }
        if (msg.length() < 1024 * 3) {
            Log.e(TAGAPI, msg);
        } else {
            while (msg.length() > 1024 * 3) {

                String cutStr = msg.substring(0, 1024 * 3);//截取要打印的数据
                msg = msg.substring(1024 * 3);//再截取剩下没有打印的数据
                Log.e(TAGAPI, cutStr);
            }
            Log.e(TAGAPI, msg);
        }
    }
}

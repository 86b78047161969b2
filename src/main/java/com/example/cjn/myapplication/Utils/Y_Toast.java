/*
 * Shows a short toast through the application context, so no activity is needed, but the caller
 * must be on a Looper thread.
 */
package com.example.cjn.myapplication.Utils;

import android.widget.Toast;

import com.example.cjn.myapplication.App;

public class Y_Toast {
    public static void ToastOne(String text) {
        Toast.makeText(App.getIntance(), text, Toast.LENGTH_SHORT).show();
    }
}

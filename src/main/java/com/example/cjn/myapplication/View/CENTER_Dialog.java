/*
 * Dialog in the dialog_center style whose window is centred, keeping whatever size the style and
 * content give it.
 */
package com.example.cjn.myapplication.View;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

import com.example.cjn.myapplication.R;

/**
 * 居中弹窗
 */
public class CENTER_Dialog extends Dialog {

    public CENTER_Dialog(Context context) {
        super(context, R.style.dialog_center);
        getWindow().setGravity(Gravity.CENTER);
    }
}

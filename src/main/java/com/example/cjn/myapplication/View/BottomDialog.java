/*
 * Bottom-anchored dialog in the dialog_center style: gravity is set at construction, and the
 * full-width layout is set once the dialog is shown.
 */
package com.example.cjn.myapplication.View;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.example.cjn.myapplication.R;

/**
 * 底部弹窗，宽度铺满
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Context context) {
        super(context, R.style.dialog_center);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void show() {
        super.show();
        // Applied after super.show() so the width lands on the window as it is shown.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}

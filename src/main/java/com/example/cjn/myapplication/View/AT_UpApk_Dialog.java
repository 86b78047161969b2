/*
 * A centered dialog with the dialog_center style; callers supply the content. getWindow is usable
 * in the constructor because the super constructor has already created the window.
 */
package com.example.cjn.myapplication.View;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

import com.example.cjn.myapplication.R;

/**
 * 版本更新弹窗（居中）
 */
public class AT_UpApk_Dialog extends Dialog {

    public AT_UpApk_Dialog(Context context) {
        super(context, R.style.dialog_center);
        getWindow().setGravity(Gravity.CENTER);
    }
}

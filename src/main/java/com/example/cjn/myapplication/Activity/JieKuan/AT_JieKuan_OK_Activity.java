/*
 * Shows a result screen with three exits. The back key and two buttons reach an existing main
 * screen by clearing the activities above it. A third button opens a list screen with a slide
 * animation. Every exit finishes this activity, so it cannot be returned to with back.
 */
package com.example.cjn.myapplication.Activity.JieKuan;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.example.cjn.myapplication.Activity.HuanKuan.AT_My_JieKuan_Activity;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.MainActivity;
import com.example.cjn.myapplication.R;
import com.gyf.immersionbar.ImmersionBar;

public class AT_JieKuan_OK_Activity extends BaseActivity {
    /**
     * Starts the screen with an empty Bundle of extras. The caller's context is used directly to
     * start the activity.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_JieKuan_OK_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    public void initView() {
        // Sets up a white status bar with dark icons, fits the content below the system bars, and
        // lets the layout adjust to the soft keyboard.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only key-down events for the back key are intercepted. Other keys and actions fall
        // through to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {

            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    Intent intent = new Intent();

                    intent.setClass(AT_JieKuan_OK_Activity.this, MainActivity.class);

                    // CLEAR_TOP with SINGLE_TOP reuses a main-screen instance already in the task
                    // and removes the activities above it, instead of stacking a new copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();
                    // Returning true consumes the key, so the default back behaviour does not also
                    // run.
                    return true;
            }

        }

        return super.onKeyDown(keyCode, event);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_wxok_back, R.id.at_wxok_order,R.id.at_wxok_order1})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.at_wxok_order:

                startActivity(new Intent(AT_JieKuan_OK_Activity.this, AT_My_JieKuan_Activity.class));
                // The transition is set right after starting the next activity, so it applies to
                // this switch.
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                finish();
                break;
            case R.id.at_wxok_back:
            // The back button and the second order button fall through to one shared branch,
            // matching the back-key handling above.
            case R.id.at_wxok_order1:
                Intent intent = new Intent();

                intent.setClass(AT_JieKuan_OK_Activity.this, MainActivity.class);

                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.at_jiekuan_ok;
    }


}

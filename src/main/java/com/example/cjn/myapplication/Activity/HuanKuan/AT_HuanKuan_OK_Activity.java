/*
 * Shows the repayment result screen and decides where the user goes next. The hardware back key
 * and two of the three buttons return to MainActivity, and the remaining button opens the loan
 * list. Each of these exits finishes this screen, so it does not stay in the back stack.
 */
package com.example.cjn.myapplication.Activity.HuanKuan;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.MainActivity;
import com.example.cjn.myapplication.R;
import com.gyf.immersionbar.ImmersionBar;

public class AT_HuanKuan_OK_Activity extends BaseActivity {
    /**
     * Passes an empty bundle, so the screen needs no extras. AT_HuanKuan_Activity starts it with a
     * plain intent instead.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_HuanKuan_OK_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public int getLayoutId() {
        return R.layout.at_huankuan_ok;
    }

    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles back here and returns true, so the default back handling does not also run.
        // Other keys go to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward and removes the
            // screens above it, instead of stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_wxok_back, R.id.at_wxok_order, R.id.at_wxok_order1})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_wxok_back:
                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.at_wxok_order:
                // Opens the loan list with the slide-in animation. Unlike the other two buttons,
                // it leaves the back stack below this screen as it is.
                startActivity(new Intent(AT_HuanKuan_OK_Activity.this, AT_My_JieKuan_Activity.class));
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                finish();
                break;
            case R.id.at_wxok_order1:
                Intent intent1 = new Intent();
                intent1.setClass(this, MainActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent1);
                finish();
                break;
        }
    }
}

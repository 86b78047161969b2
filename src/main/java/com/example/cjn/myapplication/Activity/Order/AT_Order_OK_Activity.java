/*
 * Shows the payment result screen, which has three exits. Two "back" views and the hardware back
 * key each set three flags in Constant to 1 and bring the existing MainActivity forward. The order
 * view opens the order list on top of this screen instead. initView only styles the status bar,
 * and no views are stored in fields.
 */
package com.example.cjn.myapplication.Activity.Order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Constant;
import com.example.cjn.myapplication.MainActivity;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.LogE;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 支付信息
 */
public class AT_Order_OK_Activity extends BaseActivity {


    /**
     * Starts the screen with an empty Bundle, so no data is passed in.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_Order_OK_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_order_ok;
    }

    @Override
    public void initView() {
        ImmersionBar
                .with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();

    }

    /**
     * Both back views run identical code, so a change to one exit path must be copied to the other
     * and to onKeyDown.
     */
    @OnClick({R.id.at_wxok_back, R.id.at_wxok_backs, R.id.at_wxok_order})
    public void onclick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.at_wxok_back:
                LogE.LogE("点击跳转");
                // These flags are set before MainActivity starts, so it sees the new values when
                // it comes to the front.
                Constant.Mian = 1;
                Constant.shop_tpye = 1;
                Constant.shop_SuaXin = 1;
                intent = new Intent();
                intent.setClass(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            case R.id.at_wxok_backs:
                LogE.LogE("点击跳转");
                Constant.Mian = 1;
                Constant.shop_tpye = 1;
                Constant.shop_SuaXin = 1;
                intent = new Intent();
                intent.setClass(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            // Starts the order list without finishing this screen, so this screen stays below it.
            case R.id.at_wxok_order:
                AT_Order_Activity.newInstance(this);

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key sends the user to MainActivity with the same flags as the back
        // views, instead of just finishing this screen.
        if (event.getAction() == event.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            Constant.Mian = 1;
            Constant.shop_tpye = 1;
            Constant.shop_SuaXin = 1;
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}

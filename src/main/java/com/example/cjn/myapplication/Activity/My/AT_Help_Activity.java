/*
 * Shows the help screen from a fixed layout. initView styles the status bar and sets the title,
 * and a tap on the back button closes the activity. The generated binding fills at_title_tv and
 * forwards clicks to onclick.
 */
package com.example.cjn.myapplication.Activity.My;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 帮助中心：常见问题
 */
public class AT_Help_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;

    @Override
    public int getLayoutId() {
        return R.layout.at_help;
    }

    @Override
    public void initView() {
        // The status bar gets dark text over the cffffff colour, and the layout fits inside the
        // system windows.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        at_title_tv.setText(R.string.at_my_help);
    }

    @OnClick({R.id.at_title_back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
        }
    }
}

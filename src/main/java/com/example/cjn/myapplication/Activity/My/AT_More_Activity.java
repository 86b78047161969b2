/*
 * Shows the app version and logs the user out through the server. A tap on log out posts the
 * logout request. Only a successful response overwrites the saved token and phone, resets the
 * static Constant flags and brings MainActivity back to the top. A network failure only closes the
 * loading dialog; a business error also shows the server's msg.
 */
package com.example.cjn.myapplication.Activity.My;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.App;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Constant;
import com.example.cjn.myapplication.MainActivity;
import com.example.cjn.myapplication.OKHttpUtils.API;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.ErrorBean;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.AT_Toast;
import com.example.cjn.myapplication.Utils.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 设置：当前版本、退出登录
 */
public class AT_More_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_more_version)
    TextView at_more_version;

    @Override
    public int getLayoutId() {
        return R.layout.at_more;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        at_title_tv.setText(R.string.at_my_more);
        // The version name gets a V in front, so a version name of 1.2 shows as V1.2.
        at_more_version.setText("V" + Utils.getVerName());
    }

    @OnClick({R.id.at_title_back, R.id.at_more_tuichu})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_more_tuichu:
                Api_logout();
                break;
        }
    }

    /**
     * 退出登录：清除登录信息，回到首页
     */
    public void Api_logout() {
        // The dialog stays up until one of the three callbacks below closes it.
        ShowLoadDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost(API.logout, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // A network failure leaves the stored login data untouched, so the user stays
                // logged in.
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                AT_Toast.AT_Toast("退出成功");
                // Token and phone are overwritten and committed before navigating, so they are
                // already changed when the next screen starts.
                App.editor.putString("accessToken", "");//登录以后token值
                App.editor.putString("phone", "");//电话号码
                App.editor.commit();
                // These static flags are set before MainActivity is started, so they already hold
                // the logged-out values when it comes up.
                Constant.Mian = 1;
                Constant.isLogin = 0;//登录状态，0 没登录
                Constant.Home_ShuaXin = true;//首页刷新
                Intent intent = new Intent();
                intent.setClass(AT_More_Activity.this, MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP together with SINGLE_TOP finishes the activities above
                // an existing MainActivity and hands it the intent, instead of creating a new
                // instance.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }

            @Override
            public void Errordata(String response) {
                DismissLoadDialog();
                // The error body is parsed into the inherited errorBean and its msg is shown; a
                // null msg appears as the text null.
                errorBean = new Gson().fromJson(response, ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }
}

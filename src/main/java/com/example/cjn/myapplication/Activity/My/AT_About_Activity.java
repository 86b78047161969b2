/*
 * Runs the About screen: a title bar, two entries that open the service agreement and the privacy
 * policy in AT_Web_Activity, and a title-bar icon that opens a bottom sheet for closing the
 * account. initView styles the status bar, sets the title and icon, and builds that sheet once.
 * onclick then routes taps by view id. Confirming in the sheet calls Api_close, which posts to
 * API.close. On success it clears the stored token and phone, resets the login flags in Constant
 * and returns to MainActivity; on any failure it stays here and shows a toast.
 */
package com.example.cjn.myapplication.Activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Activity.AT_Web_Activity;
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
import com.example.cjn.myapplication.View.BottomDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import okhttp3.Call;

public class AT_About_Activity extends BaseActivity {
    @BindView(R.id.at_title_right_img)
    ImageView at_title_right_img;
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    BottomDialog bottomDialog;

    /**
     * Starts the screen with an empty bundle; this class reads no extras.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_About_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_about;
    }

    @Override
    public void initView() {
        // Dark status-bar icons on a white bar. ImmersionBar darkens the bar by 0.2 alpha on
        // devices that cannot draw dark icons, and fitsSystemWindows keeps content below the bar.
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_title_tv.setText(R.string.at_my_about);
        at_title_right_img.setImageResource(R.mipmap.at_my_zhuxiao);
        at_title_right_img.setVisibility(View.VISIBLE);
        // Must run during setup because the right-image tap calls bottomDialog.show(); without it
        // that tap would hit a null dialog.
        ZhuXiao_Dialog();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back, R.id.at_about_user, R.id.at_about_userys, R.id.at_title_right_img})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_about_user:
                // Both agreement entries pass the same two extras, url and title, differing only
                // in their values. overridePendingTransition comes right after startActivity so
                // the web page slides in from the right.
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.lender.example/contract/agreement/serviceAgreement.html");
                bundle.putString("title", "时尖圈儿用户服务协议");
                Intent intent = new Intent(this, AT_Web_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.at_about_userys:
                Bundle bundley = new Bundle();
                bundley.putString("url", "https://www.lender.example/contract/agreement/privacyPolicy.html");
                bundley.putString("title", "时尖圈儿用户隐私保护政策");
                Intent intenty = new Intent(this, AT_Web_Activity.class);
                intenty.putExtras(bundley);
                startActivity(intenty);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.at_title_right_img:
                // Reuses the sheet built in ZhuXiao_Dialog rather than creating a new one per tap.
                bottomDialog.show();
                break;
            default:
                break;
        }
    }

    public void ZhuXiao_Dialog() {
        // The sheet's layout holds two buttons: at_zx_btn1 only hides the sheet, and at_zx_btn2
        // starts the close-account request.
        View views = View.inflate(this, R.layout.at_my_zhuxiao, null);
        views.findViewById(R.id.at_zx_btn1).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });

        views.findViewById(R.id.at_zx_btn2).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                //注销接口
                Api_close();
            }
        });

        bottomDialog = new BottomDialog(this);
        bottomDialog.setContentView(views);
    }

    /**
     * 注销
     */
    public void Api_close() {
        // The loading dialog is shown before the request, and each of the three callbacks
        // dismisses it first.
        ShowLoadDialog();
        HashMap<String, String> params = new HashMap<>();
        // The only parameter sent is key16, with a fresh value from Utils.getRandomValue() on
        // every call.
        params.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost(API.close, params, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                // On failure the loading dialog closes and a message is shown; the sheet stays
                // open.
                DismissLoadDialog();
                AT_Toast.AT_Toast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                // Success path order: clear the stored token and phone, then commit, which writes
                // synchronously. It then hides the sheet, resets the flags and navigates, so the
                // next screen sees the logged-out state.
                DismissLoadDialog();
                AT_Toast.AT_Toast("注销成功");
                App.editor.putString("accessToken", "");//登录以后token值
                App.editor.putString("phone", "");//电话号码
                App.editor.commit();
                bottomDialog.dismiss();
                Constant.Mian = 1;
                Constant.isLogin = 0;//登录状态，0 没登录
                Constant.Home_ShuaXin = true;//首页刷新
                // With CLEAR_TOP plus SINGLE_TOP, an existing MainActivity in the task has every
                // activity above it finished, including this one. That instance receives the
                // intent in onNewIntent instead of being recreated.
                Intent intent = new Intent();
                intent.setClass(AT_About_Activity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }

            @Override
            public void Errordata(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // On an error reply, the body is parsed as ErrorBean JSON and its message is
                // shown. The sheet stays open, so the user can retry or cancel.
                errorBean = gson.fromJson(response.toString(), ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }
}

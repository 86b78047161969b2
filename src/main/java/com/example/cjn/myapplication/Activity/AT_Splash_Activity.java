/*
 * Runs the launch screen: it reports device and app details to the version endpoint, stores the
 * reply in Constant and shared preferences, then routes the user onward. Optional extras (type,
 * title, url, loanMarketId) choose the route that Init_Next takes: the main screen, a web page, or
 * a click report followed by a web page. On the very first launch without storage permission, a
 * consent dialog comes first. Agreeing leads through checkPerm1 and the EasyPermissions callbacks,
 * and refusing skips the request. Every one of these paths ends in Init_Next.
 */
package com.example.cjn.myapplication.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.example.cjn.myapplication.App;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Constant;
import com.example.cjn.myapplication.Entry.AT_Splash_Entry;
import com.example.cjn.myapplication.GeTui.AT_GeTui_Web_Activity;
import com.example.cjn.myapplication.MainActivity;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.ErrorBean;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.AT_Toast;
import com.example.cjn.myapplication.Utils.IP;
import com.example.cjn.myapplication.Utils.LogE;
import com.example.cjn.myapplication.Utils.SheBeiInfo;
import com.example.cjn.myapplication.Utils.U_Login;
import com.example.cjn.myapplication.Utils.Utils;
import com.example.cjn.myapplication.Utils.Utils_CS;
import com.example.cjn.myapplication.View.CENTER_Dialog;
import com.example.cjn.myapplication.OKHttpUtils.API;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 启动页
 */
public class AT_Splash_Activity extends BaseActivity {

    /**
     * Route selector read by Init_Next: "0" opens MainActivity, "1" reports a click through
     * Api_clickLoanMarket, and any other non-null value opens AT_GeTui_Web_Activity. If extras
     * exist but have no "type" key, initView sets it to null, which also leads to MainActivity.
     */
    public String type = "0";
    public String title = "";
    public String url = "";
    public String loanMarketId = "";

    /**
     * Replaced by the parsed server reply in Api_version's onResponse.
     */
    AT_Splash_Entry entry = new AT_Splash_Entry();

    /**
     * Static handle to the splash instance. initView replaces it each time it runs, onDestroy
     * clears it.
     */
    public static AT_Splash_Activity at_splash_activity;
    /**
     * Created in Center_Dialog; the button listeners read this field when clicked, not when they
     * are set up.
     */
    CENTER_Dialog center_dialog;

    /**
     * Starts the splash with an empty extras bundle. Each extra then reads as null, so Init_Next
     * takes its MainActivity branch.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_Splash_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        at_splash_activity = this;

        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();

        // When extras exist, each field is overwritten even if its key is absent. A missing key
        // turns the field into null and replaces the defaults above.
        if (getIntent().getExtras() != null){
            LogE.LogCs("type  "+getIntent().getExtras().getString("type"));
            LogE.LogCs("title  "+getIntent().getExtras().getString("title"));
            LogE.LogCs("url  "+getIntent().getExtras().getString("url"));
            type = getIntent().getExtras().getString("type");
            title = getIntent().getExtras().getString("title");
            url = getIntent().getExtras().getString("url");
            loanMarketId = getIntent().getExtras().getString("loanMarketId");
        }

        // Nothing else happens in initView; all navigation waits for the version reply or a
        // failure.
        Api_version();
    }

    /**
     * Gathers device, network, location and battery values into one form map and posts it to
     * API.version. On success the reply is copied into shared state, and the first-run check
     * decides between Center_Dialog and Init_Next.
     */
    public void Api_version(){
        HashMap<String,String> params = new HashMap<String,String>();
        params.put("key16", Utils.getRandomValue());
        params.put("phoneType", Utils.getFlavor(this));
        params.put("versionCode", Utils.getVerName());
        params.put("deviceId", Utils_CS.getDeviceId());
        params.put("macAddress", Utils_CS.getMac());  //获取Mac地址
        params.put("operater", Utils_CS.getNetworkOperatorName());
        params.put("manufacturer", Build.BRAND + "_" + Build.MODEL);
        params.put("resolution", Utils_CS.DPI());
        params.put("clientOs", "Android");
        params.put("clientOsVersion", Build.VERSION.RELEASE);
        params.put("ip", Constant.IP);
        params.put("bssid", Utils_CS.getWifiMacAddress());
        params.put("innerIp", IP.getClientIp(this));
        params.put("networkType", Utils_CS.isWifiOrGPRS(this));
        params.put("hasRoot", Utils_CS.isRoot());
        params.put("isEmulator", Utils_CS.MoNiQi(this));
        params.put("latitude", Constant.APP_Latitude);
        params.put("longitude", Constant.APP_Longitude);
        params.put("batteryLevel", Constant.APP_DianLiang);
        params.put("httpRefer", SheBeiInfo.gethttpRefer());
        params.put("fdeviceValue", SheBeiInfo.getAndroidID());
        // Next_api records whether Constant.IP was empty at the time of this request.
        if (params.get("ip").equals("")){
            Constant.Next_api = false;
        }else{
            Constant.Next_api = true;
        }

        OkhttpUtil.okHttpPost(API.version,params,new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // On a transport failure, and likewise in Errordata below, only the loading dialog
                // is dismissed and no navigation starts from this request.
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                LogE.LogCs("启动页数据请求    "+response.toString());
                DismissLoadDialog();

                Gson gson = new Gson();
                // Every line that follows reads through getData().getVersion() and expects both to
                // be present in the reply.
                entry = gson.fromJson(response.toString(),AT_Splash_Entry.class);

                Constant.updateversion= entry.getData().getVersion().getVersionCode();
                Constant.isLogin= entry.getData().getVersion().getIsLogin();

                // An isLogin value of 0 wipes the stored accessToken, so the app starts out logged
                // out.
                if (entry.getData().getVersion().getIsLogin() == 0){
                    App.editor.putString("accessToken","");
                    App.editor.commit();
                }

                Constant.hasUpdate = entry.getData().getVersion().getHasUpdate();
                // When the server sends null or an empty value, "4" is stored instead. For
                // example, a missing firstMenu is saved as "4", and loanMarket is handled the same
                // way.
                if (entry.getData().getVersion().getFirstMenu()!=null&&!entry.getData().getVersion().getFirstMenu().equals("")){
                    App.editor.putString("firstMenu",""+entry.getData().getVersion().getFirstMenu());
                    App.editor.commit();
                }else{
                    App.editor.putString("firstMenu","4");
                    App.editor.commit();
                }
                if (entry.getData().getVersion().getLoanMarket()!=null&&!entry.getData().getVersion().getLoanMarket().equals("")){
                    App.editor.putString("loanMarket",""+entry.getData().getVersion().getLoanMarket());
                    App.editor.commit();
                }else{
                    App.editor.putString("loanMarket","4");
                    App.editor.commit();
                }
                Constant.usableAmount = entry.getData().getVersion().getUsableAmount();
                Constant.creditStatus = entry.getData().getVersion().getCreditStatus();
                Constant.creditAmount = entry.getData().getVersion().getCreditAmount();
                Constant.realCertify = entry.getData().getVersion().getRealCertify();
                Constant.isForce = entry.getData().getVersion().getIsForce();
                Constant.updateUrl = entry.getData().getVersion().getUpdateUrl();
                Constant.updateContent = entry.getData().getVersion().getUpdateContent();
                Constant.registerSource = entry.getData().getVersion().getRegisterSource();

                //判断是否第一次运行APP
                if (App.settings.getString("APP_First_Run", "").equals("")) {
                    // The marker is written before the permission check or dialog, so later
                    // launches skip the dialog even if this launch closed without a choice.
                    App.editor.putString("APP_First_Run", "run");
                    App.editor.commit();
                    // If the permission was already granted, the consent dialog is skipped even on
                    // first run.
                    if (EasyPermissions.hasPermissions(AT_Splash_Activity.this, WRITE_parames)){
                        Init_Next();
                    }else{
                        Center_Dialog();
                    }
                }else{
                    // Later launches always go straight to routing.
                    Init_Next();
                }
            }

            @Override
            public void Errordata(String error) {
                DismissLoadDialog();
            }
        });

    }

    //储存 获取权限
    public static final int Int_WRITE_EXTERNAL_STORAGE = 100 ;
    /**
     * Also read by checkPerm1, onPermissionsDenied and onActivityResult. It must stay in step
     * with Int_WRITE_EXTERNAL_STORAGE.
     */
    String[] WRITE_parames = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * EasyPermissions calls this method again once request code 100 is granted. On that second
     * call hasPermissions is true, so Init_Next runs. Without permission the system request is
     * shown, and the outcome comes back through onRequestPermissionsResult.
     */
    @AfterPermissionGranted(Int_WRITE_EXTERNAL_STORAGE)
    public void checkPerm1() {
        if (EasyPermissions.hasPermissions(this, WRITE_parames)) {
            try {
                Init_Next();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ActivityCompat.requestPermissions(this, WRITE_parames, Int_WRITE_EXTERNAL_STORAGE);
        }
    }


    /**
     * Called by EasyPermissions for request 100 on denial. A permanent denial leads to Init_Next,
     * and so does a plain denial, because the permission is still missing. Routing therefore goes
     * on without storage access.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == Int_WRITE_EXTERNAL_STORAGE) {
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                Init_Next();
            }else{
                if (!EasyPermissions.hasPermissions(this, WRITE_parames)) {
                    Init_Next();
                }
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //将请求结果传递EasyPermission库处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 16061 both branches below call Init_Next, so the permission state
        // checked there does not change the route.
        LogE.LogCs("应用返回"+requestCode+"       "+resultCode);


        //设置返回
        if (requestCode == 16061){

            //返回 重新检测 存储权限
            if (!EasyPermissions.hasPermissions(this, WRITE_parames)) {
                //回主页
                Init_Next();
            }else{
                //回主页
                Init_Next();
            }
        }

    }

    /**
     * Turns the two bracketed titles in the hint text into blue, non-underlined links that open
     * AT_Web_Activity on the service agreement and the privacy policy. The span offsets are
     * counted by hand from strHint, so any change to that text needs matching offsets.
     */
    public void XieYi(TextView at_qx_tv){
        String strHint = "系统将以弹窗方式提示您进行授权，建议您允许以上权限的获取。阅读并同意《服务协议》及《隐私保护政策》，我们将依法保护您的个人信息安全";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(strHint);

        // The span begins at the first 《 and covers six characters, 《服务协议》, from the opening
        // bracket to the closing one.
        int scl_start = strHint.indexOf("《");
        int scl_end = scl_start + 6;
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", API.Uri + "contract/agreement/serviceAgreement.html");
                bundle.putString("title", "示例应用用户服务协议");

                Intent intent = new Intent(AT_Splash_Activity.this, AT_Web_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.c006CFF));
                ds.setUnderlineText(false);
            }
        }, scl_start, scl_end, 0);//='《' 到 ='》'

        // The span starts one past the last 及 and ends at +9, covering the eight characters of
        // 《隐私保护政策》.
        int scl_start1 = strHint.lastIndexOf("及");

        spannableStringBuilder.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", API.Uri + "contract/agreement/privacyPolicy.html");
                bundle.putString("title", "示例应用用户隐私保护政策");

                Intent intent = new Intent(AT_Splash_Activity.this, AT_Web_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.c006CFF));
                ds.setUnderlineText(false);
            }
        }, scl_start1+1, scl_start1+9, 0);



        //开启TextView响应ClickableSpan的onClick事件
        at_qx_tv.setMovementMethod(LinkMovementMethod.getInstance());
        //去掉点击时的高亮背景
        at_qx_tv.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));

        // The text is set as SPANNABLE, which the LinkMovementMethod above needs in order to
        // dispatch clicks to the ClickableSpans.
        at_qx_tv.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);


    }




    /**
     * Shows the consent prompt with the linked hint. Agree closes it and runs checkPerm1; refuse
     * closes it and routes at once.
     */
    public void Center_Dialog(){
        final  View view = View.inflate(this, R.layout.at_qx_tishi,null);

        XieYi((TextView) view.findViewById(R.id.at_qx));
        TextView at_bay_btn1 = view.findViewById(R.id.at_bay_btn1);
        TextView at_bay_btn2 = view.findViewById(R.id.at_bay_btn2);
        at_bay_btn1.setText("同意");
        at_bay_btn2.setText("拒绝");

        view.findViewById(R.id.at_bay_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                center_dialog.dismiss();
                checkPerm1();
            }
        });

        view.findViewById(R.id.at_bay_btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                center_dialog.dismiss();
                Init_Next();
            }
        });

        center_dialog = new  CENTER_Dialog(this);
        center_dialog.setContentView(view);
        // The dialog is not cancelable, so back or an outside tap cannot close it; only one of the
        // two buttons can.
        center_dialog.setCancelable(false);
        center_dialog.show();
    }


    /**
     * Starts the screen chosen by type and loanMarketId and then finishes the splash, except in
     * the logged-in type "1" case, where finishing waits for the click report reply.
     */
    public void Init_Next(){

        // The check guards against a real null and also against the literal text "null".
        if (type !=null &&! type.equals("null")){
            //新开APP主页 start    1===走Api  loanMarketId  ===逻辑   0===走APP逻辑
            if (type.equals("0")){
                Intent intent = new Intent();
                intent.setClass(AT_Splash_Activity.this, MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task and removes
                // whatever sits above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }else if(type.equals("1")){   //1 走提交点击接口
                // Only when U_Login.Initent_Login returns true is the click reported before the
                // page opens; otherwise the main screen opens.
                if (U_Login.Initent_Login(AT_Splash_Activity.this)){
                    Api_clickLoanMarket(loanMarketId,url,title);
                }else{
                    Intent intent = new Intent();
                    intent.setClass(AT_Splash_Activity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();
                }
            }else {   //其它 跳 H5
                // Any other type opens url directly. ""+ turns a null url or title into the text
                // "null".
                Bundle bundle = new Bundle();
                bundle.putString("url", ""+url);
                bundle.putString("title",""+title);
                Intent intent = new Intent(AT_Splash_Activity.this, AT_GeTui_Web_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                finish();
            }
            //新开APP主页 end
        }else{
            //新开APP主页 start
            Intent intent = new Intent();
            intent.setClass(AT_Splash_Activity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
            //新开APP主页 end
        }
    }

    /**
     * Only logs; the new intent's extras are not read, so type and url keep their earlier values.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogE.LogCs("AAAAAAAAAAAAAAA intent     "+intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_splash;
    }


    /**
     * Reports a loan market click with a fresh key16 and Constant.IP, then opens the page once the
     * server replies.
     */
    public void Api_clickLoanMarket(String loanMarketId,String url,String title){
        ShowLoadDialog();
        HashMap<String,String> params = new HashMap<String,String>();
        params.put("key16", Utils.getRandomValue());
        params.put("loanMarketId", ""+loanMarketId);
        params.put("ip", ""+Constant.IP);

        OkhttpUtil.okHttpPost(API.clickLoanMarket,params,new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                // The web page opens on any successful reply whatever the body holds, and the
                // splash then finishes.
                DismissLoadDialog();
                LogE.LogCs("启动页代超点击  "+response);

                Bundle bundle = new Bundle();
                bundle.putString("url", ""+url);
                bundle.putString("title",""+title);
                Intent intent = new Intent(AT_Splash_Activity.this, AT_GeTui_Web_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                finish();

            }

            @Override
            public void Errordata(String error) {
                DismissLoadDialog();
                LogE.LogE("请求失败: " +error);
                Gson gson = new Gson();
                // Parses the error text into errorBean and shows its message as a toast. The
                // splash stays open, and onFailure likewise only dismisses the loading dialog.
                errorBean = gson.fromJson(error.toString(),ErrorBean.class);
                AT_Toast.AT_Toast(errorBean.getMsg()+"");
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static handle is cleared only if it still points at this instance, so an older
        // splash being destroyed does not wipe a newer one's handle.
        if (at_splash_activity == this) {
            at_splash_activity = null;
        }
    }

}

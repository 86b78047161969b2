/*
 * Runs the app's main screen: four bottom tabs (home 0, shop 1, my 2, loan 3) share one frame, and
 * each tab's fragment is created once and then only hidden or shown. Shua_Main decides which tabs
 * are visible from the stored "firstMenu" and "loanMarket" settings and the Constant login fields.
 * It then opens a tab chosen by one-shot Constant flags and resets those flags to -1. Login either
 * opens the one-key login SDK, whose token is posted to API.passLogin, or AT_Phone_Activity. A
 * successful login stores the profile and sets Constant.Mian, so the next onStart rebuilds the
 * tabs. The activity also shows the update dialog, requests location permission, handles the
 * double back-press exit and installs the downloaded APK.
 */
package com.example.cjn.myapplication;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.example.cjn.myapplication.Activity.Login.AT_Phone_Activity;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Entry.AT_Login_Entry;
import com.example.cjn.myapplication.Entry.One_Token_Entry;
import com.example.cjn.myapplication.Fragment.Home.AT_Home_Fragment;
import com.example.cjn.myapplication.Fragment.Loan.AT_Loan_Fragment;
import com.example.cjn.myapplication.Fragment.My.AT_My_Fragment;
import com.example.cjn.myapplication.Fragment.Shop.AT_Shops_Fragment;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.OKHttpUtils.ErrorBean;
import com.example.cjn.myapplication.Utils.AT_Toast;
import com.example.cjn.myapplication.Utils.ConfigUtils;
import com.example.cjn.myapplication.Utils.Key_decrypt;
import com.example.cjn.myapplication.Utils.LogE;
import com.example.cjn.myapplication.Utils.OnMultiClickUtils;
import com.example.cjn.myapplication.Utils.U_Login;
import com.example.cjn.myapplication.Utils.UpdateAPK;
import com.example.cjn.myapplication.Utils.Utils;
import com.example.cjn.myapplication.Utils.Utils_CS;
import com.example.cjn.myapplication.Utils.Utils_Map;
import com.example.cjn.myapplication.View.AT_UpApk_Dialog;
import com.example.cjn.myapplication.OKHttpUtils.API;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Other classes can reach the live instance through the static mainActivity field. Tab state is
 * kept partly here and partly in static Constant fields that other screens also set.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.at_main_frame)
    FrameLayout at_main_frame;
    @BindView(R.id.at_home_img)
    ImageView at_home_img;
    @BindView(R.id.at_home_tv)
    TextView at_home_tv;
    @BindView(R.id.at_home_rl)
    RelativeLayout at_home_rl;
    @BindView(R.id.at_shop_img)
    ImageView at_shop_img;
    @BindView(R.id.at_shop_tv)
    TextView at_shop_tv;
    @BindView(R.id.at_shop_rl)
    RelativeLayout at_shop_rl;
    @BindView(R.id.at_my_tv)
    TextView at_my_tv;
    @BindView(R.id.at_my_img)
    ImageView at_my_img;
    @BindView(R.id.at_my_rl)
    RelativeLayout at_my_rl;
    @BindView(R.id.at_loan_img)
    ImageView at_loan_img;
    @BindView(R.id.at_loan_tv)
    TextView at_loan_tv;
    @BindView(R.id.at_loan_rl)
    RelativeLayout at_loan_rl;
    @BindView(R.id.at_main_login)
    RelativeLayout at_main_login;
    @BindView(R.id.at_buttn)
    LinearLayout at_buttn;

    /**
     * Each fragment field stays null until selectedFragment first picks its tab. After that the
     * fragment stays added and is only hidden or shown, so every tab keeps its state between
     * switches.
     */
    AT_Home_Fragment at_home_fragment;
    AT_Shops_Fragment at_shops_fragment;
    AT_My_Fragment at_my_fragment;
    AT_Loan_Fragment at_loan_fragment;
    /**
     * Built in upAPK and dismissed by the dialog's own buttons; it is public, so other classes can
     * reach it through mainActivity.
     */
    public AT_UpApk_Dialog at_upApk_dialog;
    private Context mContext;
    /**
     * Read and written only by fragment(), not by selectedFragment, so the two ways of switching
     * do not track each other.
     */
    private Fragment currentFragment;
    /**
     * Set in onCreate and cleared in onDestroy only if it still points at the instance being
     * destroyed.
     */
    public static MainActivity mainActivity;
    /**
     * True when login starts from at_home_login_btn and false from the my tab. It picks the
     * "login_my_phone" extra ("0" or "1") and decides whether a successful login opens the my tab.
     */
    public boolean alllog = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
        LogE.LogCs("AAAAA");
        // Tab visibility and the start tab are set before upAPK, so an update dialog appears over
        // a screen that is already laid out.
        Shua_Main();
        upAPK();
    }

    /**
     * Switches straight to the loan tab without checking Constant.LoanShow, so it works even when
     * the loan tab button is hidden.
     */
    public void Junp_Loan() {
        button(3);
        selectedFragment(3);
        Constant.at_shop_list = false;
    }

    @SuppressLint("WrongConstant")
    public void upAPK() {
        // The dialog or first-run check happens only while Constant.at_First_run is false, and the
        // flag is set true at the end. Later calls do nothing until something clears it.
        if (Constant.at_First_run == false) {
            if (Constant.hasUpdate.equals("1")) {
                at_upApk_dialog = new AT_UpApk_Dialog(MainActivity.this);
                View view = View.inflate(MainActivity.this, R.layout.at_up_apk, null);
                ((TextView) view.findViewById(R.id.at_up_titil)).setText("发现新版本v" + Constant.updateversion);
                ((TextView) view.findViewById(R.id.at_updatecontent)).setText(Constant.updateContent.replace("\\n", "\n") + "");
                TextView at_up_qiangzhi = view.findViewById(R.id.at_up_qiangzhi);
                TextView at_up_back = view.findViewById(R.id.at_up_back);
                // When isForce is "1", only the forced-update button shows and the dialog cannot
                // be cancelled, so the user can only download. Otherwise a back button is shown
                // and only outside touches are blocked.
                if (Constant.isForce.equals("1")) {
                    at_up_qiangzhi.setVisibility(View.VISIBLE);
                    at_up_back.setVisibility(View.GONE);
                    at_upApk_dialog.setCancelable(false);
                } else {
                    at_up_qiangzhi.setVisibility(View.GONE);
                    at_up_back.setVisibility(View.VISIBLE);
                    at_upApk_dialog.setCanceledOnTouchOutside(false);
                }
                // Starts the download dialog with Constant.updateUrl and closes this dialog. The
                // finished download comes back through onActivityResult with request code 10001.
                view.findViewById(R.id.at_gzh_fz).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Show download dialogue
                        UpdateAPK updateAPK = new UpdateAPK(MainActivity.this, Constant.updateUrl + "");
                        updateAPK.showDownloadDialog();
                        at_upApk_dialog.dismiss();
                    }
                });
                view.findViewById(R.id.at_up_back).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        at_upApk_dialog.dismiss();
                        // Asks for location only the very first time the app reaches here, when
                        // the "APP_First_Main_Run" preference is still empty. The forced-update
                        // path has no back button, so it never reaches this request.
                        if (App.settings.getString("APP_First_Main_Run", "").equals("")) {
                            App.editor.putString("APP_First_Main_Run", "run");
                            App.editor.commit();
                            checkPerm1();
                        }
                    }
                });
                at_upApk_dialog.setContentView(view);
                at_upApk_dialog.show();
            } else {
                // With no update pending, the same first-run check runs at once.
                if (App.settings.getString("APP_First_Main_Run", "").equals("")) {
                    App.editor.putString("APP_First_Main_Run", "run");
                    App.editor.commit();
                    checkPerm1();
                }
            }
            Constant.at_First_run = true;
        }
    }

    @Override
    public void initView() {
        // Stores the activity as a Context.
        mContext = this;
    }


    /**
     * Tapping a tab that is not on top switches to it. Tapping the tab already on top, where
     * Constant.at_top equals its index, refreshes that fragment if it is already at the top and
     * otherwise scrolls it to the top.
     */
    @OnClick({R.id.at_home_rl, R.id.at_shop_rl, R.id.at_my_rl, R.id.at_loan_rl, R.id.at_home_login_btn})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.at_home_rl: //首页入口
                LogE.LogCs("Home看看这个值" + Constant.at_top);
                if (Constant.at_top != 0) {
                    button(0);
                    selectedFragment(0);
                    Constant.at_shop_list = false;
                } else {
                    LogE.LogCs("Home看看这个值" + at_home_fragment.isTop);
                    if (at_home_fragment.isTop) {
                        at_home_fragment.To_Refresh();
                    } else {
                        at_home_fragment.To_Top();
                    }
                }
                break;
            case R.id.at_shop_rl: //商城入口
                LogE.LogCs("Shop看看这个值" + Constant.at_top);
                if (Constant.at_top != 1) {
                    button(1);
                    selectedFragment(1);
                    // Only the shop tab sets at_shop_list to true; every other tab switch clears
                    // it.
                    Constant.at_shop_list = true;
                } else {
                    if (at_shops_fragment.isTop) {
                        at_shops_fragment.To_Refresh();
                    } else {
                        at_shops_fragment.To_Top();
                    }
                }
                break;
            case R.id.at_my_rl: //我的入口
                alllog = false;
                LogE.LogCs("My看看这个值" + Constant.at_top);
                Constant.at_shop_list = false;
                // The my tab opens only for a logged-in user. Otherwise this tap starts a login,
                // and a successful one-key login then opens the my tab because alllog is false
                // here.
                if (U_Login.Initent_Login(MainActivity.this)) {
                    button(2);
                    selectedFragment(2);
                } else {
                    // The one-key SDK is used only when Constant.SYcode is 1022. isMultiClickClick
                    // filters out repeat taps, and the loading dialog shown here is closed in the
                    // openLoginAuth callback. The config argument is "1" for the my tab and "0"
                    // for the home login button.
                    if (Constant.SYcode == 1022) {
                        if (OnMultiClickUtils.isMultiClickClick(App.getIntance())) {
                            ShowLoadDialog();
                            OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getCJSConfig(MainActivity.this, "1"), new ShanYanUIConfig.Builder().build());
                            openLoginActivity(this);
                        }
                    } else {
                        // Phone-number login fallback; the "login_my_phone" extra tells
                        // AT_Phone_Activity which entry point started it.
                        Bundle bundle = new Bundle();
                        Intent intent = new Intent(this, AT_Phone_Activity.class);
                        bundle.putString("login_my_phone", "1");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                    }
                }
                break;
            case R.id.at_loan_rl: //信用入口
                LogE.LogCs("Loan看看这个值" + Constant.at_top);
                if (Constant.at_top != 3) {
                    button(3);
                    selectedFragment(3);
                    Constant.at_shop_list = false;
                } else {
                    if (at_loan_fragment.isTop) {
                        at_loan_fragment.To_Refresh();
                    } else {
                        at_loan_fragment.To_Top();
                    }
                }
                break;
            case R.id.at_home_login_btn: //进入登陆
                // Marks the login as coming from the home button, so success does not force the my
                // tab.
                alllog = true;
                if (Constant.SYcode == 1022) {
                    if (OnMultiClickUtils.isMultiClickClick(App.getIntance())) {
                        ShowLoadDialog();
                        OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getCJSConfig(MainActivity.this, "0"), new ShanYanUIConfig.Builder().build());
                        openLoginActivity(this);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(this, AT_Phone_Activity.class);
                    bundle.putString("login_my_phone", "0");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

                }
                break;
        }
    }


    private void openLoginActivity(Activity activity) {
        // openLoginAuth takes two listeners: the first reports whether the auth page could be
        // opened, and the second reports the user's action on that page.
        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
            /**
             * 拉起授权页的回调
             * @param code  1000为成功
             */
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                // The loading dialog is closed in both branches. If the auth page fails to open,
                // the user falls back to phone login with the same extra the tap would have used.
                if (1000 == code) {
                    DismissLoadDialog();
                    LogE.LogE("拉起授权页成功： " + " _code==" + code + "   _result==" + result);
                } else {
                    DismissLoadDialog();
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(MainActivity.this, AT_Phone_Activity.class);
                    bundle.putString("login_my_phone", alllog ? "0" : "1");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                    LogE.LogE("拉起授权页失败： " + " _code==" + code + "   _result==" + result);
                }
            }
        }, new OneKeyLoginListener() {
            /**
             * 用户点击授权页面上的按钮的回调
             * @param code 1011 点击返回按钮
             */
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                // Code 1011 is only logged.
                if (1011 == code) {
                    LogE.LogE("用户点击授权页返回： " + " _code==" + code + "   _result==" + result);
                } else {
                    long time;
                    // Only code 1000 reaches startResultActivity. Any other code hides the SDK
                    // loading spinner, shows a toast and returns early.
                    if (1000 == code) {
                        LogE.LogE("用户点击登录获取token成功AAA： " + " _code==" + code + "   _result==" + result);
                        LogE.LogE("用户点击登录获取token成功BBB： " + " _code==" + code + "   _result==" + result);
                        time = System.currentTimeMillis();
                    } else {
                        LogE.LogE("用户点击登录获取token失败： " + " _code==" + code + "   _result==" + result);
                        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                        AT_Toast.AT_Toast("一键登录失败，请使用其他手机号登录");
                        return;
                    }
                    // time is set only on the 1000 branch, which is why the early return above is
                    // needed before this call.
                    startResultActivity(activity, code, result, time);
                }
            }
        });
    }

    // 登陆成功后的返回
    private void startResultActivity(Activity activity, int code, String result, long time) {
        // Parses the SDK result JSON into One_Token_Entry and passes only its token to
        // Api_version; code and time are carried in but not read.
        LogE.LogE("登录成功");
        LogE.LogE("一键登录成功返回 " + result);
        One_Token_Entry one_token_entry = new One_Token_Entry();
        Gson gson = new Gson();
        one_token_entry = gson.fromJson(result.toString(), One_Token_Entry.class);
        Api_version(activity, one_token_entry.getToken());
    }

    /**
     * Replaced by each passLogin response and public, so other code can read the latest login
     * payload.
     */
    public AT_Login_Entry at_login_entry = new AT_Login_Entry();

    // 用一键登录的token登录
    public void Api_version(Activity activity, String token) {
        Map<String, String> param = new HashMap<>();
        // The same key16 is sent with the request and later passed to Key_decrypt.Decrypt after
        // success. It must be one value kept in this local for the whole call.
        String key16 = Utils.getRandomValue();
        param.put("key16", key16);
        // 渠道
        param.put("phoneChannelCode", Utils.getFlavor(activity));
        // 注册来源
        param.put("registerSource", "android");
        // 设备号
        param.put("deviceCode", Utils_CS.getDeviceId() + "");
        // token
        param.put("token", token);
        // Three outcomes: onFailure for transport errors, onResponse for success, and Errordata,
        // where the body is parsed as an ErrorBean and its message shown. Every path hides the SDK
        // loading spinner.
        OkhttpUtil.okHttpPost(API.passLogin, param, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                AT_Toast.AT_Toast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                // Each stored field has "" appended, so a null field is saved as the text "null"
                // rather than removing the key.
                at_login_entry = gson.fromJson(response.toString(), AT_Login_Entry.class);
                //本地存储数据
                App.editor.putString("face", at_login_entry.getData().getBaseInfo().getFace() + "");
                App.editor.putString("phone", at_login_entry.getData().getBaseInfo().getPhone() + "");
                App.editor.putString("idCard", at_login_entry.getData().getBaseInfo().getIdCard() + "");
                App.editor.putString("nickName", at_login_entry.getData().getBaseInfo().getNickName() + "");
                App.editor.putString("accessToken", at_login_entry.getData().getBaseInfo().getAccessToken() + "");
                App.editor.putString("custName", at_login_entry.getData().getBaseInfo().getCustName() + "");
                // commit writes synchronously, so the profile is on disk before the login flags
                // below change.
                App.editor.commit();
                Constant.isLogin = 1;
                Constant.Home_ShuaXin = true;
                Constant.registerSource = at_login_entry.getData().getBaseInfo().getRegisterSource();
                Constant.realCertify = at_login_entry.getData().getCertifyInfo().getRealCertify();
                // Only a login that started from the my tab sets login_my. The next Shua_Main then
                // opens tab 2 and resets the flag to -1.
                if (!alllog) {
                    Constant.login_my = 1;
                }
                // Mian = 1 makes the next onStart rerun Shua_Main, so tab visibility reflects the
                // new login, registerSource and realCertify.
                Constant.Mian = 1;
                OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                // Closes the SDK auth page and drops its listeners once the server login has
                // succeeded; the failure paths leave the page open.
                OneKeyLoginManager.getInstance().finishAuthActivity();
                OneKeyLoginManager.getInstance().removeAllListener();
                Key_decrypt.Decrypt(key16);
            }

            @Override
            public void Errordata(String response) {
                LogE.LogE("请求失败");
                OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                AT_Toast.AT_Toast(new Gson().fromJson(response, ErrorBean.class).getMsg());
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        LogE.LogCs("首页   " + App.settings.getString("firstMenu", "4") + "借款   " + App.settings.getString("loanMarket", "4") + "   是否需要刷新页面：  " + Constant.Mian + "   是不是从登陆过来的：  " + Constant.login_my + "   是不是商城过来的：" + Constant.shop_tpye);
        LogE.LogCs("   用户有无实名认证：  " + Constant.realCertify + "   用户是否登录：" + Constant.isLogin + "   是否跟新：" + Constant.hasUpdate + "   用户注册来源:   " +
                Constant.registerSource + "   是否强制更新：  " + Constant.isForce + "   跟新路径：  " + Constant.updateUrl + "   更新内容：  " + Constant.updateContent);
        // Mian is set to -1 on every onStart, so one login triggers exactly one rebuild. onCreate
        // calls Shua_Main directly, so the first onStart never needs to.
        if (Constant.Mian == 1) {
            LogE.LogE("MainActivity--onStart");
            Shua_Main();
        }
        Constant.Mian = -1;
    }

    @SuppressLint("WrongConstant")
    public void Shua_Main() {
        // Both show flags start false, but visibility does not, so a setting outside "0" to "4"
        // keeps the button's previous visibility. Each setting defaults to "4". "0" always shows
        // the tab, "1" shows it when logged in, "2" shows it when logged in with a registerSource
        // different from the flavor, "3" shows it when logged in with realCertify "11", and "4"
        // hides it.
        Constant.LoanShow = false;
        Constant.HomeShow = false;
        // One specific stored phone number hides both the home and loan tabs whatever the settings
        // say.
        if (App.settings.getString("phone", "").equals("13900000000")) { //手机号特定关闭
            at_home_rl.setVisibility(View.GONE);
            Constant.HomeShow = false;
            at_loan_rl.setVisibility(View.GONE);
            Constant.LoanShow = false;
        } else {
            //            首页 不限制：
            if (App.settings.getString("firstMenu", "4").equals("0")) //不限制
            {
                at_home_rl.setVisibility(View.VISIBLE);
                Constant.HomeShow = true;
            }
            if (App.settings.getString("loanMarket", "4").equals("0")) //不限制
            {
                at_loan_rl.setVisibility(View.VISIBLE);
                Constant.LoanShow = true;
            }
            //           首页 登录
            if (App.settings.getString("firstMenu", "4").equals("1")) { //登陆可见
                if (Constant.isLogin == 1) { //登录可见,
                    at_home_rl.setVisibility(View.VISIBLE);
                    Constant.HomeShow = true;
                } else {
                    at_home_rl.setVisibility(View.GONE);
                    Constant.HomeShow = false;
                }
            }
            //          信用 登录
            if (App.settings.getString("loanMarket", "4").equals("1")) { //登陆可见
                if (Constant.isLogin == 1) { //登录可见,
                    at_loan_rl.setVisibility(View.VISIBLE);
                    Constant.LoanShow = true;
                } else {
                    at_loan_rl.setVisibility(View.GONE);
                    Constant.LoanShow = false;
                }
            }
            //            首页 限制 注册来源
            if (App.settings.getString("firstMenu", "4").equals("2")) {
                if (Constant.isLogin == 1) { //登录可见,
                    // Example: firstMenu "2", isLogin 1 and a registerSource equal to the flavor
                    // hide home. With loanMarket "0" and no one-shot flag, the start tab falls to
                    // loan (3).
                    if (Constant.registerSource.equals(Utils.getFlavor(MainActivity.this) + "")) {
                        at_home_rl.setVisibility(View.GONE);
                        Constant.HomeShow = false;
                    } else {
                        at_home_rl.setVisibility(View.VISIBLE);
                        Constant.HomeShow = true;
                    }
                } else {
                    at_home_rl.setVisibility(View.GONE);
                    Constant.HomeShow = false;
                }
            }
            //            信用 限制 注册来源
            if (App.settings.getString("loanMarket", "4").equals("2")) {
                if (Constant.isLogin == 1) { //登录可见,
                    if (Constant.registerSource.equals(Utils.getFlavor(MainActivity.this) + "")) {
                        at_loan_rl.setVisibility(View.GONE);
                        Constant.LoanShow = false;
                    } else {
                        at_loan_rl.setVisibility(View.VISIBLE);
                        Constant.LoanShow = true;
                    }
                } else {
                    at_loan_rl.setVisibility(View.GONE);
                    Constant.LoanShow = false;
                }
            }

//                    首页 限制 实名认证
            if (App.settings.getString("firstMenu", "4").equals("3")) {
                if (Constant.isLogin == 1) { //登录可见,
                    // Only the exact string "11" counts as certified here; any other value hides
                    // the tab.
                    if (Constant.realCertify.equals("11")) { //实名认证
                        at_home_rl.setVisibility(View.VISIBLE);
                        Constant.HomeShow = true;
                    } else {
                        at_home_rl.setVisibility(View.GONE);
                        Constant.HomeShow = false;
                    }
                } else {
                    at_home_rl.setVisibility(View.GONE);
                    Constant.HomeShow = false;
                }
            }
            //            信用 限制 实名认证
            if (App.settings.getString("loanMarket", "4").equals("3")) {
                if (Constant.isLogin == 1) { //登录可见,
                    if (Constant.realCertify.equals("11")) { //实名认证
                        at_loan_rl.setVisibility(View.VISIBLE);
                        Constant.LoanShow = true;
                    } else {
                        at_loan_rl.setVisibility(View.GONE);
                        Constant.LoanShow = false;
                    }
                } else {
                    at_loan_rl.setVisibility(View.GONE);
                    Constant.LoanShow = false;
                }
            }

            if (App.settings.getString("firstMenu", "4").equals("4")) {              //隐藏
                at_home_rl.setVisibility(View.GONE);
                Constant.HomeShow = false;
            }
            if (App.settings.getString("loanMarket", "4").equals("4")) {              //隐藏
                at_loan_rl.setVisibility(View.GONE);
                Constant.LoanShow = false;
            }
        }
        // Start-tab priority: login_my, then shop_tpye, then login_loan, then home if HomeShow,
        // then loan if LoanShow, else shop. The shop and my buttons are never hidden here, so shop
        // is always a valid fallback.
        if (Constant.login_my == 1) {
            LogE.LogCs("我的展示");
            button(2);
            selectedFragment(2);
        } else if (Constant.shop_tpye == 1) {
            LogE.LogCs("商城展示");
            button(1);
            selectedFragment(1);
        } else if (Constant.login_loan == 1) {
            LogE.LogCs("借款展示");
            button(3);
            selectedFragment(3);
        } else {
            if (Constant.HomeShow) {
                LogE.LogCs("首页展示");
                button(0);
                selectedFragment(0);
            } else if (Constant.LoanShow) {
                LogE.LogCs("借款展示");
                button(3);
                selectedFragment(3);
            } else {
                LogE.LogCs("商城展示");
                button(1);
                selectedFragment(1);
            }
        }


        // Resetting to -1 makes these one-shot requests; the next call falls back to the
        // visibility-based choice.
        Constant.login_my = -1;
        Constant.shop_tpye = -1;
        Constant.login_loan = -1;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the login overlay on every resume unless the user is logged in, so it disappears
        // as soon as login finishes elsewhere.
        if (U_Login.Initent_Login(MainActivity.this)) {
            at_main_login.setVisibility(View.GONE);
        } else {
            at_main_login.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer MainActivity may already have replaced the static reference, so it is cleared
        // only when it is still this instance.
        if (mainActivity == this) {
            mainActivity = null;
        }
    }

    /**
     * A single transaction hides every existing fragment and then adds or shows the one for i. An
     * i outside 0 to 3 therefore leaves all fragments hidden.
     */
    private void selectedFragment(int i) {

        FragmentManager fm = getSupportFragmentManager(); // 获取管理器
        FragmentTransaction transaction = fm.beginTransaction();
        hideFragment(transaction);
        switch (i) {
            case 0:
                // The first selection creates the fragment and adds it to at_main_frame; later
                // selections only show it.
                if (at_home_fragment == null) {
                    at_home_fragment = AT_Home_Fragment.newInstance();
                    transaction.add(R.id.at_main_frame, at_home_fragment);
                } else {
                    transaction.show(at_home_fragment);
                }
                break;
            case 1:
                if (at_shops_fragment == null) {
                    at_shops_fragment = AT_Shops_Fragment.newInstance();
                    transaction.add(R.id.at_main_frame, at_shops_fragment);
                } else {
                    transaction.show(at_shops_fragment);
                }
                break;
            case 2:
                if (at_my_fragment == null) {
                    at_my_fragment = AT_My_Fragment.newInstance();
                    transaction.add(R.id.at_main_frame, at_my_fragment);
                } else {
                    transaction.show(at_my_fragment);
                }
                break;
            case 3:
                if (at_loan_fragment == null) {
                    at_loan_fragment = AT_Loan_Fragment.newInstance();
                    transaction.add(R.id.at_main_frame, at_loan_fragment);
                } else {
                    transaction.show(at_loan_fragment);
                }
                break;
        }
        // commit is asynchronous, so the fragment appears after the transaction runs, not when
        // this method returns.
        transaction.commit();

    }


    /**
     * Fragments never created are skipped, so any subset can exist.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (at_home_fragment != null) {
            transaction.hide(at_home_fragment);
        }
        if (at_shops_fragment != null) {
            transaction.hide(at_shops_fragment);
        }
        if (at_my_fragment != null) {
            transaction.hide(at_my_fragment);
        }
        if (at_loan_fragment != null) {
            transaction.hide(at_loan_fragment);
        }
    }

    /**
     * Returns the transaction without committing it, so the caller must commit. A new fragment is
     * tagged with its class name, and currentFragment is updated before the commit happens.
     */
    public FragmentTransaction fragment(Fragment toFragment) {
        FragmentManager fm = getSupportFragmentManager(); // 获取管理器
        FragmentTransaction transaction = fm.beginTransaction();
        if (!toFragment.isAdded()) {
            // 隐藏当前的fragment
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            // 添加
            transaction.add(R.id.at_main_frame, toFragment, toFragment.getClass().getName());
        } else {
            // 隐藏当前的fragment
            transaction.hide(currentFragment).show(toFragment);
        }
        currentFragment = toFragment;
        return transaction;
    }

    /**
     * The selected tab gets its "_1" icon and colour c006CFF; all others get "_2" and c666666.
     * Values outside 0 to 3 change nothing.
     */
    public void button(int i) {
        if (i == 0) {
            at_home_img.setImageResource(R.mipmap.at_home_1);
            at_shop_img.setImageResource(R.mipmap.at_shop_2);
            at_my_img.setImageResource(R.mipmap.at_my_2);
            at_loan_img.setImageResource(R.mipmap.at_loan_2);
            at_home_tv.setTextColor(ContextCompat.getColor(this, R.color.c006CFF));
            at_shop_tv.setTextColor(ContextCompat.getColor(this, R.color.c666666));
            at_my_tv.setTextColor(ContextCompat.getColor(this, R.color.c666666));
            at_loan_tv.setTextColor(ContextCompat.getColor(this, R.color.c666666));
        }
        if (i == 1) {
            at_home_img.setImageResource(R.mipmap.at_home_2);
            at_shop_img.setImageResource(R.mipmap.at_shop_1);
            at_my_img.setImageResource(R.mipmap.at_my_2);
            at_loan_img.setImageResource(R.mipmap.at_loan_2);
            at_home_tv.setTextColor(ContextCompat.getColor(this, R.color.c666666));
            at_shop_tv.setTextColor(ContextCompat.getColor(this, R.color.c006CFF));
            at_my_tv.setTextColor(ContextCompat.getColor(this, R.color.c666666));
            at_loan_tv.setTextColor(ContextCompat.getColor(this, R.color.c666666));
        }

        if (i == 2) {
            at_home_img.setImageResource(R.mipmap.at_home_2);
            at_shop_img.setImageResource(R.mipmap.at_shop_2);
            at_my_img.setImageResource(R.mipmap.at_my_1);
            at_loan_img.setImageResource(R.mipmap.at_loan_2);
            at_home_tv.setTextColor(ContextCompat.getColor(this, R.color.c666666));
            at_shop_tv.setTextColor(ContextCompat.getColor(this, R.color.c666666));
            at_my_tv.setTextColor(ContextCompat.getColor(this, R.color.c006CFF));
            at_loan_tv.setTextColor(ContextCompat.getColor(this, R.color.c666666));
        }
        if (i == 3) {
            at_home_img.setImageResource(R.mipmap.at_home_2);
            at_shop_img.setImageResource(R.mipmap.at_shop_2);
            at_my_img.setImageResource(R.mipmap.at_my_2);
            at_loan_img.setImageResource(R.mipmap.at_loan_1);
            at_home_tv.setTextColor(ContextCompat.getColor(this, R.color.c666666));
            at_shop_tv.setTextColor(ContextCompat.getColor(this, R.color.c666666));
            at_my_tv.setTextColor(ContextCompat.getColor(this, R.color.c666666));
            at_loan_tv.setTextColor(ContextCompat.getColor(this, R.color.c006CFF));
        }
    }

    /**
     * Starting at 0 makes the first back press always more than 2000 ms after exitTime, so it
     * shows the toast.
     */
    private long exitTime = 0;

    // 按两次返回键退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key-down so the activity is never popped the normal way; leaving goes
        // only through exitAfterTwice.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            exitAfterTwice();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exitAfterTwice() {
        // Example: presses at t and t+1500 ms exit, while presses at t and t+2500 ms show the
        // toast again and restart the window from the second press.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            AT_Toast.AT_Toast("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            //结束Activity
            this.finish();
            // finish is followed by System.exit, which ends the whole process, not just this
            // activity.
            System.exit(0);
        }
    }


    /**
     * Fine and coarse location, checked and requested together.
     */
    String[] LOCATION_parames = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    public static final int Int_DingWei = 10002;

    /**
     * 定位权限
     */
    @AfterPermissionGranted(Int_DingWei)
    public void checkPerm1() {
        // With permission granted, Utils_Map.Map runs only while Constant.APP_Latitude is still
        // "0", so a known location is not fetched again. The inner check tests permissions, not
        // whether GPS is switched on, despite the log text.
        if (EasyPermissions.hasPermissions(this, LOCATION_parames)) {
            try {
                LogE.LogCs("已经获取到了权限");
                //位置检测
                if (ActivityCompat.checkSelfPermission(App.getIntance(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(App.getIntance(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    LogE.LogCs("GPS没有打开");
                } else {
                    LogE.LogCs("GPS打开了");
                    if (Constant.APP_Latitude.equals("0")) {
                        Utils_Map.Map();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Granting both permissions brings control back here through
            // onRequestPermissionsResult and the annotation.
            ActivityCompat.requestPermissions(this, LOCATION_parames, Int_DingWei);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions needs these results to find and run the @AfterPermissionGranted method
        // that matches the request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //将请求结果传递EasyPermission库处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogE.LogCs("应用返回" + requestCode + "       " + resultCode);
        // Request code 10001 with RESULT_OK installs the file at UpdateAPK.saveFileName.
        if (requestCode == 10001) {
            if (resultCode == RESULT_OK) {
                File file = new File(UpdateAPK.saveFileName);
                Uri installUri;
                String providerName = "com.example.cjn.myapplication.img";
                // The authority must match a FileProvider declared for this app, or getUriForFile
                // throws. The read grant lets the installer open the content URI.
                installUri = FileProvider.getUriForFile(MainActivity.this, providerName, file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(installUri, "application/vnd.android.package-archive");
                startActivity(intent);
            }
        }
    }

}

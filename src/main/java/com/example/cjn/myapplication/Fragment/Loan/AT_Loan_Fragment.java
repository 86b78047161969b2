/*
 * Runs the loan tab: initView wires scroll tracking, pull-to-refresh and the list adapter, then
 * posts the loan market request. Each successful response is parsed with Gson into the shared
 * entry field, appended to list, and drives both the adapter and the banner built by lunBo.
 * Tapping a list item, when logged in, reports the click to the server and then opens an in-app
 * web page or the browser. When not logged in, it starts either the one-key login flow or the
 * phone login screen, depending on Constant.SYcode. The one-key path runs openLoginActivity, then
 * startResultActivity, then Api_version, which exchanges the token for user data, stores it in
 * App.editor and sets global Constant flags.
 */
package com.example.cjn.myapplication.Fragment.Loan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.example.cjn.myapplication.Activity.AT_Web_Activity;
import com.example.cjn.myapplication.Activity.Loan.AT_Loan_Web_Activity;
import com.example.cjn.myapplication.Activity.Login.AT_Phone_Activity;
import com.example.cjn.myapplication.Activity.Shop.AT_Shop_Item_Activity;
import com.example.cjn.myapplication.Adapter.AT_Loan_Adapter;
import com.example.cjn.myapplication.App;
import com.example.cjn.myapplication.Base.BaseFragment;
import com.example.cjn.myapplication.Constant;
import com.example.cjn.myapplication.Entry.AT_Loan_Entry;
import com.example.cjn.myapplication.Entry.AT_Login_Entry;
import com.example.cjn.myapplication.Entry.Beam_Xbanner;
import com.example.cjn.myapplication.Entry.One_Token_Entry;
import com.example.cjn.myapplication.OKHttpUtils.API;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.ErrorBean;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.AT_Toast;
import com.example.cjn.myapplication.Utils.ConfigUtils;
import com.example.cjn.myapplication.Utils.GlideRoundTransform;
import com.example.cjn.myapplication.Utils.Key_decrypt;
import com.example.cjn.myapplication.Utils.LogE;
import com.example.cjn.myapplication.Utils.OnMultiClickUtils;
import com.example.cjn.myapplication.Utils.U_Login;
import com.example.cjn.myapplication.Utils.Utils;
import com.example.cjn.myapplication.Utils.Utils_CS;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 名称：借款
 */
public class AT_Loan_Fragment extends BaseFragment {
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.at_home_sll)
    ScrollView at_home_sll;//滑动
    int page = 1;
    /**
     * Public flag that is true while the scroll view sits at its top; initAll, the scroll listener
     * and onHiddenChanged update it.
     */
    public boolean isTop = false;//判断滚动是否在顶部
    @BindView(R.id.at_home_title_text)
    TextView at_home_title_text;//标题
    @BindView(R.id.at_home_lunbo)
    XBanner at_home_lunbo;//轮播图
    List<Beam_Xbanner> imgesUrl = new ArrayList<>();//轮播图数组
    @BindView(R.id.at_logn_recy)
    RecyclerView at_logn_recy;
    @BindView(R.id.at_logn_nomore)
    TextView at_logn_nomore;//暂无更多
    AT_Loan_Adapter adapter;
    /**
     * Latest parsed response, replaced on every success. Item and banner clicks read their data by
     * position from here, not from list, so they depend on the last response having been parsed.
     */
    public  AT_Loan_Entry entry=new AT_Loan_Entry();
    /**
     * Accumulated loan items handed to the adapter. It is cleared only at the start of a
     * pull-to-refresh, so each response appends to what is already there.
     */
    List<AT_Loan_Entry.DataBean.LoanMarketBean> list=new ArrayList<>();
    ErrorBean errorBean=new ErrorBean();//失败返回值

    public static AT_Loan_Fragment newInstance() {
        return new AT_Loan_Fragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_logn;
    }
    /**
     * Public hook that jumps the scroll view back to its top.
     */
    public void To_Top(){
        at_home_sll.fullScroll(ScrollView.FOCUS_UP);
    }
    /**
     * Starts the refresh animation, which fires the onRefresh listener set in initAll and through
     * it a new list request.
     */
    public void To_Refresh(){ smartRefreshLayout.autoRefresh();}

    /**
     * Needs API 23 because initAll calls View.setOnScrollChangeListener, which exists only from
     * that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true,0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();//状态栏
        at_home_title_text.setText("借款");//设置标题
        // Must run before the request, because onResponse calls adapter.setmList and the adapter
        // is only created in initAll.
        initAll();
        Api_allLoanMarket();//请求借款列表
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initAll(){
        //判断滚动是否在顶部
        if (at_home_sll.getScrollY() == 0) {
            isTop = true;
        }
        // Recomputes isTop from getScrollY on each scroll change rather than from the callback's
        // offset arguments, so any scroll away from zero sets it to false.
        at_home_sll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                if(at_home_sll.getScrollY() == 0){
                    isTop = true;
                }
                else{
                    isTop = false;
                }
            }
        });
        //刷新
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(true));//贝塞尔雷达样式
        // Clearing list before the request makes the refreshed response replace the old items
        // instead of appending to them; resetNoMoreData clears the layout's no-more state.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                list.clear();
                smartRefreshLayout.resetNoMoreData();

                Api_allLoanMarket();//请求借款列表
            }
        });
        smartRefreshLayout.setEnableLoadmore(false);//关闭加载更多
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        at_logn_recy.setLayoutManager(linearLayoutManager2);
        adapter = new AT_Loan_Adapter(getActivity());
        at_logn_recy.setAdapter(adapter);
        // Logged-in users go straight to the click report. Others are sent to a login flow, and
        // the item is not opened.
        adapter.setonItemClick(new AT_Loan_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                LogE.LogCs("按钮点击事件");
                if(U_Login.Initent_Login(getActivity())) {
                    // Each field is stringified with + "", so a null value reaches
                    // Api_clickLoanMarket as the text "null" rather than as null. The last
                    // argument becomes the type that decides web page versus browser.
                    Api_clickLoanMarket(entry.getData().getLoanMarket().get(position).getLoanMarketId() + "", entry.getData().getLoanMarket().get(position).getDcPath() + "", entry.getData().getLoanMarket().get(position).getDcName() + "", entry.getData().getLoanMarket().get(position).getAndroidStatus() + "");
                }
                else {
                    // When Constant.SYcode equals 1022, the one-key login page is tried; otherwise
                    // the phone login screen opens with login_my_phone set to "loan".
                    if (Constant.SYcode == 1022) {
                        //禁止快速点击
                        if (OnMultiClickUtils.isMultiClickClick(App.getIntance())) {
                            // The loading dialog shown here is dismissed in openLoginActivity's
                            // open-status callback, on both the success and the fallback branch.
                            ShowLoadDialog();
                            // The auth page theme must be set before openLoginAuth is called;
                            // ConfigUtils builds it with the "loan" source.
                            OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getCJSConfig(getActivity(), "loan"), new ShanYanUIConfig.Builder().build());
                            openLoginActivity(getActivity());
                        }
                    }
                    else {
                        Bundle bundle = new Bundle();
                        Intent intent = new Intent(getActivity(), AT_Phone_Activity.class);// 从Activity跳转到另外一个Activity
                        bundle.putString("login_my_phone", "loan");
                        intent.putExtras(bundle);// 把String类型的变量存到Bundle中
                        startActivity(intent);// 开始跳转
                        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);//动画
                    }
                }

            }
        });
    }
    /**
     * The title bar's right image shows gzh_dialog, which comes from the base class.
     */
    @OnClick({R.id.at_title_right_img})
    public  void onclick(View view){
        switch (view.getId()){
            case R.id.at_title_right_img:
                gzh_dialog.show();//公众号
                break;
        }
    }

    //轮播图
    public void lunBo(){
        Beam_Xbanner beam_xbanner ;
        // Cleared before refilling so that a second response does not stack its images after the
        // first batch.
        imgesUrl.clear();
        // With an empty carousel, the banner is hidden, but setBannerData below still runs with
        // the empty list.
        if(entry.getData().getCarouselList().size()>0) {
            at_home_lunbo.setVisibility(View.VISIBLE);
            for (int i = 0; i < entry.getData().getCarouselList().size(); i++) {
                beam_xbanner = new Beam_Xbanner();
                // A null image URL becomes the string "null" through + "", so each carousel item
                // always adds one entry.
                beam_xbanner.setUrl(entry.getData().getCarouselList().get(i).getImageUrl() + "");
                imgesUrl.add(beam_xbanner);
                LogE.LogCs("图片路径" + entry.getData().getCarouselList().get(i).getImageUrl() + "");
            }
        }
        else {
            at_home_lunbo.setVisibility(View.GONE);//轮播图
        }
        // imgesUrl and carouselList are built in the same order, one entry per item, so a banner
        // position indexes both lists alike.
        at_home_lunbo.setBannerData(R.layout.at_shop_lunbo2, imgesUrl);
        // Glide applies CenterCrop first and then GlideRoundTransform, with a radius argument of
        // 6, on the image view inside the at_shop_lunbo2 layout.
        at_home_lunbo.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = view.findViewById(R.id.at_shop_lunbo2);
                Glide.with(getActivity())
                        .load(imgesUrl.get(position).getUrl())
                        .transform(new CenterCrop(), new GlideRoundTransform(mActivity, 6))
                        .into(imageView);
            }
        });
        // Dispatches on the carousel item's type. Type 1 opens the product page only when shopId
        // is non-null, type 2 opens the in-app web page, type 3 hands the URL to
        // downloadByBrowser, and any other type does nothing.
        at_home_lunbo.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                //商品详情类型
                if(entry.getData().getCarouselList().get(position).getType()==1){
                    if(entry.getData().getCarouselList().get(position).getShopId()!=null){
                        Bundle bundle = new Bundle();
                        bundle.putString("shopId", entry.getData().getCarouselList().get(position).getShopId() + "");//商品id
                        bundle.putString("remarkUrl", entry.getData().getCarouselList().get(position).getRemarkUrl() + "");//备注说明H5链接路径
                        Intent intent = new Intent(getActivity(), AT_Shop_Item_Activity.class);// 从Activity跳转到另外一个Activity
                        intent.putExtras(bundle);// 把String类型的变量存到Bundle中
                        startActivity(intent);// 开始跳转
                        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);//动画
                    }
                }
                //内部类型
                if(entry.getData().getCarouselList().get(position).getType()==2){
                    Bundle bundle = new Bundle();
                    bundle.putString("url",entry.getData().getCarouselList().get(position).getUrl() + "");//网页
                    bundle.putString("title", entry.getData().getCarouselList().get(position).getTitle() + "");//标题
                    Intent intent = new Intent(getActivity(), AT_Web_Activity.class);// 从Activity跳转到另外一个Activity
                    intent.putExtras(bundle);// 把String类型的变量存到Bundle中
                    startActivity(intent);// 开始跳转
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);//动画
                }
                //外部类型
                if(entry.getData().getCarouselList().get(position).getType()==3){
                    downloadByBrowser(entry.getData().getCarouselList().get(position).getUrl() + "");//网页
                }
            }
        });


    }

    //借款列表
    public void Api_allLoanMarket(){
        HashMap<String, String> map = new HashMap<>();
        // A fresh random key16 is sent with every request; this method does not keep it.
        map.put("key16", Utils.getRandomValue());
        map.put("type", "loan");
        OkhttpUtil.okHttpPost(API.loanMarket, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // On a network failure, both indicators are stopped so the refresh spinner does
                // not stay on screen, and the no-more footer is hidden.
                at_logn_nomore.setVisibility(View.GONE);
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();

            }

            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                // The indicators stop before parsing, so they end even if parsing or a later step
                // throws.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                LogE.LogCs("借款数据"+response);
                Gson gson = new Gson();
                entry = gson.fromJson(response.toString(), AT_Loan_Entry.class);
                // Appends, not replaces. After a refresh list is empty first, so it holds only
                // this response; the first load from initView also starts from an empty list.
                list.addAll(entry.getData().getLoanMarket());
                lunBo();//轮播图
                adapter.setmList(list);
                // The footer follows this response's item count, not list's size. For example, 3
                // items show it and 0 items hide it.
                if(entry.getData().getLoanMarket().size()>0){
                    at_logn_nomore.setVisibility(View.VISIBLE);
                }
                else {
                    at_logn_nomore.setVisibility(View.GONE);
                }
            }

            @Override
            public void Errordata(String errorMessage) {
                at_logn_nomore.setVisibility(View.GONE);
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                LogE.LogE("请求失败: " + errorMessage);
                Gson gson = new Gson();
                // The error text is parsed as ErrorBean JSON and its msg is toasted; a null msg is
                // shown as "null" because of + "".
                errorBean = gson.fromJson(errorMessage.toString(), ErrorBean.class);
                AT_Toast.AT_Toast(errorBean.getMsg()+"");//失败返回值
            }
        });
    }


    //借款列表点击
    public void Api_clickLoanMarket(String loanMarketId, String dcPath, String dcName, String type){
        // Blocks the UI while the click is reported; all three callbacks dismiss the dialog.
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("loanMarketId", loanMarketId+"");
        // Sends the client IP held in Constant.IP alongside the market id.
        map.put("ip", Constant.IP+"");
        OkhttpUtil.okHttpPost(API.clickLoanMarket, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();

            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                // type is the item's androidStatus as a string. "app" opens the loan web activity
                // with dcPath and dcName, and any other value opens dcPath in the browser. The
                // caller never passes null here because it stringifies the value.
                if(type.equals("app")){
                    Bundle bundle = new Bundle();
                    bundle.putString("url",dcPath + "");//网页
                    bundle.putString("title", dcName + "");//标题
                    Intent intent = new Intent(getActivity(), AT_Loan_Web_Activity.class);// 从Activity跳转到另外一个Activity
                    intent.putExtras(bundle);// 把String类型的变量存到Bundle中
                    startActivity(intent);// 开始跳转
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);//动画
                }
                else {
                    downloadByBrowser(dcPath+"");//外链
                }
            }

            @Override
            public void Errordata(String errorMessage) {
                DismissLoadDialog();
                // Also stops the refresh indicators, although this request is not started by a
                // refresh.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                LogE.LogE("请求失败: " + errorMessage);
                Gson gson = new Gson();
                errorBean = gson.fromJson(errorMessage.toString(), ErrorBean.class);
                AT_Toast.AT_Toast(errorBean.getMsg()+"");//失败返回值
            }
        });
    }

    /*------------------------------------一键登录------------------*/
    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Opens the one-key auth page. The first listener reports whether the page opened, and the
     * second reports what the user did on it; only the second can lead to the login request.
     */
    private void openLoginActivity(final Activity activity) {
        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                // Any code other than 1000 falls back to the phone number screen, with "loan" as
                // the source so the login lands back on this tab.
                if (1000 == code) {
                    // The loading dialog from the item click is dismissed on either outcome, so it
                    // does not stay open behind the auth page or the phone screen.
                    DismissLoadDialog();
                    LogE.LogE("拉起授权页成功： _code==" + code + "   _result==" + result);
                } else {
                    //拉起授权页失败，改用手机号登录
                    DismissLoadDialog();
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(getActivity(), AT_Phone_Activity.class);// 从Activity跳转到另外一个Activity
                    bundle.putString("login_my_phone", "loan");
                    intent.putExtras(bundle);// 把String类型的变量存到Bundle中
                    startActivity(intent);// 开始跳转
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);//动画
                    LogE.LogE("拉起授权页失败： _code==" + code + "   _result==" + result);

                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                // Code 1011 only logs. Only 1000 goes on to read result as a token and request
                // login; any other code ends the loading with a message.
                if (1011 == code) {
                    LogE.LogE("用户点击授权页返回： _code==" + code + "   _result==" + result);
                } else {
                    if (1000 == code) {
                        //success
                        LogE.LogE("用户点击登录获取token成功AAA： _code==" + code);
                        LogE.LogE("用户点击登录获取token成功BBB： _code==" + code);
                    } else {
                        LogE.LogE("用户点击登录获取token失败： _code==" + code + "   _result==" + result);
                        // Hides the SDK loading view so the user can leave the auth page after the
                        // failure toast.
                        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                        AT_Toast.AT_Toast("一键登录失败，请使用其他手机号登录");
                        return;
                    }
                    long endTime = System.currentTimeMillis();
                    // Reached only when code is 1000, because every other non-1011 code has
                    // already returned.
                    startResultActivity(activity, code, result, endTime);
                }
            }
        });
    }

    /**
     * Parses result as One_Token_Entry JSON and passes its token on to Api_version. The activity
     * is forwarded so that Api_version can read the flavor from it.
     */
    private void startResultActivity(Activity activity, int code, String result, long endTime) {
        LogE.LogE("登录成功");
        LogE.LogE("一键登录成功返回");
        One_Token_Entry oneTokenEntry=new One_Token_Entry();
        Gson gson = new Gson();
        oneTokenEntry = gson.fromJson(result.toString(), One_Token_Entry.class);
        Api_version(activity,oneTokenEntry.getToken());
    }
    /**
     * Holds the most recent login response parsed in Api_version.
     */
    public AT_Login_Entry at_login_entry=new AT_Login_Entry();

    //一键登录token换取登录信息
    public void Api_version(Activity activity, String token){
        HashMap<String, String> map = new HashMap<>();
        // Kept in a local variable because the same value sent with the request is later passed to
        // Key_decrypt.Decrypt on success.
        String key16 = Utils.getRandomValue();
        map.put("key16",key16);
        map.put("phoneChannelCode", Utils.getFlavor(activity));
        map.put("registerSource", "android");
        map.put("deviceCode", "" + Utils_CS.getDeviceId());
        map.put("token",token);
        OkhttpUtil.okHttpPost(API.passLogin, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // Any failure hides the SDK loading view and toasts a network message, which
                // leaves the auth page open.
                OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                AT_Toast.AT_Toast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                // The fields below are read through getData().getBaseInfo() and getCertifyInfo().
                // Each stored value is stringified with + "", so nulls are saved as "null".
                at_login_entry = gson.fromJson(response.toString(), AT_Login_Entry.class);
                //保存用户信息
                App.editor.putString("face", at_login_entry.getData().getBaseInfo().getFace() + "");
                App.editor.putString("phone", at_login_entry.getData().getBaseInfo().getPhone() + "");
                App.editor.putString("nickName", at_login_entry.getData().getBaseInfo().getNickName() + "");
                App.editor.putString("accessToken", at_login_entry.getData().getBaseInfo().getAccessToken() + "");
                App.editor.putString("idCard", at_login_entry.getData().getBaseInfo().getIdCard() + "");
                App.editor.putString("custName", at_login_entry.getData().getBaseInfo().getCustName() + "");
                // All the user fields are written together with one commit after the puts.
                App.editor.commit();
                //登录成功全局
                Constant.isLogin=1;
                Constant.Mian=1;
                //登录成功全局
                Constant.login_loan=1;
                //刷新
                Constant.Home_ShuaXin=true;
                //注册用户标识
                Constant.registerSource = at_login_entry.getData().getBaseInfo().getRegisterSource();
                //实名认证状态
                Constant.realCertify = at_login_entry.getData().getCertifyInfo().getRealCertify();
                // Runs only after the profile and flags are stored: the loading is hidden, the
                // auth page is closed, and all SDK listeners are removed.
                OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                OneKeyLoginManager.getInstance().finishAuthActivity();
                OneKeyLoginManager.getInstance().removeAllListener();
                // Uses the same key16 sent in this request, which is why it was kept in a local
                // variable.
                Key_decrypt.Decrypt(key16);
            }

            @Override
            public void Errordata(String errorMessage) {
                OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                // The error text is parsed directly as ErrorBean and its msg is toasted, after the
                // SDK loading is hidden.
                AT_Toast.AT_Toast(new Gson().fromJson(errorMessage, ErrorBean.class).getMsg());
            }
        });
    }



    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Sets Constant.at_top to 3, the same value written when the fragment is shown again in
        // onHiddenChanged.
        Constant.at_top=3;
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //这里进行隐藏或者显示的处理
        if (hidden) {
            LogE.LogCs("测试点击回顶——首页222");
        } else {
            // This only ever sets isTop to true; if the view is not at the top, the flag keeps its
            // last value from the scroll listener.
            if (at_home_sll.getScrollY() == 0) {
                isTop = true;
            }
            Constant.at_top=3;
            LogE.LogCs("测试点击回顶——首页333");
            // The status bar settings from initView are reapplied each time this fragment becomes
            // visible.
            ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true,0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();//状态栏
        }
    }
}

/*
 * Runs the home tab of a lending app. It shows the user's credit and loan state, a banner, a
 * loan-market list and a header bar that slides open as the page scrolls. For a signed-in user,
 * initAll calls Api_reject, whose response sets Constant.Home_loanMarket and then calls
 * Api_refresh. Api_refresh parses at_home_entry and lays out texts and visibilities by
 * identityType and isLoan. The main buttons read that same at_home_entry in Bottoom1_Click, after
 * checkPerm1, map and locationUpdates gather a location when Constant.APP_Latitude is still "0".
 * Signed-out users get fixed placeholder texts and are sent to one-key login or the phone login
 * screen. Much of the state is shared through static Constant fields: onResume and onHiddenChanged
 * read them to decide whether to reload.
 */
package com.example.cjn.myapplication.Fragment.Home;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.example.cjn.myapplication.Activity.AT_Webcs_Activity;
import com.example.cjn.myapplication.Activity.Home.AT_Home_Reject7_Activity;
import com.example.cjn.myapplication.Activity.Home.AT_Home_Reject_Activity;
import com.example.cjn.myapplication.Activity.HuanKuan.AT_My_JieKuan_Activity;
import com.example.cjn.myapplication.Activity.JieKuan.AT_JieKuan_Activity;
import com.example.cjn.myapplication.Activity.Loan.AT_Loan_Web_Activity;
import com.example.cjn.myapplication.Activity.Login.AT_Phone_Activity;
import com.example.cjn.myapplication.Activity.Shop.AT_Shop_Item_Activity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_PhotoID_Activity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_XY_Phone_Web_Activity;
import com.example.cjn.myapplication.Adapter.AT_Home_Loan_Adapter;
import com.example.cjn.myapplication.App;
import com.example.cjn.myapplication.Base.BaseFragment;
import com.example.cjn.myapplication.Constant;
import com.example.cjn.myapplication.Entry.AT_Check_Entry;
import com.example.cjn.myapplication.Entry.AT_Home_Entry;
import com.example.cjn.myapplication.Entry.AT_Home_XY_Check_Entry;
import com.example.cjn.myapplication.Entry.AT_Loan_Entry;
import com.example.cjn.myapplication.Entry.AT_Login_Entry;
import com.example.cjn.myapplication.Entry.AT_Matching_Entry;
import com.example.cjn.myapplication.Entry.AT_XY_Phone;
import com.example.cjn.myapplication.Entry.Beam_Xbanner;
import com.example.cjn.myapplication.Entry.One_Token_Entry;
import com.example.cjn.myapplication.MainActivity;
import com.example.cjn.myapplication.OKHttpUtils.API;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.ErrorBean;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.AT_Next_ChannelNo;
import com.example.cjn.myapplication.Utils.AT_Toast;
import com.example.cjn.myapplication.Utils.ConfigUtils;
import com.example.cjn.myapplication.Utils.GlideRoundTransform;
import com.example.cjn.myapplication.Utils.IP;
import com.example.cjn.myapplication.Utils.Key_decrypt;
import com.example.cjn.myapplication.Utils.LogE;
import com.example.cjn.myapplication.Utils.OnMultiClickUtils;
import com.example.cjn.myapplication.Utils.SheBeiInfo;
import com.example.cjn.myapplication.Utils.StringUtil;
import com.example.cjn.myapplication.Utils.U_Login;
import com.example.cjn.myapplication.Utils.Utils;
import com.example.cjn.myapplication.Utils.Utils_CS;
import com.example.cjn.myapplication.View.BottomDialog;
import com.example.cjn.myapplication.View.CENTER_Dialog;
import com.example.cjn.myapplication.View.ScrillView.AnimationNestedScrollView;
import com.example.cjn.myapplication.View.TextSwitchView;
import com.example.cjn.myapplication.View.ViewUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Home tab fragment. Views are bound by ButterKnife from fragment_home. Network callbacks, dialogs
 * and the countdown timer all write to this fragment's fields, so the views must still be bound
 * when a response arrives.
 */
public class AT_Home_Fragment extends BaseFragment {

    /**
     * Callback registered from outside through setonItemClick; it takes no arguments.
     */
    public AT_Home_Fragment.onItemClick onItemClick;

    @BindView(R.id.at_home_hktext)
    TextView at_home_hktext;
    @BindView(R.id.at_home_hk_img)
    ImageView at_home_hk_img;
    @BindView(R.id.at_home_lunbo)
    XBanner at_home_lunbo;
    @BindView(R.id.at_home_title2_img)
    ImageView at_home_title2_img;
    @BindView(R.id.at_home_title2_text1)
    TextView at_home_title2_text1;
    @BindView(R.id.at_home_title2_text2)
    TextView at_home_title2_text2;
    @BindView(R.id.at_home_title2_btn)
    TextView at_home_title2_btn;
    @BindView(R.id.at_home_no_text)
    TextView at_home_no_text;
    @BindView(R.id.at_home_btn_tag)
    TextView at_home_btn_tag;
    @BindView(R.id.at_home_btn)
    TextView at_home_btn;
    @BindView(R.id.at_home_btn1)
    RelativeLayout at_home_btn1;
    @BindView(R.id.at_home_sll)
    AnimationNestedScrollView at_home_sll;
    @BindView(R.id.at_home_top_title)
    TextView at_home_top_title;
    @BindView(R.id.at_home_allmoney)
    TextView at_home_allmoney;
    @BindView(R.id.at_home_top_money)
    TextView at_home_top_money;
    @BindView(R.id.at_home_title_back)
    RelativeLayout at_home_title_back;
    @BindView(R.id.at_home_title_two)
    RelativeLayout at_home_title_two;
    @BindView(R.id.at_home_title_two_1)
    RelativeLayout at_home_title_two_1;
    @BindView(R.id.at_home_logn_recy)
    RecyclerView at_home_logn_recy;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.at_home_beijing)
    LinearLayout at_home_beijing;
    @BindView(R.id.at_home_daichao_isshow)
    TextView at_home_daichao_isshow;
    @BindView(R.id.at_home_textlunbo)
    TextSwitchView at_home_textlunbo;
    @BindView(R.id.at_home_tuijian)
    LinearLayout at_home_tuijian;
    @BindView(R.id.at_home_yes_ll)
    LinearLayout at_home_yes_ll;
    @BindView(R.id.at_home_yinying)
    RelativeLayout at_home_yinying;
    /**
     * Natural height of at_home_title_two in pixels, measured in scroll(). The open and close
     * animations run its layout height between 0 and this value, so it must be measured before the
     * first scroll event.
     */
    public int height = 0;
    /**
     * Set to true when a close animation starts and back to false in its end listener. The scroll
     * listener checks it so that a burst of scroll events starts only one close at a time.
     */
    public boolean show = false;
    /**
     * Full corner radius of the at_home_beijing background. The scroll listener shrinks it toward
     * 0 as the page scrolls.
     */
    float Radii = 50;
    /**
     * Initial radii passed to Utils.setShapeColor: the first four entries carry Radii and the last
     * four are zero.
     */
    float[] RadiiS = {Radii, Radii, Radii, Radii, 0, 0, 0, 0};
    /**
     * True once the scroll passes half of at_home_beijing's top, which is when the header is open.
     * onHiddenChanged reads it to restore a dark or light status-bar font when the tab comes back.
     */
    public boolean title_clcer = false;//滚动还是展开
    /**
     * Fixed strings given to the TextSwitchView in initAll. They rotate with a still time of 3000
     * set there.
     */
    String[] mRes = {"北京用户张**成功提现23,000.00元", "郑州用户王**成功提现10,000.00元",
            "广州用户欧**成功提现5,000.00元", "北京用户孙**成功提现20,000.00元", "包头用户李**成功提现28,000.00元", "太原用户张**成功提现21,000.00元", "北京用户郑**成功提现8,000.00元", "上海用户崔**成功提现20,000.00元", "上海用户刘**成功提现36,000.00元", "郑州用户陈**成功提现50,000.00元", "池州用户张**成功提现10,000.00元", "牡丹江用户刘**成功提现26,000.00元", "深圳用户张**成功提现15,000.00元", "沈阳用户李**成功提现42,000.00元", "北京用户张**成功提现58,000.00元", "福州用户张**成功提现19,000.00元"};

    AT_Home_Loan_Adapter adapter;
    /**
     * True while the scroll view is at offset 0. Updated by the scroll listener, initAll and
     * onHiddenChanged.
     */
    public boolean isTop = false;
    /**
     * Banner models rebuilt by lunBo from the carousel list in entry. The banner adapter indexes
     * it by position, so it must stay in the same order as that list.
     */
    List<Beam_Xbanner> imgesUrl = new ArrayList<>();
    /**
     * Recommendation sheet, created on the first Home_TuiJian call and reused after that. onPause
     * dismisses it.
     */
    BottomDialog bottomDialog;
    /**
     * Set by initAll so that the onResume which follows it is skipped, because initAll has already
     * sent its requests. onResume clears it on that skip.
     */
    public boolean onlyone = false;

    public static AT_Home_Fragment newInstance() {
        return new AT_Home_Fragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    //把view的高度从start动画到end
    private ValueAnimator createDropAnimator(final View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator value) {
                int h = (Integer) value.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = h;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    /**
     * Shrinks the view from the measured height to 0 over 260 ms, slowing toward the end. Only
     * after it ends is the view set to GONE, show reset and the shadow overlay hidden, so the
     * header stays visible while it collapses.
     */
    private void animateClose(final View view) {
        ValueAnimator animator = createDropAnimator(view, height, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @SuppressLint("WrongConstant")
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.GONE);
                show = false;
                at_home_yinying.setVisibility(View.GONE);
            }
        });
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(260)
                .start();
    }

    /**
     * Grows the view from 0 to the measured height over 260 ms, speeding up. The caller must make
     * the view VISIBLE first, or the growing height is not seen. The shadow overlay appears at
     * once rather than when the animation ends.
     */
    @SuppressLint("WrongConstant")
    private void animateOPen(final View view) {
        ValueAnimator animator = createDropAnimator(view, 0, height);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(260)
                .start();
        at_home_yinying.setVisibility(View.VISIBLE);
    }

    /**
     * Measures the header with UNSPECIFIED specs, which gives its natural height even while it is
     * GONE, then installs the scroll handling. The singular listener has an empty body; all the
     * work is in the plural one.
     */
    public void scroll() {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        at_home_title_two.measure(w, h);
        height = at_home_title_two.getMeasuredHeight();
        at_home_sll.setOnAnimationScrollListener(new AnimationNestedScrollView.OnAnimationScrollChangeListener() {
            @SuppressLint("NewApi")
            @Override
            public void onScrollChanged(float scrollY) {

            }
        });
        at_home_sll.setOnAnimationScrollListeners(new AnimationNestedScrollView.OnAnimationScrollChangeListeners() {
            @Override
            public void onScrollChangeds(float scrollY) {
                // Kept current on every scroll event so other code can tell whether the page sits
                // at its top.
                if (at_home_sll.getScrollY() == 0) {
                    isTop = true;
                } else {
                    isTop = false;
                }
                // The threshold is half of at_home_beijing's top edge, using integer division.
                // Past it the header opens and the corners shrink; before it the full radius and a
                // closed header are restored.
                if (scrollY > (at_home_beijing.getTop() / 2)) {

                    // Corner radius shrinks linearly across the band from beijing.top/2 to
                    // beijing.top - height. Example with top 1000 and height 200: the band is 500
                    // to 800 and bandLength = 300. At scrollY 650 the radius is 50/300 * (300 - 150) = 25,
                    // and it reaches 0 at 800. When top/2 is at or below height the band is empty,
                    // so the bandLength division is never reached.
                    if (scrollY < (at_home_beijing.getTop() - height)) {

                        //圆角随滚动距离逐渐变小
                        float bandLength = ((at_home_beijing.getTop() / 2) - height);
                        float radius = Radii / bandLength * (bandLength - (scrollY - (at_home_beijing.getTop() / 2)));
                        float[] radii = {radius, radius, radius, radius, 0, 0, 0, 0};
                        at_home_beijing.setBackground(Utils.setShapeColor(radii));

                    }
                    // The GONE check below makes each crossing of the threshold open the header
                    // only once, instead of restarting the animation on every scroll event. A dark
                    // status-bar font is chosen to suit the opened header.
                    title_clcer = true;
                    if (at_home_title_two.getVisibility() == View.GONE) {
                        at_home_title_two.setVisibility(View.VISIBLE);
                        animateOPen(at_home_title_two);
                        ImmersionBar.with(getActivity()).statusBarDarkFont(true).init();
                    }

                } else {
                    // The full radius is reapplied on every scroll event below the threshold. This
                    // undoes any partly shrunk radius left from a fast scroll back up.
                    title_clcer = false;
                    float[] radii = {Radii, Radii, Radii, Radii, 0, 0, 0, 0};
                    at_home_beijing.setBackground(Utils.setShapeColor(radii));
                    // Closing starts only when the header is showing and no close is running. show
                    // stays true until animateClose finishes, so later events in the same gesture
                    // do nothing.
                    if (at_home_title_two.getVisibility() == View.VISIBLE) {
                        if (show == false) {
                            show = true;
                            ImmersionBar.with(getActivity()).statusBarDarkFont(false).init();
                            animateClose(at_home_title_two);
                        }

                    }

                }
            }
        });
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView(Bundle savedInstanceState) {

        // Uses a light status-bar font for the unscrolled page and moves the title bars below the
        // status bar through ViewUtils before initAll builds the rest.
        LogE.LogE("initView——Home_Fragment");
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        ViewUtils.topMaragin(getActivity(), at_home_title_back);
        ViewUtils.heitht(getActivity(), at_home_title_two);
        ViewUtils.topMaragin(getActivity(), at_home_title_two_1);

        initAll();

    }

    /**
     * Wobble animation for at_home_btn_tag. null means none has been built. Api_refresh cancels it
     * and clears it, so a later dongdong call builds a fresh one.
     */
    ObjectAnimator animator;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void dongdong() {
        if (animator == null) {

            animator = ObjectAnimator.ofFloat(at_home_btn_tag, "rotation", 0, -5, -10, -15, -20, -15, -10, -5, 0, -5, -10, -15,
                    -10, -5, 0, -5, -10, -5, 0, -5, -10, -5, 0, -5, 0);
            at_home_btn_tag.setPivotY(50);
            at_home_btn_tag.setPivotX(0);
            animator.setRepeatCount(0);
            animator.setDuration(1000);
            animator.addListener(new AnimatorListenerAdapter() {
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    animator.pause();
                    animator.setStartDelay(2000);
                    animator.start();

                }
            });
            animator.start();

        }

    }

    /**
     * Scrolls the page back to its top.
     */
    public void To_Top() {
        at_home_sll.fullScroll(ScrollView.FOCUS_UP);
    }

    /**
     * Starts the refresh header programmatically, which runs the OnRefreshListener set in initAll
     * and so calls Api_refresh and Api_loanMarket.
     */
    public void To_Refresh() {
        smartRefreshLayout.autoRefresh();
    }

    /*************************************************
     * 功能:UI初始化，下拉刷新，借款列表点击事件
     *************************************************/
    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initAll() {
        // REFRESH_FOOTER_PULLUP is a static, so this empty text applies to every ClassicsFooter.
        // onResume sets it again.
        ClassicsFooter.REFRESH_FOOTER_PULLUP = "";
        // For a signed-in user only the reject list is requested here; its response calls
        // Api_refresh, so the home state loads after Constant.Home_loanMarket is known. If that
        // request fails, Api_refresh is not reached from here.
        if (U_Login.Initent_Login(getActivity())) {
            Api_reject();
            smartRefreshLayout.setEnableRefresh(true);
        } else {
            smartRefreshLayout.setEnableRefresh(false);
        }
        // scroll() must come after this so the header height is measured and the scroll listener
        // starts from the full-radius background.
        at_home_beijing.setBackground(Utils.setShapeColor(RadiiS));
        scroll();
        if (at_home_sll.getScrollY() == 0) {
            isTop = true;
        }
        //活动入口显示
        if (Constant.LoanShow) {
            at_home_daichao_isshow.setVisibility(View.VISIBLE);
        } else {
            at_home_daichao_isshow.setVisibility(View.GONE);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        at_home_logn_recy.setLayoutManager(manager);
        adapter = new AT_Home_Loan_Adapter(getActivity());
        at_home_logn_recy.setAdapter(adapter);
        // Item taps use entry, the last loan-market response, by adapter position. A signed-in
        // user goes through Api_clickLoanMarket with that item's id, path, name, maximum amount
        // and androidStatus. A signed-out user is sent to login.
        adapter.setonItemClick(new AT_Home_Loan_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                if (U_Login.Initent_Login(getActivity())) {
                    Api_clickLoanMarket("" + entry.getData().getLoanMarket().get(position).getLoanMarketId(),
                            "" + entry.getData().getLoanMarket().get(position).getDcPath(),
                            "" + entry.getData().getLoanMarket().get(position).getDcName(),
                            "" + entry.getData().getLoanMarket().get(position).getMaxAmt(),
                            entry.getData().getLoanMarket().get(position).getAndroidStatus());
                } else {
                    // With Constant.SYcode equal to 1022 the one-key login page is opened, but
                    // only when OnMultiClickUtils.isMultiClickClick returns true. Any other value
                    // goes straight to the phone login screen with login_my_phone "0".
                    if (Constant.SYcode == 1022) {
                        if (OnMultiClickUtils.isMultiClickClick(App.getIntance())) {
                            ShowLoadDialog();
                            // The auth page theme must be set before openLoginActivity opens the
                            // page. The loading dialog shown first is dismissed by the open-status
                            // callback.
                            OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getCJSConfig(getActivity(), "0"), new ShanYanUIConfig.Builder().build());
                            openLoginActivity(getActivity());
                        }
                    } else {
                        //跳转登陆页面
                        Bundle bundle1 = new Bundle();
                        Intent intent1 = new Intent(getActivity(), AT_Phone_Activity.class);
                        bundle1.putString("login_my_phone", "0");
                        intent1.putExtras(bundle1);
                        startActivity(intent1);
                        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                    }
                }
            }
        });
        // The loan-market list and banner are requested whatever the login state, so signed-out
        // users see them too.
        Api_loanMarket();
        // Makes the next onResume skip its own refresh, since the requests above are already in
        // flight.
        onlyone = true;
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(true));
        smartRefreshLayout.setEnableLoadmore(false);
        // A pull-to-refresh reloads both the home state and the loan-market list. Load-more is
        // kept off here and again in onResume, Api_refresh and onHiddenChanged.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                Api_refresh();
                Api_loanMarket();
            }
        });
        at_home_textlunbo.setResources(mRes);
        at_home_textlunbo.setTextStillTime(3000);
        // Signed-out users get fixed placeholder content: 200,000 as the top amount, the no-quota
        // text instead of the quota row, the apply button with its wobbling tag, and the header
        // texts. The same block appears in onResume.
        if (U_Login.Initent_Login(getActivity())) {
            smartRefreshLayout.setEnableRefresh(true);
            at_home_sll.fullScroll(ScrollView.FOCUS_UP);
        } else {
            smartRefreshLayout.setEnableRefresh(false);
            at_home_top_title.setText("最高可借额度(元)");
            at_home_top_money.setText("200,000");
            at_home_no_text.setVisibility(View.VISIBLE);
            at_home_yes_ll.setVisibility(View.GONE);
            at_home_hk_img.setVisibility(View.GONE);
            at_home_hktext.setVisibility(View.GONE);
            at_home_btn.setVisibility(View.VISIBLE);
            at_home_btn1.setVisibility(View.VISIBLE);
            at_home_btn.setText("申请提现");
            at_home_btn.setTextColor(ContextCompat.getColor(getActivity(), R.color.c4083F1));
            dongdong();
            at_home_btn_tag.setVisibility(View.VISIBLE);
            at_home_btn_tag.setText("极速审批");
            at_home_title2_text1.setText("极速申请 快速放款");
            at_home_title2_text2.setText("立即查看您的额度");
            at_home_title2_text2.setTextSize(14);
            at_home_title2_btn.setVisibility(View.VISIBLE);
            at_home_title2_btn.setText("申请提现");
            at_home_title2_img.setVisibility(View.GONE);
        }
    }

    /*************************************************
     * 功能:页面点击事件
     *************************************************/
    @OnClick({R.id.at_home_btn1, R.id.at_home_hktext, R.id.at_home_jkweb, R.id.at_home_weixin, R.id.at_home_hkweb,
            R.id.at_home_title2_btn, R.id.at_home_title2_img, R.id.at_home_top_money, R.id.at_home_fenqi,
            R.id.at_home_daichao_isshow, R.id.at_home_left, R.id.at_home_yaoqing, R.id.at_home_notice, R.id.at_title_right_img})
    public void onclick(View view) {
        // Routes every bound tap by view id. The guide pages open AT_Web_Activity with url and
        // title extras, and each navigation uses the same slide-in transition.
        switch (view.getId()) {

            case R.id.at_home_jkweb://还款说明
                Bundle bundle2 = new Bundle();
                bundle2.putString("url", "https://www.lender.example/otherpage/#/pages/index/reimbursement");
                bundle2.putString("title", "还款指南");
                Intent intent2 = new Intent(getActivity(), AT_Web_Activity.class);
                intent2.putExtras(bundle2);
                startActivity(intent2);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.at_home_hkweb://借款说明
                Bundle bundle3 = new Bundle();
                bundle3.putString("url", "https://www.lender.example/otherpage/#/pages/index/borrowing");
                bundle3.putString("title", "借款指南");
                Intent intent3 = new Intent(getActivity(), AT_Web_Activity.class);
                intent3.putExtras(bundle3);
                startActivity(intent3);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.at_home_weixin://微信公众号
                Bundle bundle4 = new Bundle();
                bundle4.putString("url", "https://www.lender.example/otherpage/#/pages/index/follow");
                bundle4.putString("title", "关注微信公众号");
                Intent intent4 = new Intent(getActivity(), AT_Web_Activity.class);
                intent4.putExtras(bundle4);
                startActivity(intent4);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

                break;

            case R.id.at_home_btn1:
            case R.id.at_home_title2_btn:
                // When Constant.APP_Latitude is still "0", no location has been stored yet, so the
                // permission and location path runs first. Otherwise the button action runs at
                // once.
                if (U_Login.Initent_Login(getActivity())) {//登陆以后
                    if (Constant.APP_Latitude.equals("0")) {
                        checkPerm1();
                    } else {
                        Bottoom1_Click();
                    }

                } else {
                    // Signed-out flow, the same as the loan-list item tap: one-key login when
                    // Constant.SYcode is 1022, otherwise the phone login screen.
                    if (Constant.SYcode == 1022) {
                        if (OnMultiClickUtils.isMultiClickClick(App.getIntance())) {
                            ShowLoadDialog();
                            OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getCJSConfig(getActivity(), "0"), new ShanYanUIConfig.Builder().build());
                            openLoginActivity(getActivity());
                        }


                    } else {
                        //跳转登陆页面
                        Bundle bundle1 = new Bundle();
                        Intent intent1 = new Intent(getActivity(), AT_Phone_Activity.class);
                        bundle1.putString("login_my_phone", "0");
                        intent1.putExtras(bundle1);
                        startActivity(intent1);
                        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                    }
                }
                break;

            case R.id.at_home_fenqi://分期
                Bundle bundle5 = new Bundle();
                // This guide page opens in AT_Webcs_Activity instead of AT_Web_Activity.
                bundle5.putString("url", "https://www.lender.example/otherpage/#/pages/index/oralCavity?height=");
                bundle5.putString("title", "时尖分期");
                Intent intent5 = new Intent(getActivity(), AT_Webcs_Activity.class);
                intent5.putExtras(bundle5);
                startActivity(intent5);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.at_home_top_money://上传身份证
                startActivity(new Intent(getActivity(), AT_PhotoID_Activity.class));
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            // Casts the host to MainActivity, so this fragment must be hosted by it for this
            // button to work.
            case R.id.at_home_daichao_isshow:
                ((MainActivity) getActivity()).Junp_Loan();
                break;
            case R.id.at_home_left:
                Bundle bundle6 = new Bundle();
                bundle6.putString("url", "https://www.lender.example/otherpage/#/pages/index/index");
                bundle6.putString("title", "什么是时尖圈儿");
                Intent intent6 = new Intent(getActivity(), AT_Web_Activity.class);
                intent6.putExtras(bundle6);
                startActivity(intent6);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.at_home_yaoqing:
                //跳转邀请
                AT_Toast.AT_Toast("即将上线，敬请期待");
                break;
            case R.id.at_home_title2_img:
            case R.id.at_title_right_img:
                // Both the title2 image and the title-bar image show the same gzh_dialog.
                gzh_dialog.show();
                break;
            case R.id.at_home_hktext://立即还款
                // For the xiaoy channel with isLoan "10" this text shows the quota countdown, so a
                // tap does nothing. In every other case it opens the borrower's loan list. This
                // reads at_home_entry from the last Api_refresh.
                if (at_home_entry.getData().getChannelNo().equals("xiaoy") && at_home_entry.getData().getLoanInfo().getIsLoan().equals("10")) {

                } else {
                    startActivity(new Intent(getActivity(), AT_My_JieKuan_Activity.class));
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                }
                break;
        }
    }

    /******************************************
     * 功能:点击底部事件（申请借款|立即提现）
     *******************************************************/
    public void Bottoom1_Click() {
        LogE.LogCs("第一个按钮点击事件");
        Api_version();
        //未进件
        if (at_home_entry.getData().getIdentityType().equals("2")) {
            AT_Next_ChannelNo.Next(getActivity(), "" + at_home_entry.getData().getNext(), "" + at_home_entry.getData().getChannelNo());
        }
        //机构匹配中
        if (at_home_entry.getData().getIdentityType().equals("3")) {
            smartRefreshLayout.setEnableRefresh(true);
            at_home_sll.fullScroll(ScrollView.FOCUS_UP);
            smartRefreshLayout.autoRefresh();
            AT_Toast.AT_Toast("正在为您匹配产品，请稍后");

        }

        //进件资料未完善，补充信息 && 重新提交
        if (at_home_entry.getData().getIdentityType().equals("4") || at_home_entry.getData().getIdentityType().equals("12") || at_home_entry.getData().getIdentityType().equals("13")) {
            AT_Next_ChannelNo.Next(getActivity(), "" + at_home_entry.getData().getNext(), "" + at_home_entry.getData().getChannelNo());
        }
        //进件审核中
        if (at_home_entry.getData().getIdentityType().equals("5")) {
            smartRefreshLayout.setEnableRefresh(true);
            at_home_sll.fullScroll(ScrollView.FOCUS_UP);
            smartRefreshLayout.autoRefresh();
            AT_Toast.AT_Toast("额度审核中，请稍后");

        }
        //首次借款
        if (at_home_entry.getData().getIdentityType().equals("6")) {
            if (at_home_entry.getData().getLoanInfo().getIsLoan().equals("20")) {//逾期
                Homeyqi();

            } else if (at_home_entry.getData().getLoanInfo().getIsLoan().equals("30")) {//放款
                AT_Toast.AT_Toast("您尚有待结清借款，请还款后再借款");

            } else {
                // Minimum amounts by channel: judd and bige need 1000, xiaoy has no check, and all
                // others need 500. HomeZuiXiao shows the same figures. The text from
                // StringUtil.num2thousand must parse as an int. For example, a usable amount of
                // 800 on judd opens HomeZuiXiao, while on another channel it proceeds to
                // Api_check.
                if (Constant.ChannelNo.equals("judd") || Constant.ChannelNo.equals("bige")) {

                    if (Integer.parseInt(StringUtil.num2thousand("" + at_home_entry.getData().getCreditInfo().getUsableAmount())) < 1000) {
                        //提现提示弹框
                        HomeZuiXiao();
                    } else {
                        Api_check();
                    }

                } else {
                    if (Constant.ChannelNo.equals("xiaoy")) {
                        Api_check();
                    } else {
                        if (Integer.parseInt(StringUtil.num2thousand("" + at_home_entry.getData().getCreditInfo().getUsableAmount())) < 500) {
                            //提现提示弹框
                            HomeZuiXiao();
                        } else {
                            Api_check();
                        }
                    }

                }
            }

        }


        //产品匹配成功
        if (at_home_entry.getData().getIdentityType().equals("7")) {
            if (!at_home_entry.getData().getChannelNo().equals(App.settings.getString("at_home_tuijian", ""))) {//判断是不是同一个就不跳转
                if (Constant.Home_IsShow) {
                    if (Constant.Home_loanMarket) {
                        LogE.LogCs("跳转新的页面");
                        Bundle bundle = new Bundle();
                        Intent intent = new Intent(getActivity(), AT_Home_Reject7_Activity.class);
                        bundle.putString("Nextch", "" + at_home_entry.getData().getNextch());
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 10005);
                        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                    } else {
                        Api_changeMoneyChannel();
                    }
                }
            }

        }
        //首信易授信拒绝
        if (at_home_entry.getData().getIdentityType().equals("8")) {
            if (Constant.Home_loanMarket) {
                startActivity(new Intent(getActivity(), AT_Home_Reject_Activity.class));
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

            } else {
                Dialog_ShouXin();
            }
        }
        //三方授信拒绝
        if (at_home_entry.getData().getIdentityType().equals("9")) {
            if (Constant.Home_loanMarket) {
                startActivity(new Intent(getActivity(), AT_Home_Reject_Activity.class));
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

            } else {
                Dialog_ShouXin();
            }

        }
        //用户取消授权
        if (at_home_entry.getData().getIdentityType().equals("10")) {
            if (Constant.Home_loanMarket) {
                startActivity(new Intent(getActivity(), AT_Home_Reject_Activity.class));
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

            } else {
                Dialog_ShouXin();
            }
        }
        //放款中
        if (at_home_entry.getData().getIdentityType().equals("11")) {
            smartRefreshLayout.setEnableRefresh(true);
            at_home_sll.fullScroll(ScrollView.FOCUS_UP);
            smartRefreshLayout.autoRefresh();
            AT_Toast.AT_Toast("放款中，请稍后");
        }
    }

    /********************************
     * 功能:授信拒绝弹框
     ********************************/
    public void Dialog_ShouXin() {
        View view = View.inflate(getActivity(), R.layout.at_home_jujue, null);
        TextView textView = view.findViewById(R.id.at_bay_btn1);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                center_dialog.dismiss();


            }
        });


        center_dialog = new CENTER_Dialog(getActivity());
        center_dialog.setContentView(view);
        center_dialog.setCanceledOnTouchOutside(false);
        center_dialog.show();

    }

    /*****************************************
     * 顶部轮播图的点击事件
     *****************************************/
    public void lunBo() {
        imgesUrl.clear();
        if (entry.getData().getCarouselList().size() > 0) {
            at_home_lunbo.setVisibility(View.VISIBLE);
            for (int i = 0; i < entry.getData().getCarouselList().size(); i++) {
                Beam_Xbanner beam_xbanner = new Beam_Xbanner();
                beam_xbanner.setUrl("" + entry.getData().getCarouselList().get(i).getImageUrl());
                imgesUrl.add(beam_xbanner);
            }
        } else {
            at_home_lunbo.setVisibility(View.GONE);
        }
        at_home_lunbo.setBannerData(R.layout.at_shop_lunbo2, imgesUrl);
        at_home_lunbo.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = view.findViewById(R.id.at_shop_lunbo2);
                Glide.with(getActivity()).load(imgesUrl.get(position).getUrl()).transform(new CenterCrop(), new GlideRoundTransform(mActivity, 6)).into(imageView);

            }
        });
        at_home_lunbo.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Click types: 1 opens the shop item, but only when shopId is not null; 2 opens
                // the item's url in AT_Web_Activity; 3 hands the url to downloadByBrowser. Any
                // other type does nothing. The position indexes the carousel list directly, which
                // lines up with imgesUrl because both are built in the same order.
                if (entry.getData().getCarouselList().get(position).getType() == 1) {
                    if (entry.getData().getCarouselList().get(position).getShopId() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("shopId", "" + entry.getData().getCarouselList().get(position).getShopId());
                        bundle.putString("remarkUrl", "" + entry.getData().getCarouselList().get(position).getRemarkUrl());
                        Intent intent = new Intent(getActivity(), AT_Shop_Item_Activity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                    }


                }
                if (entry.getData().getCarouselList().get(position).getType() == 2) {


                    Bundle bundle6 = new Bundle();
                    bundle6.putString("url", "" + entry.getData().getCarouselList().get(position).getUrl());
                    bundle6.putString("title", "" + entry.getData().getCarouselList().get(position).getTitle());
                    Intent intent6 = new Intent(getActivity(), AT_Web_Activity.class);
                    intent6.putExtras(bundle6);
                    startActivity(intent6);
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

                }
                if (entry.getData().getCarouselList().get(position).getType() == 3) {
                    downloadByBrowser("" + entry.getData().getCarouselList().get(position).getUrl());

                }
            }
        });


    }


    /**************************************************
     * 功能:获取输入的金额接口
     **************************************************/
    public void Api_check() {
        ShowLoadDialog();
        Map<String, String> params = new HashMap<>();
        // key16 is a fresh value from Utils.getRandomValue for each request. The one-key login
        // exchange passes its key16 to Key_decrypt after success.
        String key16 = Utils.getRandomValue();
        params.put("key16", key16);
        OkhttpUtil.okHttpPost(API.check, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();

            }

            @Override
            public void onResponse(String response) {
                LogE.LogCs("check  " + response);
                DismissLoadDialog();
                Gson gson = new Gson();
                if (Constant.ChannelNo.equals("xiaoy")) {
                    at_home_xy_check_entry = gson.fromJson(response.toString(), AT_Home_XY_Check_Entry.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "" + at_home_xy_check_entry.getData().getLoanUrl());
                    bundle.putString("backUrl", "https://www.lender.example/otherpage/#/pages/index/jumpingLoan");
                    bundle.putString("title", "借款");
                    Intent intent = new Intent(getActivity(), AT_XY_Phone_Web_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                } else {
                    at_check_entry = gson.fromJson(response.toString(), AT_Check_Entry.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("at_home_money", "" + at_home_entry.getData().getCreditInfo().getUsableAmount());
                    bundle.putSerializable("at_check_entry", at_check_entry);
                    Intent intent = new Intent(getActivity(), AT_JieKuan_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                }


            }

            @Override
            public void Errordata(String error) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // The error body is parsed as an ErrorBean, and its msg field becomes the toast.
                errorBean = gson.fromJson(error.toString(), ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });

    }

    /*********************************************
     * 功能:逾期弹框
     *********************************************/
    public void Homeyqi() {
        View view = View.inflate(getActivity(), R.layout.at_home_yuqi, null);
        view.findViewById(R.id.at_bay_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AT_My_JieKuan_Activity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

            }
        });


        view.findViewById(R.id.at_bay_btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                center_dialog.dismiss();


            }
        });

        center_dialog = new CENTER_Dialog(getActivity());
        center_dialog.setContentView(view);
        center_dialog.setCanceledOnTouchOutside(false);
        center_dialog.show();
    }

    /**
     * Shared by every centred dialog in this class. Each builder replaces it with a new dialog, so
     * the dismiss listeners always act on the one most recently built.
     */
    CENTER_Dialog center_dialog;

    /**
     * Shown by map() when the GPS provider is off. The first button opens the system location
     * settings. The second sets Constant.APP_GPS so later checkPerm1 calls skip map(), then runs
     * Bottoom1_Click without a location.
     */
    public void DingWeiDialog() {
        View view = View.inflate(getActivity(), R.layout.at_home_dingwei, null);
        view.findViewById(R.id.at_bay_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                center_dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                getActivity().startActivity(intent);

            }
        });


        view.findViewById(R.id.at_bay_btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                center_dialog.dismiss();
                Constant.APP_GPS=true;
                Bottoom1_Click();

            }
        });

        center_dialog = new CENTER_Dialog(getActivity());
        center_dialog.setContentView(view);
        center_dialog.setCanceledOnTouchOutside(false);
        center_dialog.show();
    }

    /**
     * Recommendation sheet for a matched product. The image is chosen from nextch, and baixin and
     * any unknown value share the same image. channelNo is what the never-remind button stores.
     */
    public void Home_TuiJian(String nextch, String channelNo) {
        View view = View.inflate(getActivity(), R.layout.at_home_tuijian, null);
        ImageView view1 = view.findViewById(R.id.img);
        if (nextch.equals("baixin")) {
            view1.setImageResource(R.mipmap.at_home_tuijian20);
        } else if (nextch.equals("judd")) {
            view1.setImageResource(R.mipmap.at_home_tuijian5);
        } else if (nextch.equals("xiaoy")) {
            view1.setImageResource(R.mipmap.at_home_tuijian8);
        } else if (nextch.equals("bige")) {
            view1.setImageResource(R.mipmap.at_yj20);
        } else {
            view1.setImageResource(R.mipmap.at_home_tuijian20);
        }
        view.findViewById(R.id.at_home_tuijian_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches the channel before dismissing, so the loading dialog from
                // Api_changeMoneyChannel opens while the sheet closes.
                Api_changeMoneyChannel();
                bottomDialog.dismiss();
            }
        });
        view.findViewById(R.id.at_home_tuijian_btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();

            }
        });
        view.findViewById(R.id.at_home_tuijian_btn3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();//永不提示

                // Stored under the same key that Api_refresh and Bottoom1_Click compare with
                // channelNo. After this, neither the sheet nor the type-7 button action fires
                // again for this channel.
                App.editor.putString("at_home_tuijian", channelNo);
                App.editor.commit();
            }
        });
        // The dialog is built on the first call only; each call gives it this call's image and
        // never-remind channel.
        if (bottomDialog == null) {
            bottomDialog = new BottomDialog(getActivity());
            bottomDialog.setCanceledOnTouchOutside(false);
        }
        bottomDialog.setContentView(view);

        if (!bottomDialog.isShowing()) {
            bottomDialog.show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
    }


    /**
     * Minimum-amount dialog. Its text uses the same thresholds as Bottoom1_Click: 1000 for judd
     * and bige, 500 for any other channel. The first button opens the loan list; the second
     * dismisses.
     */
    public void HomeZuiXiao() {
        View view = View.inflate(getActivity(), R.layout.at_home_zuixiao, null);
        TextView textView = view.findViewById(R.id.at_bay_tetle1);
        if (Constant.ChannelNo.equals("judd") || Constant.ChannelNo.equals("bige")) {
            textView.setText("最小借款金额为1000元");
        } else {
            textView.setText("最小借款金额为500元");
        }

        view.findViewById(R.id.at_bay_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AT_My_JieKuan_Activity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

            }
        });


        view.findViewById(R.id.at_bay_btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                center_dialog.dismiss();


            }
        });

        center_dialog = new CENTER_Dialog(getActivity());
        center_dialog.setContentView(view);
        center_dialog.setCanceledOnTouchOutside(false);
        center_dialog.show();
    }


    /**
     * Posts the click with the item id and Constant.IP. Navigation happens only after a successful
     * response: type "app" opens the url in AT_Loan_Web_Activity titled with the item name, and
     * any other type goes to downloadByBrowser. A failure or error response leaves the user on
     * this page.
     */
    public void Api_clickLoanMarket(String id, String url, String name, String maxAmt, String type) {
        ShowLoadDialog();
        Map<String, String> params = new HashMap<>();
        String key16 = Utils.getRandomValue();
        params.put("key16", key16);
        params.put("loanMarketId", "" + id);
        params.put("ip", "" + Constant.IP);
        OkhttpUtil.okHttpPost(API.clickLoanMarket, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, final Exception e) {
                DismissLoadDialog();

            }

            @Override
            public void onResponse(final String response) {
                DismissLoadDialog();

                LogE.LogCs("看看请求数据+   " + url + "   " + name);
                if (type.equals("app")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "" + url);
                    bundle.putString("title", "" + name);
                    Intent intent = new Intent(getActivity(), AT_Loan_Web_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                } else {
                    downloadByBrowser("" + url);

                }
            }
            @Override
            public void Errordata(String error) {
                DismissLoadDialog();
                LogE.LogE("请求失败: " + error);
                Gson gson = new Gson();
                errorBean = gson.fromJson(error.toString(), ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());


            }
        });
    }

    /***********************************************
     * 功能:借款列表接口
     ***********************************************/
    public void Api_loanMarket() {
        Map<String, String> params = new HashMap<>();
        String key16 = Utils.getRandomValue();
        params.put("key16", key16);
        params.put("type", "home");
        OkhttpUtil.okHttpPost(API.loanMarket, params, new CallBackUtil.CallBackString() {
            @SuppressLint("WrongConstant")
            @Override
            public void onFailure(Call call, final Exception e) {
                at_home_tuijian.setVisibility(View.GONE);

            }

            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(final String response) {
                LogE.LogCs("借款数据" + response);

                Gson gson = new Gson();
                entry = gson.fromJson(response.toString(), AT_Loan_Entry.class);

                // lunBo must run after entry is replaced, because it rebuilds the banner from the
                // new carousel list.
                lunBo();
                adapter.setmList(entry.getData().getLoanMarket());
                if (entry.getData().getLoanMarket().size() > 0) {
                    at_home_tuijian.setVisibility(View.VISIBLE);
                } else {
                    at_home_tuijian.setVisibility(View.GONE);
                }


            }

            @SuppressLint("WrongConstant")
            @Override
            public void Errordata(String error) {

                LogE.LogE("请求失败: " + error);
                Gson gson = new Gson();
                errorBean = gson.fromJson(error.toString(), ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
                at_home_tuijian.setVisibility(View.GONE);


            }
        });
    }

    /*************************************************************
     * 功能:拒贷推荐列表接口
     **************************************************************/
    public void Api_reject() {
        Map<String, String> params = new HashMap<>();
        String key16 = Utils.getRandomValue();
        params.put("key16", key16);
        params.put("type", "reject");
        OkhttpUtil.okHttpPost(API.loanMarket, params, new CallBackUtil.CallBackString() {
            @SuppressLint("WrongConstant")
            @Override
            public void onFailure(Call call, final Exception e) {
                Constant.Home_loanMarket = false;
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(final String response) {
                LogE.LogCs("拒贷" + response);

                Gson gson = new Gson();
                at_loan_entry = gson.fromJson(response.toString(), AT_Loan_Entry.class);

                if (at_loan_entry.getData().getLoanMarket().size() > 0) {
                    Constant.Home_loanMarket = true;
                } else {
                    Constant.Home_loanMarket = false;
                }
                // Home info is loaded here, after Home_loanMarket is set, so the type-7 branch of
                // Api_refresh reads the current value.
                if (U_Login.Initent_Login(getActivity())) {
                    Api_refresh();
                }

            }

            @SuppressLint("WrongConstant")
            @Override
            public void Errordata(String error) {
                Constant.Home_loanMarket = false;
            }
        });
    }

    //格式化字符串
    public static String getStringTime(long cnt) {
        long hour = cnt / 3600;
        long min = cnt % 3600 / 60;
        long second = cnt % 60;

        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
    }

    /**
     * Countdown timer and task, created by jishi60 and cancelled by jishi60, onPause, onDestroy or
     * the task itself when time runs out.
     */
    private Timer timer1;
    private TimerTask timerTask;

    /**
     * Counts down to the credit due date. Any previous timer is cancelled first so that only one
     * task updates the text. cnt is taken from DateTime and new_time when the task is built. The
     * timer then ticks at once and every 1000 ms after that.
     */
    public void jishi60() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }

        //倒计时
        timer1 = new Timer();
        timerTask = new TimerTask() {
            long cnt = DateTime - new_time;

            @Override
            public void run() {
                // Timer ticks arrive on a background thread, so each update is posted to the UI
                // thread. The try block logs anything thrown while updating.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {


                            // The post-decrement shows the full remainder first. With cnt 2 the
                            // ticks show 00:00:02, 00:00:01 and 00:00:00, and the fourth tick
                            // refreshes the page and cancels the timer.
                            if (cnt >= 0) {
                                //倒计时
                                at_home_hktext.setText(Html.fromHtml("<font color='#D4E6FF'>" + "将于" + "</font><font color='#FFFFFF'>" + getStringTime(cnt--) + "</font>" + "<font color='#D4E6FF'>" + "后失效" + "</font>"));

                            } else {//倒计时结束，刷新首页
                                smartRefreshLayout.setEnableRefresh(true);
                                at_home_sll.fullScroll(ScrollView.FOCUS_UP);
                                smartRefreshLayout.autoRefresh();
                                timerTask.cancel();
                                timer1.cancel();
                                timerTask = null;
                                timer1 = null;

                            }
                        } catch (Exception e) {
                            LogE.LogE("看看这个Exception：  " + e);

                        }
                    }
                });

            }
        };
        timer1.schedule(timerTask, 0, 1000);
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so it cannot post to views after destroy, and the location listener
        // that still waits for a first fix.
        super.onDestroy();
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        if (locationListener != null) {
            ((LocationManager) App.getIntance().getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
            locationListener = null;
        }
    }

    /**
     * Default objects so these fields are non-null before the first response. Each response
     * replaces its own field.
     */
    AT_Check_Entry at_check_entry = new AT_Check_Entry();
    AT_Home_XY_Check_Entry at_home_xy_check_entry = new AT_Home_XY_Check_Entry();
    public AT_Loan_Entry entry = new AT_Loan_Entry();
    AT_Loan_Entry at_loan_entry = new AT_Loan_Entry();

    /**
     * Current time in epoch seconds, taken at the last first-loan refresh.
     */
    long new_time = 0;
    /**
     * Due date from Utils.dateToStamp. jishi60 subtracts new_time, which is in seconds, so the
     * countdown treats this as seconds too.
     */
    public long DateTime = 0;
    AT_Home_Entry at_home_entry = new AT_Home_Entry();
    public AT_Login_Entry at_login_entry = new AT_Login_Entry();
    ErrorBean errorBean = new ErrorBean();

    /*******************************************************
     * 功能:此接口加载首页信息，判断用户状态以便进行不同的操作
     *******************************************************/
    public void Api_refresh() {
        smartRefreshLayout.setEnableLoadmore(false);

        Map<String, String> params = new HashMap<>();
        String key16 = Utils.getRandomValue();
        params.put("key16", key16);
        OkhttpUtil.okHttpPost(API.refresh, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, final Exception e) {
                DismissLoadDialog();
                smartRefreshLayout.finishRefresh();
            }

            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onResponse(final String response) {
                LogE.LogCs("首页数据请求：" + response);
                // The refresh header finishes before parsing, so it stops even if a later step
                // throws.
                smartRefreshLayout.finishRefresh();

                Gson gson = new Gson();
                at_home_entry = gson.fromJson(response.toString(), AT_Home_Entry.class);
                // Stops the button-tag wobble. Among the types, only type 2 starts it again
                // through dongdong.
                if (animator != null) {
                    animator.cancel();
                    animator.clone();
                    animator.pause();
                    animator = null;
                }
                // Channel, next step and identity type are copied into Constant for other screens
                // and for Api_check.
                Constant.ChannelNo = at_home_entry.getData().getChannelNo();
                Constant.next = at_home_entry.getData().getNext();
                Constant.identityType = at_home_entry.getData().getIdentityType();
                LogE.LogCs("资方   " + at_home_entry.getData().getChannelNo());
                LogE.LogCs("现在状态   " + at_home_entry.getData().getIdentityType());
                //未进件
                if (at_home_entry.getData().getIdentityType().equals("2")) {
                    LogE.LogCs("22222");

                    at_home_top_title.setText("最高可借额度(元)");
                    // Types 2, 3, 4/12, 5, 7, 8–10 and 13 all show the fixed maximum quota through
                    // Utils.addTextViewAddAnim with 200000 and hide the quota row. They differ
                    // only in button label, colour and tag.
                    Utils.addTextViewAddAnim(at_home_top_money, 200000);
                    at_home_no_text.setVisibility(View.VISIBLE);
                    at_home_yes_ll.setVisibility(View.GONE);
                    at_home_btn.setVisibility(View.VISIBLE);
                    at_home_btn1.setVisibility(View.VISIBLE);
                    at_home_btn.setText("申请提现");
                    dongdong();
                    at_home_btn.setTextColor(ContextCompat.getColor(getActivity(), R.color.c4083F1));
                    at_home_btn_tag.setVisibility(View.VISIBLE);
                    at_home_btn_tag.setText("极速审批");
                    at_home_title2_text1.setText("极速申请 快速放款");
                    at_home_title2_text2.setText("立即查看您的额度");
                    at_home_title2_text2.setTextSize(14);
                    at_home_title2_btn.setVisibility(View.VISIBLE);
                    at_home_title2_btn.setText("申请提现");
                    at_home_title2_img.setVisibility(View.GONE);


                }

                //机构匹配中
                if (at_home_entry.getData().getIdentityType().equals("3")) {
                    LogE.LogCs("33333");

                    at_home_top_title.setText("最高可借额度(元)");
                    Utils.addTextViewAddAnim(at_home_top_money, 200000);
                    at_home_no_text.setVisibility(View.VISIBLE);
                    at_home_yes_ll.setVisibility(View.GONE);
                    at_home_btn.setVisibility(View.VISIBLE);
                    at_home_btn1.setVisibility(View.VISIBLE);
                    at_home_btn.setText("匹配中");
                    at_home_btn.setTextColor(ContextCompat.getColor(getActivity(), R.color.c82B7FE));
                    at_home_btn_tag.setVisibility(View.GONE);
                    at_home_title2_text1.setText("极速申请 快速放款");
                    at_home_title2_text2.setText("立即查看您的额度");
                    at_home_title2_text2.setTextSize(14);
                    at_home_title2_btn.setVisibility(View.VISIBLE);
                    at_home_title2_btn.setText("匹配中");
                    at_home_title2_img.setVisibility(View.GONE);

                }

                //进件资料不完整，补充信息
                if (at_home_entry.getData().getIdentityType().equals("4") || at_home_entry.getData().getIdentityType().equals("12")) {
                    LogE.LogCs("44444、12 12 12 12 12 ");

                    at_home_top_title.setText("最高可借额度(元)");
                    Utils.addTextViewAddAnim(at_home_top_money, 200000);
                    at_home_no_text.setVisibility(View.VISIBLE);
                    at_home_yes_ll.setVisibility(View.GONE);
                    at_home_btn.setVisibility(View.VISIBLE);
                    at_home_btn1.setVisibility(View.VISIBLE);
                    at_home_btn.setText("继续申请");
                    at_home_btn.setTextColor(ContextCompat.getColor(getActivity(), R.color.c4083F1));
                    at_home_btn_tag.setVisibility(View.VISIBLE);
                    at_home_btn_tag.setText("通过率提升");
                    at_home_title2_text1.setText("极速申请 快速放款");
                    at_home_title2_text2.setText("立即查看您的额度");
                    at_home_title2_text2.setTextSize(14);
                    at_home_title2_btn.setVisibility(View.VISIBLE);
                    at_home_title2_btn.setText("继续申请");
                    at_home_title2_img.setVisibility(View.GONE);

                }


                //进件审核中
                if (at_home_entry.getData().getIdentityType().equals("5")) {
                    LogE.LogCs("55555");

                    at_home_top_title.setText("最高可借额度(元)");
                    Utils.addTextViewAddAnim(at_home_top_money, 200000);
                    at_home_no_text.setVisibility(View.VISIBLE);
                    at_home_yes_ll.setVisibility(View.GONE);
                    at_home_btn.setVisibility(View.VISIBLE);
                    at_home_btn1.setVisibility(View.VISIBLE);
                    at_home_btn.setText("审核中");
                    at_home_btn.setTextColor(ContextCompat.getColor(getActivity(), R.color.c82B7FE));
                    at_home_btn_tag.setVisibility(View.GONE);
                    at_home_title2_text1.setText("极速申请 快速放款");
                    at_home_title2_text2.setText("立即查看您的额度");
                    at_home_title2_text2.setTextSize(14);
                    at_home_title2_btn.setVisibility(View.VISIBLE);
                    at_home_title2_btn.setText("审核中");
                    at_home_title2_img.setVisibility(View.GONE);
                }

                //首次借款
                if (at_home_entry.getData().getIdentityType().equals("6")) {
                    LogE.LogCs("66666");

                    at_home_top_title.setText("您还可以借(元)");
                    at_home_title2_text1.setText("您还可以借(元)");
                    // A null or empty usable amount is shown as the formatted "0.00", so the card
                    // never shows an empty amount.
                    String newPrice = "0.00";
                    if (at_home_entry.getData().getCreditInfo().getUsableAmount() != null && !at_home_entry.getData().getCreditInfo().getUsableAmount().equals("")) {
                        newPrice = StringUtil.num2thousand00(at_home_entry.getData().getCreditInfo().getUsableAmount());
                    } else {
                        newPrice = StringUtil.num2thousand00("0.00");
                    }
                    at_home_top_money.setText("" + newPrice);
                    at_home_title2_text2.setText("" + newPrice);
                    at_home_title2_text2.setTextSize(18);
                    at_home_title2_btn.setText("立即提现");
                    at_home_btn.setText("立即提现");
                    at_home_btn.setTextColor(ContextCompat.getColor(getActivity(), R.color.c4083F1));
                    at_home_btn_tag.setVisibility(View.GONE);
                    at_home_no_text.setVisibility(View.GONE);
                    at_home_yes_ll.setVisibility(View.VISIBLE);
                    String newAllmoney = StringUtil.num2thousand00(at_home_entry.getData().getCreditInfo().getCreditAmount());
                    at_home_allmoney.setText("总额度" + newAllmoney + "元");

                    String repayAmount = StringUtil.num2thousand00(at_home_entry.getData().getLoanInfo().getAmount());
                    // Credit status and both formatted amounts are published in Constant for other
                    // screens.
                    Constant.CreditStatus = at_home_entry.getData().getCreditInfo().getCreditStatus();
                    Constant.Money = newPrice;
                    Constant.Allmoney = newAllmoney;
                    // If the due date cannot be parsed, the stack trace is printed and DateTime
                    // keeps its previous value.
                    try {
                        DateTime = Utils.dateToStamp("" + at_home_entry.getData().getCreditInfo().getDueDate());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    //当前时间（秒）
                    String strTime = String.format("%010d", System.currentTimeMillis() / 1000);
                    new_time = Long.parseLong(strTime);
                    // isLoan "10": xiaoy shows the countdown only while the due date is still
                    // ahead, baixin shows the annual rate, and other channels hide the text. The
                    // borrow buttons stay visible.
                    if (at_home_entry.getData().getLoanInfo().getIsLoan().equals("10")) {
                        LogE.LogCs("10");

                        if (at_home_entry.getData().getChannelNo().equals("xiaoy")) {
                            if (DateTime > new_time) {
                                at_home_hktext.setVisibility(View.VISIBLE);
                                jishi60();
                            } else {
                                at_home_hktext.setVisibility(View.GONE);
                            }
                        } else {
                            if (at_home_entry.getData().getChannelNo().equals("baixin")) {
                                at_home_hktext.setVisibility(View.VISIBLE);
                                at_home_hktext.setText("年利率" + at_home_entry.getData().getCreditInfo().getRate());
                            } else {
                                at_home_hktext.setVisibility(View.GONE);
                            }
                        }

                        at_home_btn.setVisibility(View.VISIBLE);
                        at_home_btn1.setVisibility(View.VISIBLE);
                        at_home_hk_img.setVisibility(View.GONE);
                        at_home_title2_btn.setVisibility(View.VISIBLE);
                        at_home_title2_img.setVisibility(View.GONE);
                    }

                    //逾期
                    if (at_home_entry.getData().getLoanInfo().getIsLoan().equals("20")) {
                        at_home_hktext.setVisibility(View.VISIBLE);
                        at_home_hk_img.setVisibility(View.VISIBLE);
                        at_home_hktext.setText("您当前有逾期订单");
                        at_home_hktext.setTextColor(ContextCompat.getColor(getActivity(), R.color.cFFA29F));
                        at_home_hk_img.setImageResource(R.mipmap.at_home_hk2);
                        // While overdue, the borrow buttons stay only if some amount is usable. A
                        // null or empty value or "0.00" swaps them for the title2 image.
                        if (!TextUtils.isEmpty(at_home_entry.getData().getCreditInfo().getUsableAmount()) && !at_home_entry.getData().getCreditInfo().getUsableAmount().equals("0.00")) {
                            at_home_btn.setVisibility(View.VISIBLE);
                            at_home_btn1.setVisibility(View.VISIBLE);
                            at_home_title2_btn.setVisibility(View.VISIBLE);
                            at_home_title2_img.setVisibility(View.GONE);
                        } else {
                            at_home_btn.setVisibility(View.GONE);
                            at_home_btn1.setVisibility(View.GONE);
                            at_home_title2_btn.setVisibility(View.GONE);
                            at_home_title2_img.setVisibility(View.VISIBLE);
                        }

                    }
                    //放款中
                    if (at_home_entry.getData().getLoanInfo().getIsLoan().equals("30")) {
                        at_home_hk_img.setVisibility(View.VISIBLE);
                        at_home_hktext.setVisibility(View.VISIBLE);
                        at_home_hktext.setTextColor(ContextCompat.getColor(getActivity(), R.color.cffffff));
                        at_home_hk_img.setImageResource(R.mipmap.at_home_hk1);
                        if (!TextUtils.isEmpty(at_home_entry.getData().getLoanInfo().getRepayDate()) && !TextUtils.isEmpty(at_home_entry.getData().getLoanInfo().getAmount())) {
                            if (at_home_entry.getData().getChannelNo().equals("xiaoy")) {
                                at_home_hktext.setText("查看我的借款");

                            } else {
                                at_home_hktext.setText(at_home_entry.getData().getLoanInfo().getRepayDate() + "应还" + repayAmount + "元");

                            }

                        } else {
                            at_home_hktext.setText("查看我的借款");
                        }
                        if (at_home_entry.getData().getChannelNo().equals("judd") || at_home_entry.getData().getChannelNo().equals("bige")) {
                            if (!TextUtils.isEmpty(at_home_entry.getData().getCreditInfo().getUsableAmount()) && !at_home_entry.getData().getCreditInfo().getUsableAmount().equals("0.00")) {
                                at_home_btn.setVisibility(View.VISIBLE);
                                at_home_btn1.setVisibility(View.VISIBLE);
                                at_home_title2_btn.setVisibility(View.VISIBLE);
                                at_home_title2_img.setVisibility(View.GONE);
                            } else {
                                at_home_btn.setVisibility(View.GONE);
                                at_home_btn1.setVisibility(View.GONE);
                                at_home_title2_btn.setVisibility(View.GONE);
                                at_home_title2_img.setVisibility(View.VISIBLE);

                            }


                        } else {
                            at_home_btn.setVisibility(View.GONE);
                            at_home_btn1.setVisibility(View.GONE);
                            at_home_title2_btn.setVisibility(View.GONE);
                            at_home_title2_img.setVisibility(View.VISIBLE);

                        }


                    }
                    // isLoan "40" uses the same repay line as "30", but applies the usable-amount
                    // rule to every channel. Only the exact string "0.00" counts as nothing left:
                    // "0" would keep the buttons.
                    if (at_home_entry.getData().getLoanInfo().getIsLoan().equals("40")) {

                        at_home_hktext.setVisibility(View.VISIBLE);
                        at_home_hk_img.setVisibility(View.VISIBLE);
                        at_home_hktext.setTextColor(ContextCompat.getColor(getActivity(), R.color.cffffff));
                        at_home_hk_img.setImageResource(R.mipmap.at_home_hk1);
                        if (!TextUtils.isEmpty(at_home_entry.getData().getLoanInfo().getRepayDate()) && !TextUtils.isEmpty(at_home_entry.getData().getLoanInfo().getAmount())) {
                            if (at_home_entry.getData().getChannelNo().equals("xiaoy")) {
                                at_home_hktext.setText("查看我的借款");

                            } else {
                                at_home_hktext.setText(at_home_entry.getData().getLoanInfo().getRepayDate() + "应还" + repayAmount + "元");

                            }
                        } else {
                            at_home_hktext.setText("查看我的借款");
                        }
                        if (!TextUtils.isEmpty(at_home_entry.getData().getCreditInfo().getUsableAmount()) && !at_home_entry.getData().getCreditInfo().getUsableAmount().equals("0.00")) {
                            at_home_btn.setVisibility(View.VISIBLE);
                            at_home_btn1.setVisibility(View.VISIBLE);
                            at_home_title2_btn.setVisibility(View.VISIBLE);
                            at_home_title2_img.setVisibility(View.GONE);
                        } else {
                            at_home_btn.setVisibility(View.GONE);
                            at_home_btn1.setVisibility(View.GONE);
                            at_home_title2_btn.setVisibility(View.GONE);
                            at_home_title2_img.setVisibility(View.VISIBLE);
                        }
                    }
                }
                //产品匹配成功
                if (at_home_entry.getData().getIdentityType().equals("7")) {
                    LogE.LogCs("77777");

                    at_home_top_title.setText("最高可借额度(元)");
                    Utils.addTextViewAddAnim(at_home_top_money, 200000);
                    at_home_no_text.setVisibility(View.VISIBLE);
                    at_home_yes_ll.setVisibility(View.GONE);
                    at_home_btn.setVisibility(View.VISIBLE);
                    at_home_btn1.setVisibility(View.VISIBLE);
                    at_home_btn.setText("继续申请");
                    at_home_btn.setTextColor(ContextCompat.getColor(getActivity(), R.color.c4083F1));
                    at_home_btn_tag.setVisibility(View.VISIBLE);
                    at_home_btn_tag.setText("通过率提升");
                    at_home_title2_text2.setTextSize(14);
                    at_home_title2_text1.setText("极速申请 快速放款");
                    at_home_title2_text2.setText("立即查看您的额度");
                    at_home_title2_btn.setVisibility(View.VISIBLE);
                    at_home_title2_btn.setText("继续申请");
                    at_home_title2_img.setVisibility(View.GONE);

                    LogE.LogCs("AAAAAA   " + App.settings.getString("at_home_tuijian", ""));
                    // The sheet is offered when the channel differs from the stored never-remind
                    // one, the tab is visible and the reject list is empty. With a non-empty
                    // reject list only a log line is written, and the button later opens
                    // AT_Home_Reject7_Activity instead.
                    if (!at_home_entry.getData().getChannelNo().equals(App.settings.getString("at_home_tuijian", ""))) {//判断是不是同一个就不跳转
                        if (Constant.Home_IsShow) {
                            if (Constant.Home_loanMarket) {
                                LogE.LogCs("跳转新的页面");
                            } else {
                                Home_TuiJian(at_home_entry.getData().getNextch(), at_home_entry.getData().getChannelNo());

                            }

                        }
                    }


                }
                //首信易授信拒绝
                //三方授信拒绝
                //用户取消授权
                if (at_home_entry.getData().getIdentityType().equals("8") || at_home_entry.getData().getIdentityType().equals("9") || at_home_entry.getData().getIdentityType().equals("10")) {
                    LogE.LogCs("88991010");

                    at_home_top_title.setText("最高可借额度(元)");
                    Utils.addTextViewAddAnim(at_home_top_money, 200000);
                    at_home_no_text.setVisibility(View.VISIBLE);
                    at_home_yes_ll.setVisibility(View.GONE);
                    at_home_btn.setVisibility(View.VISIBLE);
                    at_home_btn1.setVisibility(View.VISIBLE);
                    at_home_btn.setText("查看结果");
                    at_home_btn.setTextColor(ContextCompat.getColor(getActivity(), R.color.c4083F1));
                    at_home_btn_tag.setVisibility(View.VISIBLE);
                    at_home_btn_tag.setText("推荐");
                    at_home_title2_text1.setText("极速申请 快速放款");
                    at_home_title2_text2.setText("立即查看您的额度");
                    at_home_title2_text2.setTextSize(14);
                    at_home_title2_btn.setVisibility(View.VISIBLE);
                    at_home_title2_btn.setText("查看结果");
                    at_home_title2_img.setVisibility(View.GONE);


                }
                //放款中
                if (at_home_entry.getData().getIdentityType().equals("11")) {
                    LogE.LogCs("11 11 11 11 11 11");
                    at_home_top_title.setText("您还可以借(元)");
                    at_home_title2_text1.setText("您还可以借(元)");
                    String newPrice = "0.00";
                    if (at_home_entry.getData().getCreditInfo().getUsableAmount() != null && !at_home_entry.getData().getCreditInfo().getUsableAmount().equals("")) {
                        newPrice = StringUtil.num2thousand00(at_home_entry.getData().getCreditInfo().getUsableAmount());
                    } else {
                        newPrice = StringUtil.num2thousand00("0.00");
                    }
                    at_home_top_money.setText("" + newPrice);
                    at_home_title2_text2.setText("" + newPrice);
                    at_home_title2_text2.setTextSize(18);
                    at_home_title2_btn.setText("放款中");
                    at_home_btn.setText("放款中");
                    at_home_btn.setTextColor(ContextCompat.getColor(getActivity(), R.color.c82B7FE));
                    at_home_btn_tag.setVisibility(View.GONE);
                    at_home_no_text.setVisibility(View.GONE);
                    at_home_yes_ll.setVisibility(View.VISIBLE);
                    String newAllmoney = StringUtil.num2thousand00(at_home_entry.getData().getCreditInfo().getCreditAmount());
                    at_home_allmoney.setText("总额度" + newAllmoney + "元");
                    String repayAmount = StringUtil.num2thousand00(at_home_entry.getData().getLoanInfo().getAmount());
                    Constant.CreditStatus = at_home_entry.getData().getCreditInfo().getCreditStatus();
                    Constant.Money = newPrice;
                    Constant.Allmoney = newAllmoney;

                    at_home_btn.setVisibility(View.VISIBLE);
                    at_home_btn1.setVisibility(View.VISIBLE);
                    at_home_hktext.setVisibility(View.GONE);
                    at_home_hk_img.setVisibility(View.GONE);
                    at_home_title2_btn.setVisibility(View.VISIBLE);
                    at_home_title2_img.setVisibility(View.GONE);


                }
                //补充信息
                if (at_home_entry.getData().getIdentityType().equals("13")) {

                    at_home_top_title.setText("最高可借额度(元)");
                    Utils.addTextViewAddAnim(at_home_top_money, 200000);
                    at_home_no_text.setVisibility(View.VISIBLE);
                    at_home_yes_ll.setVisibility(View.GONE);
                    at_home_btn.setVisibility(View.VISIBLE);
                    at_home_btn1.setVisibility(View.VISIBLE);
                    at_home_btn.setText("补充信息");
                    at_home_btn.setTextColor(ContextCompat.getColor(getActivity(), R.color.c4083F1));
                    at_home_btn_tag.setVisibility(View.GONE);
                    at_home_title2_text1.setText("极速申请 快速放款");
                    at_home_title2_text2.setText("立即查看您的额度");
                    at_home_title2_text2.setTextSize(14);
                    at_home_title2_btn.setVisibility(View.VISIBLE);
                    at_home_title2_btn.setText("补充信息");
                    at_home_title2_img.setVisibility(View.GONE);
                }


            }

            @Override
            public void Errordata(String error) {
                // On an error response only the refresh header stops. The layout keeps its
                // previous state.
                smartRefreshLayout.finishRefresh();
                LogE.LogCs("首页数据请求：" + error);
            }
        });

    }

    //拉起闪验一键登录授权页
    private void openLoginActivity(final Activity activity) {
        // The first listener reports whether the auth page opened. Code 1000 only dismisses the
        // loading dialog; any other code also falls back to the phone login screen with
        // login_my_phone "0".
        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                if (1000 == code) {
                    DismissLoadDialog();
                    LogE.LogE("拉起授权页成功： _code==" + code + "   _result==" + result);
                } else {
                    DismissLoadDialog();
                    //跳转登陆页面
                    Bundle bundle1 = new Bundle();
                    Intent intent1 = new Intent(getActivity(), AT_Phone_Activity.class);
                    bundle1.putString("login_my_phone", "0");
                    intent1.putExtras(bundle1);
                    startActivity(intent1);
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                    LogE.LogE("拉起授权页失败： _code==" + code + "   _result==" + result);
                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                // Per the log, 1011 means the user left the auth page. No token exchange is
                // attempted. Only 1000 goes on to startResultActivity; any other code ends the
                // loading with a message.
                if (1011 == code) {
                    LogE.LogE("用户点击授权页返回： _code==" + code + "   _result==" + result);
                    return;
                }
                if (1000 == code) {
                    LogE.LogE("用户点击登录获取token成功AAA： _code==" + code);
                    LogE.LogE("用户点击登录获取token成功BBB： _code==" + code);
                } else {
                    LogE.LogE("用户点击登录获取token失败： _code==" + code + "   _result==" + result);
                    OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                    AT_Toast.AT_Toast("一键登录失败，请使用其他手机号登录");
                    return;
                }
                long currentTimeMillis = System.currentTimeMillis();
                startResultActivity(activity, code, result, currentTimeMillis);
            }
        });
    }

    /**
     * Parses the success result as a One_Token_Entry and passes its token to the login exchange.
     * Only the activity and result are used.
     */
    private void startResultActivity(Activity activity, int code, String result, long time) {
        LogE.LogE("登录成功");
        LogE.LogE("一键登录成功返回");
        Api_version(activity, new Gson().fromJson(result.toString(), One_Token_Entry.class).getToken());
    }

    /**************************************
     * 功能:一键登录换取用户信息接口
     **************************************/
    public void Api_version(Activity activity, String token) {
        Map<String, String> params = new HashMap<>();
        final String key16 = Utils.getRandomValue();
        params.put("key16", key16);
        params.put("phoneChannelCode", Utils.getFlavor(activity));
        params.put("registerSource", "android");
        params.put("deviceCode", "" + Utils_CS.getDeviceId());
        params.put("token", token);
        OkhttpUtil.okHttpPost(API.passLogin, params, new CallBackUtil.CallBackString() {
            @Override
            public void onResponse(final String response) {
                LogE.LogCs("首页已检登录返回");
                Gson gson = new Gson();
                at_login_entry = gson.fromJson(response.toString(), AT_Login_Entry.class);
                // Profile fields are stored with commit, which writes synchronously. A null field
                // is stored as the text "null" because of the string concatenation.
                App.editor.putString("face", "" + at_login_entry.getData().getBaseInfo().getFace());
                App.editor.putString("phone", "" + at_login_entry.getData().getBaseInfo().getPhone());
                App.editor.putString("nickName", "" + at_login_entry.getData().getBaseInfo().getNickName());
                App.editor.putString("accessToken", "" + at_login_entry.getData().getBaseInfo().getAccessToken());
                App.editor.putString("idCard", "" + at_login_entry.getData().getBaseInfo().getIdCard());
                App.editor.putString("custName", "" + at_login_entry.getData().getBaseInfo().getCustName());
                App.editor.commit();
                Constant.isLogin = 1;
                Constant.Mian = 1;
                // Home_ShuaXin makes the next onResume or show of this tab rebuild the page
                // through reloadIfLoginChanged.
                Constant.Home_ShuaXin = true;
                Constant.registerSource = at_login_entry.getData().getBaseInfo().getRegisterSource();
                Constant.realCertify = at_login_entry.getData().getCertifyInfo().getRealCertify();
                // The auth page is closed and the SDK listeners are removed only on success.
                OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                OneKeyLoginManager.getInstance().finishAuthActivity();
                OneKeyLoginManager.getInstance().removeAllListener();
                Key_decrypt.Decrypt(key16);
            }

            // On error or failure the auth page is left open, its loading ended with a message,
            // and nothing is stored.
            @Override
            public void Errordata(String error) {
                OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                AT_Toast.AT_Toast(new Gson().fromJson(error, ErrorBean.class).getMsg());
            }

            @Override
            public void onFailure(Call call, final Exception e) {
                OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                AT_Toast.AT_Toast("网络异常，请稍后重试");
            }
        });
    }


    /**
     * No-argument callback type for setonItemClick.
     */
    public interface onItemClick {
        void onItemClick();
    }

    public void setonItemClick(AT_Home_Fragment.onItemClick onItemClickio) {
        this.onItemClick = onItemClickio;
    }

    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onResume() {
        super.onResume();
        ClassicsFooter.REFRESH_FOOTER_PULLUP = "";
        smartRefreshLayout.setEnableLoadmore(false);
        if (onlyone) {
            onlyone = false;

        } else if (!reloadIfLoginChanged()) {
            //活动入口显示
            if (Constant.LoanShow) {
                at_home_daichao_isshow.setVisibility(View.VISIBLE);
            } else {
                at_home_daichao_isshow.setVisibility(View.GONE);
            }


            if (U_Login.Initent_Login(getActivity())) {
                smartRefreshLayout.setEnableRefresh(true);
                at_home_sll.fullScroll(ScrollView.FOCUS_UP);
                // autoRefresh runs the OnRefreshListener, so both Api_refresh and Api_loanMarket
                // run on each normal resume of a signed-in user.
                smartRefreshLayout.autoRefresh();

            } else {

                smartRefreshLayout.setEnableRefresh(false);
                at_home_top_title.setText("最高可借额度(元)");
                at_home_top_money.setText("200,000");
                at_home_no_text.setVisibility(View.VISIBLE);
                at_home_yes_ll.setVisibility(View.GONE);
                at_home_btn.setVisibility(View.VISIBLE);
                at_home_btn1.setVisibility(View.VISIBLE);
                at_home_btn.setText("申请提现");
                at_home_btn.setTextColor(ContextCompat.getColor(getActivity(), R.color.c4083F1));
                dongdong();
                at_home_btn_tag.setVisibility(View.VISIBLE);
                at_home_btn_tag.setText("极速审批");
                at_home_title2_text1.setText("极速申请 快速放款");
                at_home_title2_text2.setText("立即查看您的额度");
                at_home_title2_text2.setTextSize(14);
                at_home_title2_btn.setVisibility(View.VISIBLE);
                at_home_title2_btn.setText("申请提现");
                at_home_title2_img.setVisibility(View.GONE);

            }

        }

    }

    /**
     * A sign-in, registration or sign-out set Home_ShuaXin: the tab reloads as on opening (the
     * reject list for a signed-in user, the logged-out placeholders otherwise) and clears it.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean reloadIfLoginChanged() {
        if (!Constant.Home_ShuaXin) {
            return false;
        }
        Constant.Home_ShuaXin = false;
        initAll();
        // initAll has just set onlyone so it can skip the resume that follows it. This resume is
        // already under way, so the flag is cleared to keep the next resume from being skipped.
        onlyone = false;
        return true;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        smartRefreshLayout.setEnableLoadmore(false);
        if (hidden == true) {
            Constant.Home_IsShow = false;
            LogE.LogCs("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA隐藏");


        } else {
            LogE.LogCs("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA展示" + title_clcer);
            Constant.Home_IsShow = true;
            reloadIfLoginChanged();
            if (at_home_sll.getScrollY() == 0) {
                isTop = true;
            }

            // Reset to 0 here and in lazyLoad whenever the tab becomes active.
            Constant.at_top = 0;

            if (title_clcer) {
                ImmersionBar.with(this).statusBarDarkFont(true).init();
            } else {
                ImmersionBar.with(this).statusBarDarkFont(false).init();
            }

        }


    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        Constant.at_top = 0;
    }


    String[] LOCATION_parames = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Set to true by the first non-null location. After that, map() no longer registers the
     * network listener.
     */
    public boolean address = false;
    /**
     * The network listener map() registers while no fix has arrived. The first fix or destroy
     * removes it.
     */
    LocationListener locationListener;

    /**
     * With permission granted, Constant.APP_GPS decides: true goes straight to the button action,
     * false gathers a location first. Without permission, only the first tap asks:
     * Constant.APP_ShouXin is set before the request, so later taps proceed without a location.
     */
    public void checkPerm1() {//gps
        //定位权限检测
        if (EasyPermissions.hasPermissions(getActivity(), LOCATION_parames)) {
            LogE.LogCs("已经获取到了权限");
            if (Constant.APP_GPS) {
                Bottoom1_Click();
            } else {
                map();
            }
        } else {
            LogE.LogCs("没有权限");
            if (Constant.APP_ShouXin) {//授信不提示
                Bottoom1_Click();
            } else {
                Constant.APP_ShouXin = true;
                // Requested through the activity, so the result is delivered to the host
                // activity's onRequestPermissionsResult rather than to this fragment.
                ActivityCompat.requestPermissions(getActivity(), LOCATION_parames, Int_DingWei);
            }
        }
    }


    public static final int Int_DingWei = 10002;

    /**
     * Needs the GPS provider enabled, otherwise the location dialog is shown. With it enabled,
     * map() also registers the network listener on the first try and then reads the last known GPS
     * fix. If that is null it reads the last known network fix. It does not run the button action
     * itself; a later tap does.
     */
    public void map() {//gps
        LocationManager locationManager = (LocationManager)
                App.getIntance().getSystemService(Context.LOCATION_SERVICE);//获取定位服务
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            LogE.LogCs("GPS 打开了");
            // Returns silently when neither location permission is held, which checkPerm1 has
            // already checked on its path.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // The network listener is registered once, until the first fix arrives: locationUpdates
            // sets address to true and removes it. Updates come at most every 1000 ms and 100 m.
            if (address == false && locationListener == null) {//监听的NETWORK_PROVIDER
                LogE.LogCs(" address " + address);

                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 100, locationListener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {//更新位置的时候（动态监听）
                        locationUpdates(location);
                    }

                    @Override
                    public void onStatusChanged(String s, int i, Bundle bundle) {
                    }

                    @Override
                    public void onProviderEnabled(String s) {
                    }

                    @Override
                    public void onProviderDisabled(String s) {
                    }
                });
            }
            // locationUpdates is called even when this is null, so one map() call with no GPS fix
            // and no network fix calls it twice. That raises add by 2 and reaches Api_version on
            // the second call.
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            locationUpdates(location);
            if (location == null) {
                LogE.LogCs("网络定位");
                locationUpdates(locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER));//获取最新位置
            }

        } else {
            DingWeiDialog();
            LogE.LogCs("GPS 没打开");
        }
    }

    /**
     * Count of null locations. It is never reset, so once it reaches 2 every later null location
     * also sends device info.
     */
    int add = 0;

    /**
     * Stores the fix as strings in Constant, which ends the APP_Latitude "0" check in onclick,
     * then sends device info. A null location shows a wait message and sends device info only from
     * the second null onward.
     */
    public void locationUpdates(Location location) {
        //获取经纬度集合
        if (location != null) {
            Constant.APP_Latitude = String.valueOf(location.getLatitude());
            Constant.APP_Longitude = String.valueOf(location.getLongitude());
            // Once a fix arrives, the network listener is removed and not registered again, and
            // device info is sent with the new coordinates.
            address = true;
            if (locationListener != null) {
                ((LocationManager) App.getIntance().getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
                locationListener = null;
            }
            LogE.LogCs("经度" + location.getLongitude());
            LogE.LogCs("纬度" + location.getLatitude());
            LogE.LogCs("精确度" + location.getAccuracy());
            Api_version();
        } else {
            LogE.LogCs("没有获取到GPS信息");
            AT_Toast.AT_Toast("获取定位中请稍后");
            add++;
            if (add >= 2) {
                Api_version();
            }

        }
    }

    /**************************************
     * 功能:请求启动页接口更新数据
     **************************************/
    public void Api_version() {
        Map<String, String> params = new HashMap<>();
        String key16 = Utils.getRandomValue();
        params.put("key16", key16);

        params.put("phoneType", Utils.getFlavor(getActivity()));
        params.put("versionCode", Utils.getVerName());
        params.put("deviceId", Utils_CS.getDeviceId());
        params.put("macAddress", Utils_CS.getMac());
        params.put("operater", Utils_CS.getNetworkOperatorName());
        params.put("manufacturer", Build.BRAND + "_" + Build.MODEL);
        params.put("resolution", Utils_CS.DPI());
        params.put("clientOs", "Android");
        params.put("clientOsVersion", Build.VERSION.RELEASE);
        params.put("ip", Constant.IP);
        params.put("bssid", Utils_CS.getWifiMacAddress());

        params.put("innerIp", IP.getClientIp(getActivity()));
        params.put("networkType", Utils_CS.isWifiOrGPRS(getActivity()));
        params.put("hasRoot", Utils_CS.isRoot());
        params.put("isEmulator", Utils_CS.MoNiQi(getActivity()));

        //位置信息
        params.put("latitude", Constant.APP_Latitude);
        params.put("longitude", Constant.APP_Longitude);
        params.put("batteryLevel", Constant.APP_DianLiang);
        params.put("httpRefer", SheBeiInfo.gethttpRefer());
        String ANdroidID = SheBeiInfo.getAndroidID();
        params.put("fdeviceValue", ANdroidID);
        // Constant.Next_api records whether Constant.IP was non-empty when this request was built.
        if (params.get("ip").equals("")) {
            Constant.Next_api = false;
        } else {
            Constant.Next_api = true;
        }
        OkhttpUtil.okHttpPost(API.version, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, final Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(final String response) {
                LogE.LogCs("首页再次请求启动页接口" + response.toString());


                Constant.APP_GPS = true;

            }

            @Override
            public void Errordata(String error) {
                DismissLoadDialog();


            }
        });
    }

    /*****************************************
     * 功能:切换资金渠道接口
     *****************************************/
    public void Api_changeMoneyChannel() {
        ShowLoadDialog();
        Map<String, String> params = new HashMap<>();
        String key16 = Utils.getRandomValue();
        params.put("key16", key16);
        OkhttpUtil.okHttpPost(API.changeMoneyChannel, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, final Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(final String response) {
                DismissLoadDialog();
                LogE.LogCs("切换资金渠道2.0" + response.toString());
                Gson gson = new Gson();
                at_matching_entry = gson.fromJson(response.toString(), AT_Matching_Entry.class);
                AT_Next_ChannelNo.Next(getActivity(), "" + at_matching_entry.getData().getNext(), "" + at_matching_entry.getData().getChannelNo());
            }

            @Override
            public void Errordata(String error) {
                DismissLoadDialog();
                if (Constant.Home_loanMarket) {
                    Intent intent = new Intent(getActivity(), AT_Home_Reject_Activity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

                } else {
                    Dialog_ShouXin();
                }


            }
        });
    }

    /*****************************************
     * 功能:手机实名接口
     *****************************************/
    public void Api_phone() {
        Map<String, String> params = new HashMap<>();
        String key16 = Utils.getRandomValue();
        params.put("key16", key16);
        OkhttpUtil.okHttpPost(API.phone, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, final Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(final String response) {
                LogE.LogCs("phone  " + response.toString());
                Gson gson = new Gson();
                at_xy_phone = gson.fromJson(response.toString(), AT_XY_Phone.class);

                if (at_xy_phone.getData().getNext().equals("phone")) {
                    if (at_xy_phone.getData().getPhone().getFlag().equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "" + at_xy_phone.getData().getPhone().getCallUrl());
                        bundle.putString("backUrl", "https://www.lender.example/otherpage/#/pages/index/jumpingPhone");
                        bundle.putString("title", "手机实名");
                        Intent intent = new Intent(getActivity(), AT_XY_Phone_Web_Activity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                    }
                }
            }

            @Override
            public void Errordata(String error) {
                DismissLoadDialog();
                Gson gson = new Gson();
                errorBean = gson.fromJson(error.toString(), ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });

    }

    AT_Matching_Entry at_matching_entry = new AT_Matching_Entry();
    AT_XY_Phone at_xy_phone = new AT_XY_Phone();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogE.LogCs("AAAAAAAAAA  " + requestCode + "          " + resultCode);
        if (requestCode == 10005 && resultCode == Activity.RESULT_OK) {
            Api_changeMoneyChannel();//跳转匹配接口
        }
    }
}

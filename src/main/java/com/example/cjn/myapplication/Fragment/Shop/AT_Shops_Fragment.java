/*
 * Drives a scrolling shop home screen. One homeMenu request fills the top banner, the horizontal
 * menu, a second banner and the city picker, while two paged shop requests fill two grids below.
 * Pull-to-refresh clears both grids and asks for localShopInfo page 1; once a localShopInfo
 * response reports isLast == 1, the otherShopInfo grid is shown and fed, so isLast, BenDi_page and
 * YiDi_page together decide which endpoint each load-more hits. userIp is shared by every request
 * and changes when a city is picked in the bottom dialog, which then triggers a refresh. The grid
 * adapters and the city dialog are created in dataall (called from lazyLoad), so it must have run
 * before list or homeMenu responses arrive, and two scroll listeners collapse the header and blend
 * its colour between banner slides.
 */
package com.example.cjn.myapplication.Fragment.Shop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.cjn.myapplication.Activity.AT_Web_Activity;
import com.example.cjn.myapplication.Activity.Shop.AT_Shop_FenLei_Activity;
import com.example.cjn.myapplication.Activity.Shop.AT_Shop_Item_Activity;
import com.example.cjn.myapplication.Activity.Shop.AT_SouSuo_Activity;
import com.example.cjn.myapplication.Adapter.AT_Bottom_Dialog_Adapter;
import com.example.cjn.myapplication.Adapter.AT_Home_FuJin_Adapter;
import com.example.cjn.myapplication.Adapter.AT_Home_YiDi_Adapter;
import com.example.cjn.myapplication.Adapter.AT_Shop_CaiDan_Adapter;
import com.example.cjn.myapplication.Base.BaseFragment;
import com.example.cjn.myapplication.Constant;
import com.example.cjn.myapplication.Entry.AT_Shop_List_Eentry;
import com.example.cjn.myapplication.Entry.AT_Shop_Top_Entry;
import com.example.cjn.myapplication.Entry.AT_Shop_Top_Entry2;
import com.example.cjn.myapplication.Entry.Beam_Xbanner;
import com.example.cjn.myapplication.OKHttpUtils.API;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.GlideRoundTransform;
import com.example.cjn.myapplication.Utils.LogE;
import com.example.cjn.myapplication.Utils.Utils;
import com.example.cjn.myapplication.View.BottomDialog;
import com.example.cjn.myapplication.View.HIndicators;
import com.example.cjn.myapplication.View.MaxHeightRecyclerView;
import com.example.cjn.myapplication.View.My_XBanner;
import com.example.cjn.myapplication.View.ScrillView.AnimationNestedScrollView;
import com.example.cjn.myapplication.View.ScrillView.CommonUtil;
import com.example.cjn.myapplication.View.ViewUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Many bound views come in pairs, such as at_shop_city and at_shop_city1 or at_shop_kf and
 * at_shop_kf1, because the scroll listener swaps between an expanded header set and a collapsed
 * one.
 */
public class AT_Shops_Fragment extends BaseFragment {

    @BindView(R.id.at_scroll)
    AnimationNestedScrollView at_scroll;
    @BindView(R.id.at_title)
    RelativeLayout at_title;
    @BindView(R.id.at_homebanner)
    My_XBanner at_homebanner;
    @BindView(R.id.at_title2)
    LinearLayout at_title2;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.at_shop_kf)
    ImageView at_shop_kf;
    @BindView(R.id.at_text)
    TextView at_text;
    @BindView(R.id.at_shop_sousuo)
    RelativeLayout at_shop_sousuo;
    @BindView(R.id.at_shop_color)
    RelativeLayout at_shop_color;
    @BindView(R.id.at_shop_title_color)
    RelativeLayout at_shop_title_color;
    @BindView(R.id.at_shop_city)
    TextView at_shop_city;
    @BindView(R.id.at_shop_city_img)
    ImageView at_shop_city_img;
    @BindView(R.id.at_shop_city_rel)
    RelativeLayout at_shop_city_rel;
    @BindView(R.id.at_home_caidan_recy)
    RecyclerView at_home_caidan_recy;
    @BindView(R.id.hIndicator)
    HIndicators hIndicator;
    @BindView(R.id.at_shop_banner2)
    XBanner at_shop_banner2;
    @BindView(R.id.at_home_fujin_recy)
    RecyclerView at_home_fujin_recy;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.at_shop_city1)
    TextView at_shop_city1;
    @BindView(R.id.at_shop_city_img1)
    ImageView at_shop_city_img1;
    @BindView(R.id.at_shop_city_rel1)
    RelativeLayout at_shop_city_rel1;
    @BindView(R.id.at_shop_sousuo1)
    RelativeLayout at_shop_sousuo1;
    @BindView(R.id.at_shop_kf1)
    ImageView at_shop_kf1;
    /**
     * Region picker built in dataall; its rows come from the homeMenu cityList through
     * ShowBtDialg, and any of the four city views in onclick shows it.
     */
    BottomDialog bottomDialog;
    AT_Bottom_Dialog_Adapter adapter;
    @BindView(R.id.at_title3)
    RelativeLayout at_title3;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.at_shop_qita_recy)
    RecyclerView at_shop_qita_recy;
    AT_Home_YiDi_Adapter at_home_yidi_shop_adapter;
    @BindView(R.id.at_shop_text1)
    TextView at_shop_text1;
    @BindView(R.id.at_shop_text2)
    TextView at_shop_text2;
    AT_Shop_CaiDan_Adapter at_home_caiDan_adapter;
    AT_Home_FuJin_Adapter at_home_fuJin_adapter;
    @BindView(R.id.at_shop_yinying)
    RelativeLayout at_shop_yinying;
    private float LL_SEARCH_MIN_WIDTH;
    /**
     * Screen width in pixels, set in initAllsc; it is the denominator that turns scroll distance
     * into the search box's width ratio.
     */
    private float LL_SEARCH_MAX_WIDTH;
    private float Img_width;
    private float ImgBig_width;
    /**
     * Layout params of at_shop_sousuo, fetched once and mutated on every scroll, so each width
     * change is applied by handing the same object back to setLayoutParams.
     */
    private ViewGroup.MarginLayoutParams searchLayoutParams;
    private ViewGroup.MarginLayoutParams ImgviewGropu;
    private ViewGroup.MarginLayoutParams textviewGropu;
    private float Img_hight;
    private float ImgBig_hight;
    private float shou_hild;

    /**
     * Public entry point that jumps the outer scroll view straight to its top.
     */
    public void To_Top() {
        at_scroll.fullScroll(ScrollView.FOCUS_UP);
    }

    /**
     * Starts the refresh header animation, which in turn calls the OnRefreshListener set in
     * initView and reloads both shop lists from page 1.
     */
    public void To_Refresh() {
        smartRefreshLayout.autoRefresh();
    }

    /**
     * No arguments are put in a Bundle; the fragment reads its starting region from Constant.IP in
     * initView.
     */
    public static AT_Shops_Fragment newInstance() {

        return new AT_Shops_Fragment();
    }

    /**
     * Image URLs for the top and second banners, appended in the same order as their carousel
     * lists, so a banner position indexes both the URL list and the carousel list.
     */
    List<Beam_Xbanner> imgesUrl = new ArrayList<>();
    List<Beam_Xbanner> imgesUrl2 = new ArrayList<>();
    /**
     * Becomes 1 once a localShopInfo response says its pages are exhausted; from then on load-more
     * asks for otherShopInfo pages. It is only overwritten by the next localShopInfo response, not
     * by onRefresh.
     */
    public int isLast = 0;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Light status bar icons over the coloured header while the page is at the top; the scroll
        // listener switches this as the header collapses.
        ImmersionBar.with(AT_Shops_Fragment.this).statusBarDarkFont(false).init();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        // Screen width in pixels, used later as the page width when the top banner's scroll offset
        // is turned into a page index and a colour blend fraction.
        Width = outSize.x;
        ViewUtils.heitht(getActivity(), at_shop_title_color);
        ViewUtils.topMaragin(getActivity(), at_title);
        ViewUtils.heitht(getActivity(), at_title2);
        ViewUtils.topMaragin(getActivity(), at_title3);
        // Must run before any scroll happens, because the scroll listener it registers relies on
        // the layout params and widths it captures.
        initAllsc();
        // Start with the default region from Constant; a city picked in the bottom dialog later
        // replaces it, and every request sends it as aip.
        userIp = Constant.IP;
        if (at_scroll.getScrollY() == 0) {
            isTop = true;
        }
        // Loads banners, menu and city list; the two shop lists are loaded by the refresh started
        // on the next line, so both requests run in parallel with the same userIp.
        Api_homeMenu();
        smartRefreshLayout.autoRefresh();//自动刷新
        // Material-style refresh header with the bezier wave drawn behind the spinner.
        MaterialHeader header = new MaterialHeader(getActivity()).setShowBezierWave(true);
        smartRefreshLayout.setRefreshHeader(header);
        // Pull-down or autoRefresh: restart both shop lists from scratch.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-enables load-more, which finishLoadmoreWithNoMoreData turns off once the
                // otherShopInfo list reaches its end.
                smartRefreshLayout.resetNoMoreData();
                at_shop_text1.setVisibility(View.GONE);
                at_shop_text2.setVisibility(View.GONE);
                // The otherShopInfo section stays hidden until a localShopInfo response reports
                // isLast == 1.
                at_shop_qita_recy.setVisibility(View.GONE);
                // Both lists and page counters are reset before the request because responses only
                // append with addAll; without this, refreshed shops would follow the old ones.
                entry_yidi_list.clear();
                YiDi_page = 1;
                entrylist.clear();
                BenDi_page = 1;
                Api_getCategory(userIp, BenDi_page);
                at_scroll.fullScroll(ScrollView.FOCUS_UP);
                LogE.LogE("下拉刷新");
            }
        });
        // Load-more picks the endpoint from isLast. Example: localShopInfo page 1 returns isLast
        // 0, so the next load-more asks localShopInfo page 2; if that returns 1, Api_getCategory
        // fetches otherShopInfo page 1 right away and the following load-more asks otherShopInfo
        // page 2.
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (isLast == 1) {
                    YiDi_page = YiDi_page + 1;
                    Api_otherShopInfo(userIp, YiDi_page);
                } else {
                    BenDi_page = BenDi_page + 1;
                    Api_getCategory(userIp, BenDi_page);
                }
                LogE.LogE("上拉加载更多");
            }
        });
    }

    /**
     * Captures sizes and layout params and installs the listener that collapses the header: as the
     * page scrolls down the search box narrows and fades, the solid bar at_title2 fades in, and
     * past a threshold the visible header icons and status bar font swap.
     */
    public void initAllsc() {
        // UNSPECIFIED specs ask each view for its natural size even though it has not been laid
        // out yet.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        at_shop_city_rel.measure(w, h);
        at_shop_kf.measure(w, h);
        at_at_shop_kfWidth = at_shop_kf.getMeasuredWidth();
        at_shop_sousuo.measure(w, h);

        Log.e("ShopFragment", "getWidth " + at_shop_sousuo.getWidth());
        Log.e("ShopFragment", "getMeasuredWidth " + at_shop_sousuo.getMeasuredWidth());
        Log.e("ShopFragment", "getMinimumWidth " + at_shop_sousuo.getMinimumWidth());
        Log.e("ShopFragment", "getVerticalScrollbarWidth " + at_shop_sousuo.getVerticalScrollbarWidth());

        searchLayoutParams = (ViewGroup.MarginLayoutParams) at_shop_sousuo.getLayoutParams();
        ImgviewGropu = (ViewGroup.MarginLayoutParams) img.getLayoutParams();
        textviewGropu = (ViewGroup.MarginLayoutParams) at_text.getLayoutParams();
        // Screen width bounds the shrink: with the factor of 3 used below, the search box reaches
        // zero width after scrolling one third of the screen.
        LL_SEARCH_MAX_WIDTH = CommonUtil.getScreenWidth(getActivity());
        LL_SEARCH_MIN_WIDTH = CommonUtil.dp2px(getActivity(), 0);
        Img_width = CommonUtil.dp2px(getActivity(), 20);
        ImgBig_width = CommonUtil.dp2px(getActivity(), 24);
        shou_hild = CommonUtil.dp2px(getActivity(), 70);
        Log.e("ShopFragment", "布局默认展开时的宽度 " + CommonUtil.dp2px(getActivity(), at_shop_sousuoWidth));
        at_scroll.setOnAnimationScrollListener(new AnimationNestedScrollView.OnAnimationScrollChangeListener() {
            @Override
            public void onScrollChanged(float y) {
                // The real search box width is read on the first scroll callback, after layout,
                // and kept; reading it later would pick up a width this listener has already
                // shrunk. Until then at_shop_sousuoWidth is 0, and the ratios below divide by it.
                if (!oneScroll) {
                    at_shop_sousuoWidth = at_shop_sousuo.getMeasuredWidth();
                    oneScroll = true;
                }
                // isTop is true only while the scroll offset is exactly 0.
                if (at_scroll.getScrollY() == 0) {
                    isTop = true;
                } else {
                    isTop = false;
                }
                Log.e("ShopFragment", "高度 " + y);
                // Width = stored width × (screen − 3y) / screen, with the stored width cut to int
                // first. Example: stored width 600, screen 1080, y = 100 gives everyScroll 780 and
                // width (600 / 1080) × 780 ≈ 433.
                float everyScroll = LL_SEARCH_MAX_WIDTH - 3 * y;

                int width = (int) ((((int) at_shop_sousuoWidth / LL_SEARCH_MAX_WIDTH) * everyScroll));

                searchLayoutParams.width = width;
                at_shop_sousuo.setLayoutParams(searchLayoutParams);

                Log.e("ShopFragment", "width  " + (int) ((((int) at_shop_sousuoWidth / LL_SEARCH_MAX_WIDTH) * everyScroll)));
                // Alpha falls linearly from 255 at y = 0 to 0 at y = stored width / 3. Example:
                // stored width 600 and y = 100 give (255 / 600) × 300 = 127.5, cast to 127 below;
                // y = 200 gives 0.
                float alpha = (255 / at_shop_sousuoWidth) * (at_shop_sousuoWidth - (3 * y));
                Log.e("ShopFragment", "alpha " + alpha);
                // Clamp to the 0–255 range a drawable alpha takes; mutate() gives each background
                // its own state, so the alpha change does not reach other views sharing the same
                // drawable.
                if (alpha > 255) {
                    at_shop_sousuo.getBackground().mutate().setAlpha(255);
                    img.setAlpha(255);
                    at_text.setTextColor(at_text.getTextColors().withAlpha(255));
                    at_title2.getBackground().mutate().setAlpha(0);
                } else if (alpha < 0) {
                    img.setAlpha(0);
                    at_shop_sousuo.getBackground().mutate().setAlpha(0);
                    at_text.setTextColor(at_text.getTextColors().withAlpha(0));
                    at_title2.getBackground().mutate().setAlpha(255);
                } else {
                    at_shop_sousuo.getBackground().mutate().setAlpha((int) alpha);
                    img.setAlpha((int) alpha);
                    at_text.setTextColor(at_text.getTextColors().withAlpha((int) alpha));
                    at_title2.setVisibility(View.VISIBLE);
                    at_title2.getBackground().mutate().setAlpha(255 - (int) alpha);
                }
                // Switch at alpha 30; with stored width 600 that means 600 − 3y > 70.6, roughly y
                // < 176. Above it the expanded header (at_shop_city, at_shop_kf) shows with light
                // status icons; below it the collapsed copies (at_shop_city1, at_shop_kf1, img1)
                // and at_shop_yinying show with dark status icons.
                if (alpha > 30) {
                    LogE.LogCs("AAAAAAA");
                    ImmersionBar.with(getActivity()).statusBarDarkFont(false).init();
                    at_shop_city_img.setVisibility(View.VISIBLE);
                    at_shop_city.setVisibility(View.VISIBLE);
                    at_shop_city1.setVisibility(View.INVISIBLE);
                    at_shop_city_img1.setVisibility(View.INVISIBLE);
                    at_shop_sousuo1.setVisibility(View.VISIBLE);
                    at_shop_kf1.setVisibility(View.INVISIBLE);
                    img1.setVisibility(View.INVISIBLE);
                    at_shop_kf.setVisibility(View.VISIBLE);
                    at_shop_yinying.setVisibility(View.GONE);
                } else {
                    LogE.LogCs("BBBBBBB");
                    ImmersionBar.with(getActivity()).statusBarDarkFont(true).init();
                    at_shop_city_img.setVisibility(View.INVISIBLE);
                    at_shop_city.setVisibility(View.INVISIBLE);
                    at_shop_city1.setVisibility(View.VISIBLE);
                    at_shop_city_img1.setVisibility(View.VISIBLE);
                    at_shop_sousuo1.setVisibility(View.INVISIBLE);
                    at_shop_yinying.setVisibility(View.VISIBLE);
                    at_shop_kf1.setVisibility(View.VISIBLE);
                    img1.setVisibility(View.VISIBLE);
                    at_shop_kf.setVisibility(View.INVISIBLE);

                }
            }
        });
    }

    public int Width = 0;
    /**
     * Natural width of at_shop_sousuo, set once by the first scroll callback and 0 until then.
     */
    float at_shop_sousuoWidth = 0;
    int at_at_shop_kfWidth = 0;
    /**
     * Guards that one-time width read.
     */
    boolean oneScroll = false;

    /**
     * Builds both shop grids and the region dialog. The adapters created here are the ones
     * Api_getCategory, Api_otherShopInfo and ShowBtDialg fill, so this must run before those
     * responses arrive.
     */
    public void dataall() {
        //附近商家
        at_home_fuJin_adapter = new AT_Home_FuJin_Adapter(getActivity());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // Nested scrolling is off so the outer scroll view scrolls the whole page together with
        // the grid.
        at_home_fujin_recy.setNestedScrollingEnabled(false);
        at_home_fujin_recy.setLayoutManager(gridLayoutManager);
        at_home_fujin_recy.setAdapter(at_home_fuJin_adapter);
        at_home_fuJin_adapter.setonItemClick(new AT_Home_FuJin_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                // Positions index entrylist directly because the adapter was handed that same
                // list; the size check ignores clicks while a refresh has emptied it.
                if (entrylist.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", "" + entrylist.get(position).getShopId());
                    bundle.putString("remarkUrl", "" + entrylist.get(position).getRemarkUrl());
                    Intent intent = new Intent(getActivity(), AT_Shop_Item_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                }
            }
        });
        //异地
        at_home_yidi_shop_adapter = new AT_Home_YiDi_Adapter(getActivity());
        // This grid cannot scroll vertically on its own; it moves with the outer scroll view.
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        at_shop_qita_recy.setNestedScrollingEnabled(false);
        at_shop_qita_recy.setLayoutManager(gridLayoutManager2);
        at_shop_qita_recy.setAdapter(at_home_yidi_shop_adapter);
        at_home_yidi_shop_adapter.setonItemClick(new AT_Home_YiDi_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                LogE.LogCs("首页异地Item点击  " + position);
                LogE.LogCs("首页异地实体类数据： " + shop_list_Yientry.toString());
                LogE.LogCs("首页异地List集合数据： " + entry_yidi_list.size());
                // Same rule as the first grid, applied to entry_yidi_list.
                if (entry_yidi_list.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", "" + entry_yidi_list.get(position).getShopId());
                    bundle.putString("remarkUrl", "" + entry_yidi_list.get(position).getRemarkUrl());
                    Intent intent = new Intent(getActivity(), AT_Shop_Item_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                }
            }
        });
        //弹出框展示
        View view = View.inflate(getActivity(), R.layout.btmdialog, null);
        // Dialog content: a title, a back button that dismisses, and a height-limited list of city
        // names.
        MaxHeightRecyclerView mBottomRv = view.findViewById(R.id.at_btm_dialog);
        TextView textView = view.findViewById(R.id.at_dia_text);
        textView.setText("选择地区");
        view.findViewById(R.id.at_dia_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        mBottomRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AT_Bottom_Dialog_Adapter(getActivity());
        mBottomRv.setAdapter(adapter);
        bottomDialog = new BottomDialog(getActivity());
        bottomDialog.setContentView(view);
        // Only the back button or picking a city closes it, not a touch outside.
        bottomDialog.setCanceledOnTouchOutside(false);
        adapter.setonItemClick(new AT_Bottom_Dialog_Adapter.onItemClick() {
            @SuppressLint("WrongConstant")
            @Override
            public void onItemClick(int pos) {
                LogE.LogE("点击事件");
                // The picked index is used for both cityList (for aip) and list_city (for the
                // label); ShowBtDialg builds list_city from cityList in the same order, so the two
                // stay aligned. userIp is set before autoRefresh so the refresh requests use the
                // new region.
                userIp = entry.getData().getHomeMenu().getCityList().get(pos).getAip();
                smartRefreshLayout.autoRefresh();//自动刷新
                at_shop_city.setText("" + list_city.get(pos).toString().trim());
                at_shop_city1.setText("" + list_city.get(pos).toString().trim());
                bottomDialog.dismiss();
            }
        });
    }

    /**
     * Page numbers of the localShopInfo and otherShopInfo lists; load-more increments the active
     * one and onRefresh resets both to 1.
     */
    int BenDi_page = 1;
    int YiDi_page = 1;

    //多张轮播图
    public void lunBo(AT_Shop_Top_Entry entry, AT_Shop_Top_Entry2 entry2) {
        // entry and entry2 are parsed separately from the same JSON, so these are two distinct
        // lists of the same slides: lunBoList stays in slide order, while reversedLunBoList is
        // reversed below and read when scrolling backwards.
        final List<AT_Shop_Top_Entry.DataBean.HomeMenuBean.FirstCarouselListBean> lunBoList = entry.getData().getHomeMenu().getFirstCarouselList();
        final List<AT_Shop_Top_Entry2.DataBean.HomeMenuBean.FirstCarouselListBean> reversedLunBoList = entry2.getData().getHomeMenu().getFirstCarouselList();
        // Each slide's backgroundColor must be three comma-separated integers such as 255,120,0; a
        // missing part or non-numeric text makes the indexing or parseInt throw.
        for (int i = 0; i < entry.getData().getHomeMenu().getFirstCarouselList().size(); i++) {
            Beam_Xbanner beam_xbanner = new Beam_Xbanner();
            beam_xbanner.setUrl("" + entry.getData().getHomeMenu().getFirstCarouselList().get(i).getImageUrl());
            imgesUrl.add(beam_xbanner);
            String backgroundColor = entry.getData().getHomeMenu().getFirstCarouselList().get(i).getBackgroundColor();
            String[] arr = backgroundColor.split(",");
            lunBoList.get(i).getRgb().setR(Integer.parseInt(arr[0]));
            lunBoList.get(i).getRgb().setG(Integer.parseInt(arr[1]));
            lunBoList.get(i).getRgb().setB(Integer.parseInt(arr[2]));
            reversedLunBoList.get(i).getRgb().setR(Integer.parseInt(arr[0]));
            reversedLunBoList.get(i).getRgb().setG(Integer.parseInt(arr[1]));
            reversedLunBoList.get(i).getRgb().setB(Integer.parseInt(arr[2]));
            // The header starts in the first slide's colour.
            if (i == 0) {
                at_shop_color.setBackgroundColor(Color.rgb(Integer.parseInt(arr[0]), Integer.parseInt(arr[1]), Integer.parseInt(arr[2])));
                at_shop_title_color.setBackgroundColor(Color.rgb(Integer.parseInt(arr[0]), Integer.parseInt(arr[1]), Integer.parseInt(arr[2])));
            }
        }
        // After reversing, reversedLunBoList[k] holds slide n − 1 − k; with n = 3 that is slides
        // 2, 1, 0.
        Collections.reverse(reversedLunBoList);
        //banner滑动处理
        final AT_Shop_Top_Entry.DataBean.HomeMenuBean.FirstCarouselListBean.RGB curCloirs = new AT_Shop_Top_Entry.DataBean.HomeMenuBean.FirstCarouselListBean.RGB();//当前颜色
        // Scratch colours for the current slide and the one being scrolled towards, overwritten on
        // every scroll callback.
        final AT_Shop_Top_Entry.DataBean.HomeMenuBean.FirstCarouselListBean.RGB NextCloirs = new AT_Shop_Top_Entry.DataBean.HomeMenuBean.FirstCarouselListBean.RGB();
        at_homebanner.setOnAnimationScrollListener(new My_XBanner.OnAnimationScrollChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onScrollChanged(float y) {
                // Example with Width 1080 and y = 1350: v = 1.25, p = 1 page passed, v2 = 270 px
                // into the next page. A negative y means scrolling back past slide 0.
                float v = y / Width;//滑动百分比,滑到最开始的图，还有继续滑动的百分比
                int p = (int) (Math.abs(y) / Width);//已滑过的整页数
                int v2 = (int) (Math.abs(y) % Width);//distance y进入下一张图的距离
                // Only the i equal to p mod n does anything, so each callback picks one colour
                // pair.
                for (int i = 0; i < lunBoList.size(); i++) {
                    if (Math.abs(p) % lunBoList.size() == i) {
                        // Last slide going forward wraps to slide 0; going backward, reversed[n −
                        // 2] to reversed[n − 1] is slide 1 to slide 0.
                        if (i == lunBoList.size() - 1) {
                            if (v < 0) {
                                curCloirs.setR(reversedLunBoList.get(i - 1).getRgb().getR());
                                curCloirs.setB(reversedLunBoList.get(i - 1).getRgb().getB());
                                curCloirs.setG(reversedLunBoList.get(i - 1).getRgb().getG());
                                NextCloirs.setR(reversedLunBoList.get(reversedLunBoList.size() - 1).getRgb().getR());
                                NextCloirs.setB(reversedLunBoList.get(reversedLunBoList.size() - 1).getRgb().getB());
                                NextCloirs.setG(reversedLunBoList.get(reversedLunBoList.size() - 1).getRgb().getG());
                            } else {
                                curCloirs.setR(lunBoList.get(i).getRgb().getR());
                                curCloirs.setB(lunBoList.get(i).getRgb().getB());
                                curCloirs.setG(lunBoList.get(i).getRgb().getG());
                                NextCloirs.setR(lunBoList.get(0).getRgb().getR());
                                NextCloirs.setB(lunBoList.get(0).getRgb().getB());
                                NextCloirs.setG(lunBoList.get(0).getRgb().getG());
                            }
                        } else if (v < 0) {
                            // Backwards from slide 0, reversed[n-1] is slide 0 and reversed[0] is slide n-1.
                            // So the header moves from the first slide's colour toward the last
                            // one. For other i, reversed[i-1] to reversed[i] means slide n-i to slide n-1-i.
                            // With n = 3 and p = 1 that is slide 2 to slide 1.
                            if (i == 0) {
                                curCloirs.setR(reversedLunBoList.get(reversedLunBoList.size() - 1).getRgb().getR());
                                curCloirs.setB(reversedLunBoList.get(reversedLunBoList.size() - 1).getRgb().getB());
                                curCloirs.setG(reversedLunBoList.get(reversedLunBoList.size() - 1).getRgb().getG());
                                NextCloirs.setR(reversedLunBoList.get(i).getRgb().getR());
                                NextCloirs.setB(reversedLunBoList.get(i).getRgb().getB());
                                NextCloirs.setG(reversedLunBoList.get(i).getRgb().getG());
                            } else {
                                curCloirs.setR(reversedLunBoList.get(i - 1).getRgb().getR());
                                curCloirs.setB(reversedLunBoList.get(i - 1).getRgb().getB());
                                curCloirs.setG(reversedLunBoList.get(i - 1).getRgb().getG());
                                NextCloirs.setR(reversedLunBoList.get(i).getRgb().getR());
                                NextCloirs.setB(reversedLunBoList.get(i).getRgb().getB());
                                NextCloirs.setG(reversedLunBoList.get(i).getRgb().getG());
                            }
                        } else {
                            // Forward from slide i to slide i + 1; i < n − 1 in this branch, so i
                            // + 1 stays in range.
                            curCloirs.setR(lunBoList.get(i).getRgb().getR());
                            curCloirs.setB(lunBoList.get(i).getRgb().getB());
                            curCloirs.setG(lunBoList.get(i).getRgb().getG());
                            NextCloirs.setR(lunBoList.get(i + 1).getRgb().getR());
                            NextCloirs.setB(lunBoList.get(i + 1).getRgb().getB());
                            NextCloirs.setG(lunBoList.get(i + 1).getRgb().getG());
                        }
                        // Blend by the fraction v2 / Width with integer maths. Example: current
                        // red 200, next red 100, Width 1080, v2 540 gives 200 + (−100 × 540) /
                        // 1080 = 150.
                        int r = NextCloirs.getR() - curCloirs.getR();
                        int g = NextCloirs.getG() - curCloirs.getG();
                        int b = NextCloirs.getB() - curCloirs.getB();
                        // Both directions use the same formula; direction only mattered for
                        // choosing the colour pair above, and the same colour goes to both header
                        // backgrounds.
                        if (v < 0) {//左滑
                            at_shop_color.setBackgroundColor(Color.rgb(curCloirs.getR() + ((r) * v2) / Width, curCloirs.getG() + ((g) * v2) / Width, curCloirs.getB() + ((b) * v2) / Width));
                            at_shop_title_color.setBackgroundColor(Color.rgb(curCloirs.getR() + ((r) * v2) / Width, curCloirs.getG() + ((g) * v2) / Width, curCloirs.getB() + ((b) * v2) / Width));
                        } else {//右滑
                            at_shop_color.setBackgroundColor(Color.rgb(curCloirs.getR() + ((r) * v2) / Width, curCloirs.getG() + ((g) * v2) / Width, curCloirs.getB() + ((b) * v2) / Width));
                            at_shop_title_color.setBackgroundColor(Color.rgb(curCloirs.getR() + ((r) * v2) / Width, curCloirs.getG() + ((g) * v2) / Width, curCloirs.getB() + ((b) * v2) / Width));
                        }
                    }
                }
            }
        });
        // Item layout and data for the top banner; autoplay only when there is more than one
        // image.
        at_homebanner.setBannerData(R.layout.at_home_lunbo, imgesUrl);
        at_homebanner.setAutoPlayAble(imgesUrl.size() > 1);
        at_homebanner.loadImage(new My_XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(My_XBanner banner, Object model, View view, int position) {
                ImageView imageView = view.findViewById(R.id.at_home_lunbo);
                // Centre crop, then GlideRoundTransform with 6 as its second argument.
                Glide.with(getActivity()).load(imgesUrl.get(position).getUrl()).centerCrop().transform(new CenterCrop(), new GlideRoundTransform(mActivity, 6)).into(imageView);
            }
        });
        at_homebanner.setPageTransformer(Transformer.Default);
        // position indexes getFirstCarouselList directly, matching imgesUrl since both follow the
        // same order. Type 1 with a shopId opens the shop page, type 2 opens the web page with url
        // and title, type 3 passes url to downloadByBrowser; other types do nothing.
        at_homebanner.setOnItemClickListener(new My_XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(My_XBanner banner, Object model, View view, int position) {
                //店铺
                if (entry.getData().getHomeMenu().getFirstCarouselList().get(position).getType() == 1 && entry.getData().getHomeMenu().getFirstCarouselList().get(position).getShopId() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("shopId", "" + entry.getData().getHomeMenu().getFirstCarouselList().get(position).getShopId());
                        bundle.putString("remarkUrl", "" + entry.getData().getHomeMenu().getFirstCarouselList().get(position).getRemarkUrl());
                        Intent intent = new Intent(getActivity(), AT_Shop_Item_Activity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);//右进左出

                }
                //链接
                if (entry.getData().getHomeMenu().getFirstCarouselList().get(position).getType() == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "" + entry.getData().getHomeMenu().getFirstCarouselList().get(position).getUrl());
                    bundle.putString("title", "" + entry.getData().getHomeMenu().getFirstCarouselList().get(position).getTitle());
                    Intent intent = new Intent(getActivity(), AT_Web_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);//右进左出
                }
                //下载
                if (entry.getData().getHomeMenu().getFirstCarouselList().get(position).getType() == 3) {
                    AT_Shops_Fragment.this.downloadByBrowser("" + entry.getData().getHomeMenu().getFirstCarouselList().get(position).getUrl());
                }
            }
        });

    }

    //中部菜单
    public void caidan(AT_Shop_Top_Entry entry) {
        //横向显示
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        // Horizontal strip of systemMenuList entries; each click opens the category screen with
        // the userIp current at click time plus that entry's menuId and name.
        at_home_caidan_recy.setLayoutManager(linearLayoutManager);
        at_home_caiDan_adapter = new AT_Shop_CaiDan_Adapter(getActivity());
        at_home_caidan_recy.setAdapter(at_home_caiDan_adapter);
        at_home_caiDan_adapter.setmList(entry.getData().getHomeMenu().getSystemMenuList());
        at_home_caiDan_adapter.setonItemClick(new AT_Shop_CaiDan_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {

                AT_Shop_FenLei_Activity.newInstance(getActivity(), userIp, "" + entry.getData().getHomeMenu().getSystemMenuList().get(position).getMenuId(), "" + entry.getData().getHomeMenu().getSystemMenuList().get(position).getName());
            }
        });
        // The indicator is bound only when there are more than five entries; with five or fewer it
        // stays hidden.
        if (entry.getData().getHomeMenu().getSystemMenuList().size() > 5) {
            hIndicator.setVisibility(View.VISIBLE);
            hIndicator.bindRecyclerView(at_home_caidan_recy);
        } else {
            hIndicator.setVisibility(View.GONE);
        }
    }

    //第二张轮播图
    public void lunBo2(AT_Shop_Top_Entry entry) {
        // Second banner: same type 1/2/3 click rules as the top banner, applied to
        // secCarouselList, without colour blending or an autoplay setting.
        for (int i = 0; i < entry.getData().getHomeMenu().getSecCarouselList().size(); i++) {
            Beam_Xbanner beam_xbanner = new Beam_Xbanner();
            beam_xbanner.setUrl("" + entry.getData().getHomeMenu().getSecCarouselList().get(i).getImageUrl());
            imgesUrl2.add(beam_xbanner);
        }
        // An empty secCarouselList hides the banner entirely.
        if (imgesUrl2.size() > 0) {
            at_shop_banner2.setVisibility(View.VISIBLE);
        } else {
            at_shop_banner2.setVisibility(View.GONE);
        }
        at_shop_banner2.setBannerData(R.layout.at_shop_lunbo2, imgesUrl2);
        at_shop_banner2.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = view.findViewById(R.id.at_shop_lunbo2);
                Glide.with(getActivity()).load(imgesUrl2.get(position).getUrl()).transform(new CenterCrop(), new GlideRoundTransform(mActivity, 6)).into(imageView);
            }
        });
        at_shop_banner2.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                //店铺
                if (entry.getData().getHomeMenu().getSecCarouselList().get(position).getType() == 1 && entry.getData().getHomeMenu().getSecCarouselList().get(position).getShopId() != null) {

                        Bundle bundle = new Bundle();
                        bundle.putString("shopId", "" + entry.getData().getHomeMenu().getSecCarouselList().get(position).getShopId());
                        bundle.putString("remarkUrl", "" + entry.getData().getHomeMenu().getSecCarouselList().get(position).getRemarkUrl());
                        Intent intent = new Intent(getActivity(), AT_Shop_Item_Activity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);//右进左出

                }
                //链接
                if (entry.getData().getHomeMenu().getSecCarouselList().get(position).getType() == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "" + entry.getData().getHomeMenu().getSecCarouselList().get(position).getUrl());
                    bundle.putString("title", "" + entry.getData().getHomeMenu().getSecCarouselList().get(position).getTitle());
                    Intent intent = new Intent(getActivity(), AT_Web_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);//右进左出
                }
                //下载
                if (entry.getData().getHomeMenu().getSecCarouselList().get(position).getType() == 3) {
                    AT_Shops_Fragment.this.downloadByBrowser("" + entry.getData().getHomeMenu().getSecCarouselList().get(position).getUrl());
                }
            }
        });
    }

    List<String> list_city = new ArrayList<>();

    /**
     * Refills the city name list from cityList and hands it to the dialog adapter together with
     * the city label currently shown; it relies on the adapter created in dataall.
     */
    public void ShowBtDialg(AT_Shop_Top_Entry entry) {
        list_city.clear();
        for (int i = 0; i < entry.getData().getHomeMenu().getCityList().size(); i++) {
            list_city.add(entry.getData().getHomeMenu().getCityList().get(i).getCity());
        }
        adapter.setmList(list_city, at_shop_city.getText().toString().trim());
    }

    /**
     * Region sent as aip in every request; starts from Constant.IP and changes on a city pick.
     */
    String userIp = "";
    /**
     * Last parsed otherShopInfo and localShopInfo responses plus the accumulated rows of each
     * grid; the adapters are handed these same lists.
     */
    AT_Shop_List_Eentry shop_list_Yientry = new AT_Shop_List_Eentry();
    List<AT_Shop_List_Eentry.DataBean.LocalShopInfoBean.OtherShopsVOListBean> entry_yidi_list = new ArrayList<>();
    AT_Shop_List_Eentry shop_list_entry = new AT_Shop_List_Eentry();
    List<AT_Shop_List_Eentry.DataBean.LocalShopInfoBean.OtherShopsVOListBean> entrylist = new ArrayList<>();
    /**
     * Last homeMenu response; the city dialog reads cityList from this field on each pick.
     */
    public AT_Shop_Top_Entry entry = new AT_Shop_Top_Entry();
    /**
     * Second parse of the same response, so lunBo can reverse its carousel list without touching
     * entry.
     */
    public AT_Shop_Top_Entry2 entry2 = new AT_Shop_Top_Entry2();


    /**
     * lazyLoad sets onlyone, so the first resume after it is skipped; later resumes reload the
     * lists once when Constant.shop_SuaXin is 1, and resetting it to −1 stops the reload from
     * repeating.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (onlyone) {
            onlyone = false;
            LogE.LogE("shop----NOonResume");
        } else {
            LogE.LogE("shop----onResume" + Constant.shop_tpye);
            // Set by the payment result page: reload the shop lists once.
            if (Constant.shop_SuaXin == 1) {
                Constant.shop_SuaXin = -1;
                smartRefreshLayout.autoRefresh();
            }
        }
    }

    /**
     * Public flag, true only while the outer scroll view is at offset 0; kept current by initView,
     * the scroll listener and onHiddenChanged.
     */
    public boolean isTop = false;

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        // Sets shared flags in Constant, arms onlyone for the next onResume, then builds the grids
        // and dialog.
        Constant.at_top = 1;
        Constant.at_shop_list = true;
        LogE.LogCs("shop_lazyLoad" + "   " + Constant.at_shop_list);
        onlyone = true;
        dataall();
    }

    public boolean onlyone = false;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible, isTop is only ever set to true here, and light status bar icons are
        // restored regardless of how far the page is scrolled.
        if (!hidden) {
            if (at_scroll.getScrollY() == 0) {
                isTop = true;
            }
            Constant.at_top = 1;
            LogE.LogCs("shop_onHiddenChanged");
            ImmersionBar.with(this).statusBarDarkFont(false).init();
        }
    }

    /**
     * Expanded and collapsed headers each have their own city, search and kf views, so several ids
     * map to one of three actions: gzh_dialog, the city dialog, or the search screen with the
     * current userIp.
     */
    @OnClick({R.id.at_shop_city, R.id.at_shop_sousuo, R.id.at_shop_kf, R.id.at_title2, R.id.at_shop_city1, R.id.img1, R.id.at_shop_kf1, R.id.at_shop_city_rel1,
            R.id.at_shop_city_rel, R.id.at_shop_sousuo1, R.id.at_shop_rr})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_shop_rr:
            case R.id.at_shop_kf1:
            case R.id.at_shop_kf://公众号弹窗
                gzh_dialog.show();
                break;
            case R.id.at_shop_city_rel:
            case R.id.at_shop_city_rel1:
            case R.id.at_shop_city:
            case R.id.at_shop_city1:
                bottomDialog.show();
                break;
            case R.id.at_shop_sousuo:
            case R.id.at_shop_sousuo1:
            case R.id.img1:
                //搜索页
                AT_SouSuo_Activity.newInstance(getActivity(), userIp);
                break;
        }
    }

    //首页异地接口
    public void Api_otherShopInfo(String aip, int page) {
        // Posts key16 (a fresh value from Utils.getRandomValue), aip and page to otherShopInfo.
        // Every outcome calls both finishRefresh and finishLoadmore because this runs either from
        // load-more or straight after a localShopInfo response during a refresh.
        Map<String, String> map = new HashMap<String, String>();
        map.put("key16", Utils.getRandomValue());
        map.put("aip", "" + aip);
        map.put("page", "" + page);
        OkhttpUtil.okHttpPost(API.otherShopInfo, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                LogE.LogCs("首页异地数据" + response);
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                Gson gson = new Gson();
                shop_list_Yientry = gson.fromJson(response.toString(), AT_Shop_List_Eentry.class);

                // Rows are appended, so pages accumulate until onRefresh clears the list; the
                // adapter is handed the whole list each time.
                entry_yidi_list.addAll(shop_list_Yientry.getData().getLocalShopInfo().getOtherShopsVOList());
                at_home_yidi_shop_adapter.setmList(entry_yidi_list);
                // isLast == 1 shows the end text and stops further load-more until onRefresh calls
                // resetNoMoreData.
                if (shop_list_Yientry.getData().getLocalShopInfo().getIsLast() == 1) {//已经到底部
                    at_shop_text2.setVisibility(View.VISIBLE);
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();//没有更多数据
                } else {
                    at_shop_text2.setVisibility(View.GONE);
                }
            }

            @Override
            public void Errordata(String msg) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
            }
        });
    }

    //首页本地店铺接口
    public void Api_getCategory(String aip, int page) {
        // Same request shape against localShopInfo, with the same finish calls on every outcome.
        Map<String, String> map = new HashMap<String, String>();
        map.put("key16", Utils.getRandomValue());
        map.put("aip", "" + aip);
        map.put("page", "" + page);
        OkhttpUtil.okHttpPost(API.localShopInfo, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                LogE.LogCs("首页本地数据" + " " + response);
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                Gson gson = new Gson();
                shop_list_entry = gson.fromJson(response.toString(), AT_Shop_List_Eentry.class);
                entrylist.addAll(shop_list_entry.getData().getLocalShopInfo().getOtherShopsVOList());
                at_home_fuJin_adapter.setmList(entrylist);
                // Stored for onLoadmore; 1 switches later load-mores to otherShopInfo.
                isLast = shop_list_entry.getData().getLocalShopInfo().getIsLast();//判断本地店铺是否请求完毕
                if (isLast == 1) {
                    at_shop_text1.setVisibility(View.VISIBLE);
                    at_shop_qita_recy.setVisibility(View.VISIBLE);
                    // Chains straight to the current otherShopInfo page so the second grid fills
                    // as soon as the first runs out; right after a refresh YiDi_page is 1.
                    Api_otherShopInfo(userIp, YiDi_page);
                } else {
                    at_shop_text1.setVisibility(View.GONE);
                    at_shop_qita_recy.setVisibility(View.GONE);
                }
            }

            @Override
            public void Errordata(String msg) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
            }
        });
    }

    //首页接口
    public void Api_homeMenu() {
        // Posts key16 and aip to homeMenu. onFailure does nothing and Errordata only logs, so the
        // banners, menu and city list keep whatever they showed before.
        Map<String, String> map = new HashMap<String, String>();
        map.put("key16", Utils.getRandomValue());
        map.put("aip", "" + userIp);
        LogE.LogE("IP地址为： " + userIp);
        OkhttpUtil.okHttpPost(API.homeMenu, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                LogE.LogCs("首页请求  " + response);
                Gson gson = new Gson();
                // Parsing twice gives entry and entry2 separate object trees holding the same
                // data.
                entry = gson.fromJson(response.toString(), AT_Shop_Top_Entry.class);
                entry2 = gson.fromJson(response.toString(), AT_Shop_Top_Entry2.class);
                //更新ui
                at_shop_city.setText("" + entry.getData().getHomeMenu().getGetCity());  //设置顶部城市
                at_shop_city1.setText("" + entry.getData().getHomeMenu().getGetCity());  //设置顶部城市
                // These calls all use the entry just assigned, so the dialog's click handler and
                // the banners read the same response.
                lunBo(entry, entry2);//展示轮播图
                caidan(entry);//菜单
                lunBo2(entry);
                ShowBtDialg(entry);
            }

            @Override
            public void Errordata(String msg) {
                LogE.LogE("请求失败: " + msg);
            }
        });

    }

    /**
     * Supplies fragment_shop as this fragment's layout.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_shop;
    }


    /**
     * Only logs after the base class handles the pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        LogE.LogCs("Shop_Fragment--onPause");
    }
}

/*
 * Shows one status tab of the order list with pull-to-refresh and paged load-more, and opens an
 * order's records or stores when an item is tapped. Refresh clears list, resets page to 1 and the
 * no-more-data state, then calls Api_getOrderInfo. Load-more raises page by one and calls it
 * again. Each response appends its page to list and sends the whole list to the adapter again.
 * Item taps go through Api_getOrderDetails, which fetches the order and starts one of two
 * activities depending on the tap type.
 */
package com.example.cjn.myapplication.Fragment.Order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.cjn.myapplication.Activity.Order.AT_Order_JiLu_Activity;
import com.example.cjn.myapplication.Activity.Order.AT_Order_MenDian_Activity;
import com.example.cjn.myapplication.Adapter.AT_Order_Adapter;
import com.example.cjn.myapplication.Base.BaseFragment;
import com.example.cjn.myapplication.Entry.AT_Order_Entry;
import com.example.cjn.myapplication.Entry.AT_Order_XiangQing_Entry;
import com.example.cjn.myapplication.OKHttpUtils.API;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.ErrorBean;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.AT_Toast;
import com.example.cjn.myapplication.Utils.Utils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 订单列表的一页：status "" 全部，"00" 可使用，"11" 已使用。每次切到本页刷新；
 * 订单的使用记录、适用门店取自订单详情 getOrderDetails
 */
public class AT_Order_Fragment extends BaseFragment {

    @BindView(R.id.srl_fresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.at_order_recy)
    RecyclerView at_order_recy;
    @BindView(R.id.at_order_nolist)
    View at_order_nolist;

    /**
     * Filled from the "status" argument in initView and sent unchanged with every list request.
     */
    public String status = "";
    /**
     * The 1-based page of the last list request: reset to 1 on refresh and raised by one on each
     * load-more.
     */
    int page = 1;
    AT_Order_Adapter adapter;
    /**
     * Accumulates every page loaded since the last refresh; item positions reported by the adapter
     * index into it.
     */
    List<AT_Order_Entry.DataBean.OrderInfoBean.OrderListBean> list = new ArrayList<>();
    /**
     * Holds the error body last parsed by either request's Errordata and is replaced on each
     * error.
     */
    ErrorBean errorBean = new ErrorBean();

    public static Fragment newInstance(String status) {
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        AT_Order_Fragment fragment = new AT_Order_Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.at_order_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        status = getArguments().getString("status");
        adapter = new AT_Order_Adapter(getActivity());
        at_order_recy.setLayoutManager(new LinearLayoutManager(getActivity()));
        at_order_recy.setAdapter(adapter);
        adapter.setonItemClick(new AT_Order_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position, int type) {
                // type comes from the adapter and is passed straight on; Api_getOrderDetails opens
                // the usage records for 1 and the stores for any other value.
                Api_getOrderDetails(list.get(position).getOrderId(), type);
            }
        });
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(true));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // resetNoMoreData turns load-more back on after an earlier last page. Clearing
                // list before the request means the response fills an empty list starting from
                // page 1.
                smartRefreshLayout.resetNoMoreData();
                list.clear();
                page = 1;
                Api_getOrderInfo();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Example: after a refresh page is 1, and two load-mores request pages 2 and 3,
                // each response appending to list.
                page = page + 1;
                Api_getOrderInfo();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // autoRefresh plays the header animation and fires the onRefresh listener set in initView,
        // so every visit reloads from page 1.
        smartRefreshLayout.autoRefresh();
    }

    //订单列表
    public void Api_getOrderInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("status", "" + status);
        map.put("page", "" + page);
        // All three callbacks stop both the refresh and the load-more indicator, because this one
        // method serves both gestures.
        OkhttpUtil.okHttpPost(API.getOrderInfo, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
            }

            @Override
            public void onResponse(String response) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                AT_Order_Entry entry = new Gson().fromJson(response, AT_Order_Entry.class);
                // The page's orders are appended, then the whole accumulated list goes to the
                // adapter again.
                list.addAll(entry.getData().getOrderInfo().getOrderList());
                adapter.setmList(list);
                // The empty view shows only when no order at all has been loaded, not when just
                // the latest page came back empty.
                at_order_nolist.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                // isLast == 1 marks the final page; load-more then stays off until the next
                // refresh calls resetNoMoreData.
                if (entry.getData().getOrderInfo().getIsLast() == 1) {
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();
                }
            }

            @Override
            public void Errordata(String msg) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                // On an error body, the empty view reflects what was already loaded, and the
                // server's msg is shown as a toast.
                at_order_nolist.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                errorBean = new Gson().fromJson(msg, ErrorBean.class);
                AT_Toast.AT_Toast(errorBean.getMsg() + "");
            }
        });
    }

    //订单详情：type 1 使用记录，2 适用门店
    public void Api_getOrderDetails(String orderId, final int type) {
        // The loading dialog is dismissed on each of the three callback paths below.
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("orderId", "" + orderId);
        OkhttpUtil.okHttpPost(API.getOrderDetails, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                AT_Order_XiangQing_Entry entry = new Gson().fromJson(response, AT_Order_XiangQing_Entry.class);
                // type 1 passes the order's sell-record list to AT_Order_JiLu_Activity; any other
                // type passes the store list to AT_Order_MenDian_Activity.
                if (type == 1) {
                    AT_Order_JiLu_Activity.newInstance(getActivity(), entry.getData().getOrderDetailsVO().getOrderSellRecordVOList());
                } else {
                    AT_Order_MenDian_Activity.newInstance(getActivity(), entry.getData().getOrderDetailsVO().getStoreVOList());
                }
                // overridePendingTransition applies to the activity start or finish just made, so
                // it must stay directly after the call above.
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }

            @Override
            public void Errordata(String msg) {
                DismissLoadDialog();
                errorBean = new Gson().fromJson(msg, ErrorBean.class);
                AT_Toast.AT_Toast(errorBean.getMsg() + "");
            }
        });
    }
}

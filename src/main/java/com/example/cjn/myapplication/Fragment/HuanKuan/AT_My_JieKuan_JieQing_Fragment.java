/*
 * Shows the borrower's settled loans as a pull-to-refresh list, with an empty-state view in its
 * place when there are none. It asks the same cash-list endpoint as the repaying list but reads
 * only the settled-loan part of the answer, and gives that list straight to the adapter. The
 * parsed answer is kept in a field, and a tapped row's position is used to index its settled-loan
 * list, so taps always refer to the answer last shown. initView sends the request before initall
 * builds the adapter the callbacks use.
 */
package com.example.cjn.myapplication.Fragment.HuanKuan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.example.cjn.myapplication.Activity.HuanKuan.AT_My_JieKuan_XiangQing_Activity;
import com.example.cjn.myapplication.Adapter.HuanKuan.AT_My_JieKuan_YiJieQing_Adapter;
import com.example.cjn.myapplication.Base.BaseFragment;
import com.example.cjn.myapplication.Entry.AT_MY_JieKuan_Entry;
import com.example.cjn.myapplication.OKHttpUtils.API;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.LogE;
import com.example.cjn.myapplication.Utils.Utils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

import okhttp3.Call;

//已结清
public class AT_My_JieKuan_JieQing_Fragment extends BaseFragment {

    @BindView(R.id.at_my_jiekuan_huankuan_recy)
    RecyclerView at_my_jiekuan_huankuan_recy;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout smartRefreshLayout;   //刷新

    /**
     * Exactly one of at_jiekuan_list and at_my_nolist is left visible by each callback that
     * finishes.
     */
    @BindView(R.id.at_jiekuan_list)
    RelativeLayout at_jiekuan_list;
    @BindView(R.id.at_my_nolist)
    LinearLayout at_my_nolist;


    /**
     * Created in initall; stays null until then.
     */
    AT_My_JieKuan_YiJieQing_Adapter adapter;

    /**
     * Replaced by each parsed answer; taps read their row from its settled-loan list.
     */
    AT_MY_JieKuan_Entry at_my_jieKuan_entry=new AT_MY_JieKuan_Entry();


    /**
     * Takes no parameters and attaches an empty argument Bundle.
     */
    public static AT_My_JieKuan_JieQing_Fragment newInstance() {
        AT_My_JieKuan_JieQing_Fragment fragment = new AT_My_JieKuan_JieQing_Fragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.at_my_jiekuan_jieqing_fragment;
    }
    @Override
    protected void initView(Bundle state) {

        Api_cashList();
        initall();

        LogE.LogE("initView");
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        LogE.LogE("lazyLoad");
    }

    /**
     * Only logs whether the fragment was hidden or shown; it does not reload the list.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(hidden){
            LogE.LogAllE("隐藏");
        }else{
            LogE.LogAllE("显示");
        }
    }

    public void initall(){
        //下拉刷新控件
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(true));
        smartRefreshLayout.setEnableLoadmore(false);      //开启或禁用上拉加载
        // A pull sends the request again, and its callbacks end the pull animation.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                Api_cashList();
            }
        });

        //列表信息
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        at_my_jiekuan_huankuan_recy.setLayoutManager(layoutManager);//这里用线性显示 类似于listview

        adapter=new AT_My_JieKuan_YiJieQing_Adapter(getActivity());
        at_my_jiekuan_huankuan_recy.setAdapter(adapter);
        // The position indexes the settled-loan list of the latest answer, the same list the
        // adapter was given.
        adapter.setonItemClick(new AT_My_JieKuan_YiJieQing_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                //渠道为xiaoy的订单不打开详情
                if (at_my_jieKuan_entry.getData().getMyLoanClearList().get(position).getChannelNo().equals("xiaoy")){

                }else{
                    Bundle mBundle = new Bundle();
                    mBundle.putString("loanNo", "" +at_my_jieKuan_entry.getData().getMyLoanClearList().get(position).getLoanNo());
                    // Type "0" marks a settled loan; the repaying list sends "1", and no repayment
                    // flags are passed here.
                    mBundle.putString("type", "0");

                    Intent intent=new Intent(getActivity(), AT_My_JieKuan_XiangQing_Activity.class);
                    intent.putExtras(mBundle);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                }

            }
        });
    }


    /**
     * Posts a single random key16 value to the cash-list endpoint; only the settled-loan part of
     * the answer is used.
     */
    public void Api_cashList(){
        HashMap<String,String> map=new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost(API.cashList, map, new CallBackUtil.CallBackString() {
            @SuppressLint("WrongConstant")
            @Override
            public void onFailure(Call call, Exception e) {
                // On failure the spinner and pull animation stop and the empty view is shown,
                // while the rows from the previous answer stay in the adapter.
                DismissLoadDialog();
                smartRefreshLayout.finishRefresh();
                at_jiekuan_list.setVisibility(View.GONE);
                at_my_nolist.setVisibility(View.VISIBLE);
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson=new Gson();
                // The parsed answer replaces the field before the adapter is given its
                // settled-loan list.
                at_my_jieKuan_entry=gson.fromJson(response.toString(),AT_MY_JieKuan_Entry.class);
                adapter.setmList(at_my_jieKuan_entry.getData().getMyLoanClearList());

                smartRefreshLayout.finishRefresh();

                // A missing or empty settled-loan list shows the empty-state view.
                if (at_my_jieKuan_entry.getData().getMyLoanClearList()!=null){
                    if (at_my_jieKuan_entry.getData().getMyLoanClearList().size()>0){
                        at_jiekuan_list.setVisibility(View.VISIBLE);
                        at_my_nolist.setVisibility(View.GONE);
                    }else{
                        at_jiekuan_list.setVisibility(View.GONE);
                        at_my_nolist.setVisibility(View.VISIBLE);
                    }
                }else{
                    at_jiekuan_list.setVisibility(View.GONE);
                    at_my_nolist.setVisibility(View.VISIBLE);
                }


            }

            @SuppressLint("WrongConstant")
            @Override
            public void Errordata(String errorMsg) {
                // An error from the callback layer is handled exactly like a network failure.
                DismissLoadDialog();
                smartRefreshLayout.finishRefresh();
                at_jiekuan_list.setVisibility(View.GONE);
                at_my_nolist.setVisibility(View.VISIBLE);
            }
        });
    }
}

/*
 * Shows the borrower's loans that are still being repaid, as one pull-to-refresh list with an
 * empty-state view in its place when there is nothing to show. initView sends the loan-list
 * request first and then builds the refresh header, list and adapter, so the asynchronous
 * callbacks use the adapter that initall has just created. Each successful answer rebuilds the
 * shared list field from two server lists and hands it to the adapter, and a tapped row is looked
 * up in that same list, so a row's position is its index there.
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
import com.example.cjn.myapplication.Activity.ShouXin.AT_XY_Phone_Web_Activity;
import com.example.cjn.myapplication.Adapter.HuanKuan.AT_My_JieKuan_HuanKuan_Adapter;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

//还款中
public class AT_My_JieKuan_HuanKuan_Fragment extends BaseFragment {

    @BindView(R.id.at_my_jiekuan_huankuan_recy)
    RecyclerView at_my_jiekuan_huankuan_recy;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout smartRefreshLayout;   //刷新

    /**
     * at_jiekuan_list and at_my_nolist swap visibility: every failure or error, and every answer
     * that carries data, shows exactly one of them.
     */
    @BindView(R.id.at_jiekuan_list)
    RelativeLayout at_jiekuan_list;
    @BindView(R.id.at_my_nolist)
    LinearLayout at_my_nolist;




    /**
     * Created in initall; stays null until then.
     */
    AT_My_JieKuan_HuanKuan_Adapter adapter;

    /**
     * Replaced by each parsed answer; the empty starting instance is never read before that.
     */
    AT_MY_JieKuan_Entry at_my_jieKuan_entry=new AT_MY_JieKuan_Entry();
    /**
     * Rows shown by the adapter, held in the order they were added: converted repaying loans
     * first, then the server's plain loan list.
     */
    List<AT_MY_JieKuan_Entry.DataBean.MyLoanListBean> list=new ArrayList<>();



    /**
     * Takes no parameters and attaches an empty argument Bundle.
     */
    public static AT_My_JieKuan_HuanKuan_Fragment newInstance() {
        AT_My_JieKuan_HuanKuan_Fragment fragment = new AT_My_JieKuan_HuanKuan_Fragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.at_my_jiekuan_huankuan_fragment;
    }
    @Override
    protected void initView(Bundle state) {

        Api_cashList();
        initall();
        LogE.LogE("initView");

    }

    /**
     * Adds only logging to the base behaviour; the data load happens in initView.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        LogE.LogE("lazyLoad");
    }

    public void initall(){
        //下拉刷新控件
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(true));
        smartRefreshLayout.setEnableLoadmore(false);      //开启或禁用上拉加载
        // A pull sends the same request again, and each of its callbacks calls finishRefresh to
        // end the pull animation.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                Api_cashList();
            }
        });

        //列表信息
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        at_my_jiekuan_huankuan_recy.setLayoutManager(layoutManager);//这里用线性显示 类似于listview

        adapter=new AT_My_JieKuan_HuanKuan_Adapter(getActivity());
        at_my_jiekuan_huankuan_recy.setAdapter(adapter);

        //详情
        adapter.setonItemClick(new AT_My_JieKuan_HuanKuan_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {

                // Rows from the "xiaoy" channel go to a web repayment page; every other row opens
                // the loan detail screen.
                if (list.get(position).getChannelNo().equals("xiaoy")){
                    Bundle mBundle = new Bundle();
                    // The "" + prefix turns a null URL into the text "null" instead of putting a
                    // null extra.
                    mBundle.putString("url", "" + list.get(position).getRepayUrl());//Url
                    mBundle.putString("backUrl", "https://www.lender.example/otherpage/#/pages/index/jumpingRepay");//返回回调地址
                    mBundle.putString("title","还款");

                    Intent intent=new Intent(getActivity(),AT_XY_Phone_Web_Activity.class);
                    intent.putExtras(mBundle);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                    // Also closes the hosting activity, so returning from the web page does not
                    // land back on this list.
                    getActivity().finish();
                }else{
                    Bundle mBundle = new Bundle();
                    mBundle.putString("loanNo", "" + list.get(position).getLoanNo());
                    // Type "1" marks a loan still in repayment; the settled-loans list sends "0"
                    // to the same detail screen.
                    mBundle.putString("type", "1");
                    mBundle.putBoolean("isRepay", list.get(position).isRepay());  //判断是否可以还款操作
                    mBundle.putString("channelNo", "" + list.get(position).getChannelNo());  //订单来源
                    mBundle.putString("isClear", "" + list.get(position).getIsClear());

                    Intent intent=new Intent(getActivity(),AT_My_JieKuan_XiangQing_Activity.class);
                    intent.putExtras(mBundle);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                }

            }
        });
    }


    /**
     * Posts a single random key16 value to the cash-list endpoint; the same endpoint feeds both
     * the repaying and the settled lists.
     */
    public void Api_cashList(){
        HashMap<String,String> map=new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost(API.cashList, map, new CallBackUtil.CallBackString() {
            @SuppressLint("WrongConstant")
            @Override
            public void onFailure(Call call, Exception e) {
                // A network failure stops the spinner and the pull animation and shows the empty
                // view, while the old rows stay in the adapter.
                DismissLoadDialog();
                smartRefreshLayout.finishRefresh();
                at_jiekuan_list.setVisibility(View.GONE);
                at_my_nolist.setVisibility(View.VISIBLE);
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                LogE.LogCs("还款中测试数据"+response);
                smartRefreshLayout.finishRefresh();
                DismissLoadDialog();
                Gson gson=new Gson();
                // The answer is kept in the field, so later reads see only the latest parsed data.
                at_my_jieKuan_entry=gson.fromJson(response.toString(),AT_MY_JieKuan_Entry.class);
                // When data is null, neither the rows nor the visibility change; only the dialog
                // and refresh animation were ended above.
                if (at_my_jieKuan_entry.getData()!=null){
                    // The list is rebuilt from this answer alone, so a pull or an overlapping load
                    // never lists a loan twice, and the adapter is told of it below.
                    list.clear();
                    //将还款中订单转换后加入列表
                    if (at_my_jieKuan_entry.getData().getMyLoaningList()!=null&&at_my_jieKuan_entry.getData().getMyLoaningList().size()>0){
                        // Each repaying entry is copied into the plain loan row type, field by
                        // field, so both kinds of loans fit in one list of one type; only the
                        // eight fields set here are carried over.
                        for (int i=0;i<at_my_jieKuan_entry.getData().getMyLoaningList().size();i++){
                            AT_MY_JieKuan_Entry.DataBean.MyLoanListBean myLoan= new AT_MY_JieKuan_Entry.DataBean.MyLoanListBean();
                            myLoan.setLoanNo(at_my_jieKuan_entry.getData().getMyLoaningList().get(i).getLoanNo());
                            myLoan.setRepay(at_my_jieKuan_entry.getData().getMyLoaningList().get(i).isRepay());
                            myLoan.setLoanStatus(at_my_jieKuan_entry.getData().getMyLoaningList().get(i).getLoanStatus());
                            myLoan.setLoanDate(at_my_jieKuan_entry.getData().getMyLoaningList().get(i).getLoanDate());
                            myLoan.setLoanAmount(at_my_jieKuan_entry.getData().getMyLoaningList().get(i).getLoanAmount());
                            myLoan.setLoanDeadline(at_my_jieKuan_entry.getData().getMyLoaningList().get(i).getLoanDeadline());
                            myLoan.setChannelNo(at_my_jieKuan_entry.getData().getMyLoaningList().get(i).getChannelNo());
                            myLoan.setIsClear(at_my_jieKuan_entry.getData().getMyLoaningList().get(i).getIsClear());
                            list.add(myLoan);
                        }
                    }

                    // Plain loans follow the converted ones: with 2 repaying entries and 3 plain
                    // ones the list has 5 rows, and a tap at position 2 opens the first plain
                    // loan.
                    list.addAll(at_my_jieKuan_entry.getData().getMyLoanList());
                    LogE.LogCs("看看数据集合   "+list.size());
                    adapter.setmList(list);

                    if (list!=null){
                        // A list with no rows after rebuilding shows the empty-state view.
                        if (list.size()>0){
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
            }

            @SuppressLint("WrongConstant")
            @Override
            public void Errordata(String errorMsg) {
                DismissLoadDialog();
                smartRefreshLayout.finishRefresh();
                at_jiekuan_list.setVisibility(View.GONE);
                at_my_nolist.setVisibility(View.VISIBLE);
            }
        });
    }
}

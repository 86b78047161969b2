/*
 * Lists loan-market entries of type 'reject' fetched from the server, and reports a tap on one
 * before opening it. initView sets up the bottom dialog and the list adapter with its item
 * handler, then starts Api_loanMarket, whose response replaces entry and refills the adapter. The
 * tapped position is looked up in entry, and its id, path, name and status go to
 * Api_clickLoanMarket. On success that method opens the path in AT_Loan_Web_Activity or the
 * browser, depending on the status. Neither exit view sets a result.
 */
package com.example.cjn.myapplication.Activity.Home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Activity.Loan.AT_Loan_Web_Activity;
import com.example.cjn.myapplication.Adapter.AT_Home_Reject_Adapter;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Constant;
import com.example.cjn.myapplication.Entry.AT_Loan_Entry;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.ErrorBean;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.AT_Toast;
import com.example.cjn.myapplication.Utils.LogE;
import com.example.cjn.myapplication.Utils.Utils;
import com.example.cjn.myapplication.View.BottomDialog;
import com.example.cjn.myapplication.OKHttpUtils.API;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import okhttp3.Call;

public class AT_Home_Reject_Activity extends BaseActivity {

    @BindView(R.id.at_home_reject_recy)
    RecyclerView at_home_reject_recy;

    AT_Home_Reject_Adapter adapter;

    /**
     * Named like its class; as an expression the name means this field, which is assigned in
     * TDialog.
     */
    BottomDialog BottomDialog;


    /**
     * Latest parsed response, swapped whole on each success. Item positions index into its
     * loan-market list, the same list handed to the adapter.
     */
    public AT_Loan_Entry entry = new AT_Loan_Entry();
    ErrorBean errorBean = new ErrorBean();

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .statusBarDarkFont(true)
                .init();

        // The dialog must exist before the right title image can be clicked, since onclick only
        // shows it.
        TDialog();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        at_home_reject_recy.setLayoutManager(manager);
        adapter = new AT_Home_Reject_Adapter(this);
        at_home_reject_recy.setAdapter(adapter);
        at_home_reject_recy.setNestedScrollingEnabled(false);

        adapter.setonItemClick(new AT_Home_Reject_Adapter.onItemClick() {
            @Override
            public void onItemClick(int i) {
                // Each value is concatenated with an empty string, so a null field arrives as the
                // text "null" rather than a null reference. The status string therefore never
                // makes type.equals throw.
                Api_clickLoanMarket(entry.getData().getLoanMarket().get(i).getLoanMarketId() + "",
                        entry.getData().getLoanMarket().get(i).getDcPath() + "",
                        entry.getData().getLoanMarket().get(i).getDcName() + "",
                        entry.getData().getLoanMarket().get(i).getAndroidStatus() + "");
            }
        });

        // Started last, once the adapter its callback fills is attached.
        Api_loanMarket();
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_home_reject;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back, R.id.at_title_right_img, R.id.at_jump_loan})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;

            case R.id.at_title_right_img:
                BottomDialog.show();
                break;

            case R.id.at_jump_loan:
                finish();
                break;
        }
    }

    public void Api_loanMarket() {
        // Shows the loading dialog; each of the three callbacks dismisses it first.
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("type", "reject");
        OkhttpUtil.okHttpPost(API.loanMarket, map, new CallBackUtil.CallBackString() {
            @Override
            @SuppressLint("WrongConstant")
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                AT_Toast.AT_Toast("网络异常，请稍后重试");
            }

            @Override
            @SuppressLint("WrongConstant")
            public void onResponse(String s) {
                DismissLoadDialog();
                LogE.LogCs("借款数据" + s);
                Gson gson = new Gson();
                entry = gson.fromJson(s.toString(), AT_Loan_Entry.class);
                adapter.setmList(entry.getData().getLoanMarket());
            }

            @Override
            @SuppressLint("WrongConstant")
            public void Errordata(String s) {
                DismissLoadDialog();
                LogE.LogE("请求失败: " + s);
                Gson gson = new Gson();
                errorBean = gson.fromJson(s.toString(), ErrorBean.class);
                // A null msg is shown as "null" because of the empty-string concatenation.
                AT_Toast.AT_Toast(errorBean.getMsg() + "");
            }
        });
    }

    /**
     * Sends the market id, Constant.IP and a fresh key16 value. Navigation waits for the server's
     * answer, and a network failure only closes the loading dialog.
     */
    public void Api_clickLoanMarket(String loanMarketId, String url, String name,String type) {
        ShowLoadDialog();
        HashMap map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("loanMarketId", loanMarketId + "");
        map.put("ip", Constant.IP + "");
        OkhttpUtil.okHttpPost(API.clickLoanMarket, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String s) {
                DismissLoadDialog();
                // Only the exact status 'app' opens the in-app web screen with url and title
                // extras. Any other status, an empty one included, goes to downloadByBrowser with
                // the same path.
                if (type.equals("app")) {
                    Bundle mExtra = new Bundle();
                    mExtra.putString("url", url + "");
                    mExtra.putString("title", name + "");
                    Intent intent = new Intent(AT_Home_Reject_Activity.this, AT_Loan_Web_Activity.class);
                    intent.putExtras(mExtra);
                    startActivity(intent);
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                } else {
                    downloadByBrowser(url + "");
                }
            }

            @Override
            public void Errordata(String s) {
                DismissLoadDialog();
                LogE.LogE("请求失败: " + s);
                Gson gson = new Gson();
                errorBean = gson.fromJson(s.toString(), ErrorBean.class);
                AT_Toast.AT_Toast(errorBean.getMsg() + "");
            }
        });
    }


    /**
     * The close button reads the BottomDialog field at click time, after the assignment below has
     * run. Tapping outside leaves the dialog open.
     */
    public void TDialog() {
        View inflate = View.inflate(AT_Home_Reject_Activity.this, R.layout.at_home_reject_dialg, null);
        inflate.findViewById(R.id.at_dia_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomDialog.dismiss();
            }
        });
        BottomDialog = new BottomDialog(AT_Home_Reject_Activity.this);
        BottomDialog.setContentView(inflate);
        BottomDialog.setCanceledOnTouchOutside(false);

    }
}

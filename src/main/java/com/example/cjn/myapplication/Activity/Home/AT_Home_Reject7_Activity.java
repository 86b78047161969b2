/*
 * Shows loan-market entries fetched from the server, under a header image chosen from the 'Nextch'
 * extra. initView builds the bottom dialog and attaches the list adapter and its item handler,
 * then calls Api_loanMarket, whose response replaces entry and fills the adapter. A tap reads the
 * same position from entry and passes its id, path, name and status to Api_clickLoanMarket, which
 * reports the click and then opens the path in AT_Loan_Web_Activity or the browser. Only the
 * finish view sets RESULT_OK before closing.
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
import android.widget.ImageView;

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

public class AT_Home_Reject7_Activity extends BaseActivity {

    @BindView(R.id.at_home_reject_recy)
    RecyclerView at_home_reject_recy;

    AT_Home_Reject_Adapter adapter;

    /**
     * The field has the same name as its type. In expressions such as BottomDialog.show() Java
     * resolves the name to this field, while new BottomDialog(...) still names the class. It stays
     * null until TDialog runs.
     */
    BottomDialog BottomDialog;

    public String Nextch = "";


    /**
     * Holds the latest parsed response. Item clicks index into its loan-market list, so positions
     * must match the list last handed to the adapter.
     */
    public AT_Loan_Entry entry = new AT_Loan_Entry();
    ErrorBean errorBean = new ErrorBean();

    @BindView(R.id.img)
    ImageView img;

    @Override
    public void initView() {
        // Sets a white status bar with dark icons, keeps content out from under it, and lets the
        // layout adjust when the keyboard opens.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .statusBarDarkFont(true)
                .init();

        Bundle extras = getIntent().getExtras();
        // Expects a 'Nextch' string among the extras. Any value other than the four checked gets
        // the same image as 'baixin'.
        Nextch = extras.getString("Nextch");

        if (Nextch.equals("baixin")) {
            img.setImageResource(R.mipmap.at_home_tuijian20);
        } else if (Nextch.equals("judd")) {
            img.setImageResource(R.mipmap.at_home_tuijian5);
        } else if (Nextch.equals("xiaoy")) {
            img.setImageResource(R.mipmap.at_home_tuijian8);
        } else if (Nextch.equals("bige")) {
            img.setImageResource(R.mipmap.at_yj20);
        } else {
            img.setImageResource(R.mipmap.at_home_tuijian20);
        }

        // Must run before the right title image can be clicked, since onclick only shows the
        // dialog built here.
        TDialog();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        at_home_reject_recy.setLayoutManager(manager);
        adapter = new AT_Home_Reject_Adapter(this);
        at_home_reject_recy.setAdapter(adapter);
        at_home_reject_recy.setNestedScrollingEnabled(false);

        adapter.setonItemClick(new AT_Home_Reject_Adapter.onItemClick() {
            @Override
            public void onItemClick(int i) {
                Api_clickLoanMarket(entry.getData().getLoanMarket().get(i).getLoanMarketId() + "",
                        entry.getData().getLoanMarket().get(i).getDcPath() + "",
                        entry.getData().getLoanMarket().get(i).getDcName() + "",
                        entry.getData().getLoanMarket().get(i).getAndroidStatus() + "");
            }
        });

        // Started last, once the adapter its response fills is attached.
        Api_loanMarket();
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_home_reject7;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back, R.id.at_title_right_img, R.id.at_jump_loan,R.id.at_finsh})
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

            // Returns RESULT_OK with an empty intent. The back and jump views finish without
            // setting a result, so the caller sees RESULT_CANCELED for them.
            case R.id.at_finsh:
                Intent intent = new Intent();
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    /**
     * Posts a fresh key16 value with type 'reject'. Each of the three callbacks dismisses the
     * loading dialog before doing anything else.
     */
    public void Api_loanMarket() {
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
                // Replaces entry whole, so later item clicks read this response rather than the
                // initial empty entry.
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
                AT_Toast.AT_Toast(errorBean.getMsg() + "");
            }
        });
    }

    /**
     * Reports the click with the market id and Constant.IP. Navigation waits for the server's
     * answer, so a network failure only closes the loading dialog and shows no message.
     */
    public void Api_clickLoanMarket(String loanMarketId, String url, String name, String type) {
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
                // Only the exact status 'app' opens the path inside AT_Loan_Web_Activity, with url
                // and title extras and a slide animation. Any other status, an empty one included,
                // hands the path to downloadByBrowser.
                if (type.equals("app")) {
                    Bundle mExtra = new Bundle();
                    mExtra.putString("url", url + "");
                    mExtra.putString("title", name + "");
                    Intent intent = new Intent(AT_Home_Reject7_Activity.this, AT_Loan_Web_Activity.class);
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
     * Builds the dialog once. The close view's listener reads the BottomDialog field at click
     * time, after the assignment below has run. Tapping outside does not dismiss the dialog.
     */
    public void TDialog() {

        View inflate = View.inflate(AT_Home_Reject7_Activity.this, R.layout.at_home_reject_dialg, null);
        inflate.findViewById(R.id.at_dia_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomDialog.dismiss();
            }
        });
        BottomDialog = new BottomDialog(AT_Home_Reject7_Activity.this);
        BottomDialog.setContentView(inflate);
        BottomDialog.setCanceledOnTouchOutside(false);
    }

}

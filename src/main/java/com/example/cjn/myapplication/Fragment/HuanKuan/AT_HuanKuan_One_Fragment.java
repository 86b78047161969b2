/*
 * Shows a repayment trial for one loan and passes the result to a listener. initView reads loanNo
 * and repayWay from the arguments, sets which rows are visible, and posts a trial request that
 * carries a fresh random key16. The response is parsed into entry, and its phone field is
 * decrypted with that same key. Interest, penalty and total are written as amounts in yuan, and
 * the principal figures and entry go to the F_TO_A listener. setF_TO_A must be called before the
 * response arrives or lazyLoad runs, because both call the listener directly.
 */
package com.example.cjn.myapplication.Fragment.HuanKuan;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Base.BaseFragment;
import com.example.cjn.myapplication.Entry.AT_HuanKuan_Entry;
import com.example.cjn.myapplication.OKHttpUtils.API;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.ErrorBean;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.AT_Toast;
import com.example.cjn.myapplication.Utils.LogE;
import com.example.cjn.myapplication.Utils.RSA.AESUtil;
import com.example.cjn.myapplication.Utils.StringUtil;
import com.example.cjn.myapplication.Utils.Utils;
import com.example.cjn.myapplication.View.EdText_Dialog;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.Call;

public class AT_HuanKuan_One_Fragment extends BaseFragment {
    @BindView(R.id.at_huankuan_one_faxi)
    RelativeLayout at_huankuan_one_faxi;
    EdText_Dialog edText_dialog;
    @BindView(R.id.at_one_interest)
    TextView at_one_interest;
    @BindView(R.id.at_one_inpenalty)
    TextView at_one_inpenalty;
    @BindView(R.id.at_one_totalAmount)
    TextView at_one_totalAmount;
    /**
     * Receives principal, total principal, the parsed entry and the repay type, from both lazyLoad
     * and the trial response.
     */
    private F_TO_A f_to_a;
    String loanNo="";
    String repayWay="";
    /**
     * Starts as an empty entry and is replaced whole by each parsed trial response, so lazyLoad
     * reads whichever entry is current when it runs.
     */
    AT_HuanKuan_Entry entry=new AT_HuanKuan_Entry();
    public void setF_TO_A(F_TO_A f_TO_A){
        this.f_to_a=f_TO_A;
    }
    /**
     * Both strings go in through putSerializable, and initView reads them back with getString,
     * which works because the stored values are Strings.
     */
    public static AT_HuanKuan_One_Fragment newInstance(String loanNo,String repayWay){
        AT_HuanKuan_One_Fragment fragment=new AT_HuanKuan_One_Fragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("loanNo",loanNo);
        bundle.putSerializable("repayWay",repayWay);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.at_huankuan_one;
    }
    @SuppressLint("WrongConstant")
    @Override
    protected void initView(Bundle savedInstanceState) {
        LogE.LogE("One+initView");
        loanNo=getArguments().getString("loanNo");
        // repayWay must not be null, since the checks below and in the callback call equals on it.
        repayWay=getArguments().getString("repayWay");
        // The request is asynchronous, so the visibility changes below run before any trial data
        // has arrived.
        Api_payTrial(loanNo,repayWay);
        // "overdue" shows the penalty row, and "period" hides it and blanks the interest label;
        // any other value leaves the layout's default visibility.
        if (repayWay.equals("overdue")){
            at_huankuan_one_faxi.setVisibility(View.VISIBLE);
        }
        if (repayWay.equals("period")){
            at_huankuan_one_faxi.setVisibility(View.GONE);
            at_one_interest.setText("");
        }
    }
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        LogE.LogE("One+lazyLoad");
        // Sends getPrincipal here, while the network callback sends getCurrentPrincipal, so the
        // listener can get a different first value depending on which path calls it.
        f_to_a.onf_to_a(entry.getData().getRepayTrial().getPrincipal(),entry.getData().getRepayTrial().getTotalPrincipal(),entry,""+repayWay);
    }
    @OnClick({  R.id.at_next})
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onclick(View view) {
        switch (view.getId()){


        }

    }
    public void Api_payTrial(String loanNo,String repayWay){
        ShowLoadDialog();
        HashMap<String,String>map=new HashMap<>();
        // A new random key is made for each request and sent with it; it is final so the callback
        // can capture it and decrypt the phone returned under it.
        final String key16=Utils.getRandomValue();
        map.put("key16",key16);
        // Concatenating with "" sends the text "null" rather than a null value when an argument is
        // missing.
        map.put("loanNo",""+loanNo);
        map.put("repayWay",""+repayWay);
        OkhttpUtil.okHttpPost(API.payTrial, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                AT_Toast.AT_Toast("网络异常，请稍后重试");
            }
            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson=new Gson();
                entry=gson.fromJson(response.toString(),AT_HuanKuan_Entry.class);
                // The phone is decrypted in place, so the entry handed to the listener holds the
                // plaintext value.
                entry.getData().getRepayTrial().setPhone(AESUtil.decrypt(entry.getData().getRepayTrial().getPhone(),key16));

                // Overdue fills the labels before notifying the listener, and period fills them
                // after; either way each amount goes through num2thousand00 and gets 元 appended.
                if (repayWay.equals("overdue")){
                    at_one_interest.setText(StringUtil.num2thousand00(entry.getData().getRepayTrial().getInterest())+"元");
                    at_one_inpenalty.setText(StringUtil.num2thousand00(entry.getData().getRepayTrial().getInpenalty())+"元");
                    at_one_totalAmount.setText(StringUtil.num2thousand00(entry.getData().getRepayTrial().getTotalAmount())+"元");
                }
                f_to_a.onf_to_a(entry.getData().getRepayTrial().getCurrentPrincipal(),entry.getData().getRepayTrial().getTotalPrincipal(),entry,""+repayWay);
                if (repayWay.equals("period")){
                    at_one_interest.setText(StringUtil.num2thousand00(entry.getData().getRepayTrial().getInterest())+"元");
                    at_one_inpenalty.setText(StringUtil.num2thousand00(entry.getData().getRepayTrial().getInpenalty())+"元");
                    at_one_totalAmount.setText(StringUtil.num2thousand00(entry.getData().getRepayTrial().getTotalAmount())+"元");
                }
            }

            @Override
            public void Errordata(String data) {
                DismissLoadDialog();
                // The error body is parsed as an ErrorBean, and its message is shown as a toast.
                AT_Toast.AT_Toast(new Gson().fromJson(data, ErrorBean.class).getMsg());
            }
        });
    }
    /**
     * Both callers pass a principal, the total principal, the parsed entry, and repayWay as
     * huankuan_type.
     */
    public interface F_TO_A{
        void onf_to_a(String principal,String totalPrincipal,AT_HuanKuan_Entry entry,String huankuan_type);
    }
}

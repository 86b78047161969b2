/*
 * Shows the full-repayment screen: it reads a loan number and a repay way from its arguments,
 * posts a trial calculation request, and fills the interest, penalty and total amount fields from
 * the JSON reply. The parsed AT_HuanKuan_Entry is kept in a field and handed to the host through
 * the F_TO_A callback when lazyLoad runs. The host must call setF_TO_A before that point. The
 * stored repay way only decides whether the penalty row is shown. The request itself is always
 * sent with "clear".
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
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 特殊还款-----全部还款
 */

public class AT_HuanKuan_All_Fragment extends BaseFragment {
    @BindView(R.id.at_all_interest)
    TextView at_all_interest;
    @BindView(R.id.at_all_inpenalty)
    TextView at_all_inpenalty;
    @BindView(R.id.at_all_totalAmount)
    TextView at_all_totalAmount;
    @BindView(R.id.at_huankuan_all_faxi)
    RelativeLayout at_huankuan_all_faxi;
    /**
     * Both start empty and are replaced from the argument bundle in initView.
     */
    String loanNo = "";
    String repayWay = "";
    private F_TO_A f_to_a;
    /**
     * Starts as an empty entry and is replaced by each successful trial response; lazyLoad passes
     * whatever is held here at that moment.
     */
    AT_HuanKuan_Entry entry = new AT_HuanKuan_Entry();

    public void setF_TO_A(F_TO_A f_to_a) {
        this.f_to_a = f_to_a;
    }

    /**
     * Puts both strings in the argument bundle, so they are restored when the fragment is
     * recreated and can be read back in initView.
     */
    public static AT_HuanKuan_All_Fragment newInstance(String loanNo,String repayWay) {
        AT_HuanKuan_All_Fragment mFragment = new AT_HuanKuan_All_Fragment();
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("loanNo", loanNo);
        mBundle.putSerializable("repayWay", repayWay);
        mFragment.setArguments(mBundle);
        return mFragment;
    }
    /**
     * Needs the arguments from newInstance. It starts the trial request with the fixed way "clear"
     * and then sets the penalty row's visibility from the stored repayWay.
     */
    @Override
    protected void initView(Bundle b) {
        loanNo = getArguments().getString("loanNo");
        repayWay = getArguments().getString("repayWay");
        Api_payTrial(loanNo, "clear");
        initall();
    }
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_next})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.at_next:
                break;
        }
    }
    /**
     * Any repayWay other than "overdue" and "period" leaves the layout's own visibility.
     */
    @SuppressLint("WrongConstant")
    public  void   initall(){
        if(repayWay.equals("overdue")){
            at_huankuan_all_faxi.setVisibility(View.VISIBLE);
        }
        if(repayWay.equals("period")){
            at_huankuan_all_faxi.setVisibility(View.GONE);
        }
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.at_huankuan_all;
    }

    /**
     * Sends the current and total principal plus the whole entry to the host, tagged "clear".
     * entry holds the latest parsed reply only if the request has already answered.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        LogE.LogE("all+lazyLoad");
        f_to_a.onf_to_a(entry.getData().getRepayTrial().getCurrentPrincipal(), entry.getData().getRepayTrial().getTotalPrincipal(),entry,"clear");
    }

    //前台试算接口
    public void Api_payTrial(String loanNo, String repayWay) {
        HashMap<String, String> param = new HashMap<String, String>();
        // A fresh random value is sent with each request and later passed to AESUtil.decrypt as
        // the key for the reply's phone field. The value captured here must be the same one used
        // in onResponse.
        String key16 = Utils.getRandomValue();
        param.put("key16", key16);
        param.put("loanNo", "" + loanNo);
        param.put("repayWay", "" + repayWay);
        // Every callback first dismisses the loading dialog. onFailure shows a network error
        // toast; Errordata parses the body as ErrorBean and shows its message.
        OkhttpUtil.okHttpPost(API.payTrial, param, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                AT_Toast.AT_Toast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String data) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // The reply replaces entry as a whole. Its phone number is then decrypted in place
                // with the key16 sent in this same request.
                entry = gson.fromJson(data.toString(), AT_HuanKuan_Entry.class);
                entry.getData().getRepayTrial().setPhone(AESUtil.decrypt(entry.getData().getRepayTrial().getPhone(), key16));
                // repayWay here is the method parameter, which hides the field of the same name.
                // With the "clear" call from initView only the second block runs. Both blocks
                // format each amount through StringUtil.num2thousand00 and add the 元 suffix.
                if (repayWay.equals("overdue")) {
                    at_all_interest.setText(StringUtil.num2thousand00(entry.getData().getRepayTrial().getInterest()) + "元");
                    at_all_inpenalty.setText(StringUtil.num2thousand00(entry.getData().getRepayTrial().getInpenalty()) + "元");
                    at_all_totalAmount.setText(StringUtil.num2thousand00(entry.getData().getRepayTrial().getTotalAmount()) + "元");
                }
                if (repayWay.equals("clear")) {
                    at_all_interest.setText(StringUtil.num2thousand00(entry.getData().getRepayTrial().getInterest()) + "元");
                    at_all_inpenalty.setText(StringUtil.num2thousand00(entry.getData().getRepayTrial().getInpenalty()) + "元");
                    at_all_totalAmount.setText(StringUtil.num2thousand00(entry.getData().getRepayTrial().getTotalAmount()) + "元");
                }

            }

            @Override
            public void Errordata(String m) {
                DismissLoadDialog();
                AT_Toast.AT_Toast(new Gson().fromJson(m, ErrorBean.class).getMsg());
            }
        });
    }

    /**
     * Implemented by the host to receive the trial result; it is invoked from lazyLoad with the
     * latest entry.
     */
    public interface F_TO_A {
        void onf_to_a(String principal, String totalPrincipal,AT_HuanKuan_Entry entry,String repayWay);
    }
}

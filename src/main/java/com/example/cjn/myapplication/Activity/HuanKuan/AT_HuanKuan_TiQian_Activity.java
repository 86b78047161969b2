/*
 * Shows the repayment trial for one loan and submits the repayment after an SMS code is entered.
 * initView reads loanNo and repayWay from the intent extras that newInstance puts there, and
 * requests the trial. It shows the overdue-fee row only when repayWay is "overdue". The trial
 * response is stored in entry and feeds both the phone number in the SMS dialog and every field of
 * the later apply request, so T_Dialog and Api_payApply depend on a successful Api_payTrial. A
 * successful apply closes this screen and the screens held in the static handles of
 * AT_My_JieKuan_Activity and AT_My_JieKuan_XiangQing_Activity. It then opens the success screen or
 * a web page, depending on the loan's channel.
 */
package com.example.cjn.myapplication.Activity.HuanKuan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Entry.AT_HuanKuan_Entry;
import com.example.cjn.myapplication.Entry.AT_Jdd_HuanKuan_Entry;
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
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 提前还款Activity
 * */
public class AT_HuanKuan_TiQian_Activity extends BaseActivity {


    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_tiqian_money)
    TextView at_tiqian_money;//还款金额
    @BindView(R.id.at_one_inpenalty)
    TextView at_one_inpenalty;//逾期费用一
    @BindView(R.id.at_tiqian_interest)
    TextView at_tiqian_interest;//逾期利息
    @BindView(R.id.at_tiqian_totalAmount)
    TextView at_tiqian_totalAmount;//应还总额
    /**
     * Row for the overdue fee; initView shows it only when repayWay is "overdue".
     */
    @BindView(R.id.at_huankuan_one_faxi)
    RelativeLayout at_huankuan_one_faxi;
    /**
     * Static handle to the screen, assigned in initView to the instance being shown. onDestroy
     * clears it.
     */
    public static AT_HuanKuan_TiQian_Activity at_huanKuan_tiQian_activity;
    /**
     * Repayment mode read from the intent; it is sent again unchanged as repayWay in the apply
     * request.
     */
    public String repayWay = "";
    EdText_Dialog edText_dialog;
    /**
     * Loan number from the intent, used only for the trial request; the apply request uses the
     * loan number returned by the trial instead.
     */
    public String loanNo = "";

    /**
     * Trial result, replaced wholesale when the trial succeeds; the dialog's phone number and all
     * apply fields are read from here.
     */
    AT_HuanKuan_Entry entry = new AT_HuanKuan_Entry();
    /**
     * Apply result; only its repaymentAddress is read, for the "judd" channel.
     */
    AT_Jdd_HuanKuan_Entry at_jdd_huanKuan_entry = new AT_Jdd_HuanKuan_Entry();

    /**
     * Puts loanNo and repayWay under the same keys that initView reads back.
     */
    public static void newInstance(Context context,String loanNo,String repayWay){
        Bundle bundle = new Bundle();
        bundle.putString("loanNo",loanNo);
        bundle.putString("repayWay",repayWay);
        Intent intent = new Intent(context, AT_HuanKuan_TiQian_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    @SuppressLint("WrongConstant")
    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)  //解决软键盘与底部输入框冲突问题
                .statusBarDarkFont(true,0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        // Publishes this instance through the static handle; onDestroy clears it only while it
        // still points here.
        at_huanKuan_tiQian_activity = this;
        at_title_tv.setText("还款");

        repayWay = getIntent().getExtras().getString("repayWay");
        loanNo = getIntent().getExtras().getString("loanNo");
        // The trial request starts before the fee row's visibility is decided; its response fills
        // the amount fields later.
        Api_payTrial(loanNo, repayWay + "");


        // Any value other than "overdue" hides the fee row and blanks the interest text, but a
        // later trial response still writes the interest into that view.
        if(repayWay.equals("overdue")){
            at_huankuan_one_faxi.setVisibility(View.VISIBLE);
        }else{
            at_huankuan_one_faxi.setVisibility(View.GONE);
            at_tiqian_interest.setText("");
        }

    }



    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back,R.id.at_next})
    public void onclick(View v){
        switch (v.getId()){
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_next:
                        T_Dialog();
                break;
        }

    }
    @Override
    public int getLayoutId() {
        return R.layout.at_huankuan_tiqian;
    }

    /***
     * 还款试算
     * */
    public  void Api_payTrial(String loanNo,String repayWay){
        // The loading dialog is dismissed on each of the three callback paths: failure, response
        // and error.
        ShowLoadDialog();
        Map<String, String> mHashMap = new HashMap<String, String>();
        // A fresh random key is made for each request and sent with it; the same local value is
        // captured by the callback to AES-decrypt the phone number in that request's response.
        String key16 = Utils.getRandomValue();
        mHashMap.put("key16",key16);
        mHashMap.put("loanNo", "" + loanNo);
        mHashMap.put("repayWay", "" + repayWay);

        OkhttpUtil.okHttpPost(API.payTrial, mHashMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                AT_Toast.AT_Toast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                LogE.LogCs("");
                DismissLoadDialog();
                Gson gson = new Gson();
                // The phone number is decrypted in place, so T_Dialog later shows the plain
                // number.
                entry = gson.fromJson(response.toString(), AT_HuanKuan_Entry.class);
                entry.getData().getRepayTrial().setPhone(AESUtil.decrypt(entry.getData().getRepayTrial().getPhone(),key16));
                // The principal is shown as returned, interest and total get "元" appended, and the
                // penalty is formatted by num2thousand00 before "元" is added.
                at_tiqian_money.setText(""+entry.getData().getRepayTrial().getPrincipal());
                at_tiqian_interest.setText(entry.getData().getRepayTrial().getInterest()+"元");
                at_tiqian_totalAmount.setText(entry.getData().getRepayTrial().getTotalAmount()+"元");

                at_one_inpenalty.setText(StringUtil.num2thousand00(entry.getData().getRepayTrial().getInpenalty())+"元");

            }

            @Override
            public void Errordata(String errorMsg) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // The error body is parsed as ErrorBean and its msg is toasted; the load dialog is
                // already gone.
                errorBean = gson.fromJson(errorMsg.toString(), ErrorBean.class);
                AT_Toast.AT_Toast(errorBean.getMsg() + "");
            }

        });
    }


    /***
     * 短信弹窗
     * */
    public  void T_Dialog(){

        // The dialog receives the decrypted phone from the trial and the auth type "repay", which
        // matches the authType sent in the apply request.
        edText_dialog = new EdText_Dialog(this,R.style.dialog_center,""+entry.getData().getRepayTrial().getPhone(),"repay");
        edText_dialog.show();
        edText_dialog.setmOnTextSendListener(new EdText_Dialog.OnTextSendListener() {
            @Override
            public void onTextSend() {

            }

            @Override
            public void dismiss() {

            }

            // Only onNext does work: the code the user entered goes straight into the apply
            // request; onTextSend and dismiss are empty.
            @Override
            public void onNext(String authCode) {
                Api_payApply(authCode+"");
            }
        });

    }
    /***
     * 验证还款
     * */
    public  void  Api_payApply(String authCode){
        // Every field except authCode and repayWay comes from the stored trial: amount is the
        // principal, and totalAmount, periods, type and loanNo are echoed as the trial returned
        // them.
        ShowLoadDialog();
        Map<String, String> mHashMap = new HashMap<String, String>();
        String key16 = Utils.getRandomValue();
        mHashMap.put("key16",key16);
        mHashMap.put("amount", ""+entry.getData().getRepayTrial().getPrincipal());
        mHashMap.put("authCode", ""+authCode+"");
        mHashMap.put("authType",  "repay");
        mHashMap.put("loanNo", "" + entry.getData().getRepayTrial().getLoanNo());
        mHashMap.put("repayWay", repayWay);
        mHashMap.put("totalAmount",  ""+entry.getData().getRepayTrial().getTotalAmount());
        mHashMap.put("periods",  "" + entry.getData().getRepayTrial().getPeriod());
        mHashMap.put("type", "" + entry.getData().getRepayTrial().getType());

        OkhttpUtil.okHttpPost(API.payApply, mHashMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                AT_Toast.AT_Toast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                // The SMS dialog is closed only on success; the failure and error paths leave it
                // open.
                edText_dialog.dismiss();
                DismissLoadDialog();
                Gson gson = new Gson();
                at_jdd_huanKuan_entry = gson.fromJson(response.toString(), AT_Jdd_HuanKuan_Entry.class);

                // The trial's channel decides the next screen. "baixin" or "bige" closes the two
                // loan screens and this one, then opens the success screen. "judd" opens the web
                // page at the apply response's repaymentAddress and then closes the screens. Any
                // other channel only closes the dialog.
                if(entry.getData().getRepayTrial().getChannelNo().equals("baixin")||entry.getData().getRepayTrial().getChannelNo().equals("bige")){
                    AT_My_JieKuan_Activity.at_my_jieKuan_activity.finish();
                    AT_My_JieKuan_XiangQing_Activity.at_my_jieKuan_xiangQing_activity.finish();
                    finish();
                    Intent intent = new Intent(AT_HuanKuan_TiQian_Activity.this, AT_HuanKuan_OK_Activity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.in_from_right,R.anim.out_from_left);
                }
                // Unlike the branch above, the web screen is started before this screen and the
                // two loan screens are finished.
                if(entry.getData().getRepayTrial().getChannelNo().equals("judd")){
                    Bundle bundle = new Bundle();
                    bundle.putString("url",""+at_jdd_huanKuan_entry.getData().getRepaymentAddress());
                    Intent intent = new Intent(AT_HuanKuan_TiQian_Activity.this, AT_JDD_Web_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    overridePendingTransition(R.anim.in_from_right,R.anim.out_from_left);
                    finish();
                    AT_My_JieKuan_XiangQing_Activity.at_my_jieKuan_xiangQing_activity.finish();
                    AT_My_JieKuan_Activity.at_my_jieKuan_activity.finish();
                }

            }

            @Override
            public void Errordata(String errorMsg) {
                DismissLoadDialog();
                Gson gson = new Gson();
                errorBean = gson.fromJson(errorMsg.toString(), ErrorBean.class);
                AT_Toast.AT_Toast(errorBean.getMsg() + "");
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Compares before clearing, so destroying an older instance cannot wipe the handle that a
        // newer instance has set.
        if (at_huanKuan_tiQian_activity == this) {
            at_huanKuan_tiQian_activity = null;
        }
    }
}

/*
 * Shows the details of one loan. initView reads loanNo from the arguments and posts a details
 * request that carries a random key16. The response is parsed into entry, and the loan amount is
 * formatted in yuan, while most other fields are shown as received. The two card numbers, the
 * customer name and the ID number arrive encrypted under that key and are decrypted. Card numbers
 * and the ID are masked before display. API_All repeats the request with the stored loanNo to
 * refresh every label.
 */
package com.example.cjn.myapplication.Fragment.HuanKuan;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.example.cjn.myapplication.Base.BaseFragment;
import com.example.cjn.myapplication.Entry.AT_JieKuan_ShuoMing_Entry;
import com.example.cjn.myapplication.OKHttpUtils.API;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.RSA.AESUtil;
import com.example.cjn.myapplication.Utils.StringUtil;
import com.example.cjn.myapplication.Utils.Utils;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.Call;

public class AT_JieKuanShuoMing_Fragment extends BaseFragment {
    @BindView(R.id.at_jksm_loanamount)
    TextView at_jksm_loanamount;
    @BindView(R.id.at_jksm_bankcardno)
    TextView at_jksm_bankcardno;
    @BindView(R.id.at_jksm_dayrate)
    TextView at_jksm_dayrate;
    @BindView(R.id.at_jksm_grantdate)
    TextView at_jksm_grantdate;
    @BindView(R.id.at_jksm_interestdate)
    TextView at_jksm_interestdate;
    @BindView(R.id.at_jksm_lastdate)
    TextView at_jksm_lastdate;
    @BindView(R.id.at_jksm_day)
    TextView at_jksm_day;
    @BindView(R.id.at_jksm_loandeadline)
    TextView at_jksm_loandeadline;
    @BindView(R.id.at_jksm_loanpurpose)
    TextView at_jksm_loanpurpose;
    @BindView(R.id.at_jksm_repaymethod)
    TextView at_jksm_repaymethod;
    @BindView(R.id.at_jksm_bankcardno1)
    TextView at_jksm_bankcardno1;
    @BindView(R.id.at_jksm_custname)
    TextView at_jksm_custname;
    @BindView(R.id.at_jksm_idcard)
    TextView at_jksm_idcard;
    @BindView(R.id.at_jksm_bank)
    TextView at_jksm_bank;
    String loanNo="";
    /**
     * Replaced by each parsed response, so it always holds the most recent details.
     */
    AT_JieKuan_ShuoMing_Entry entry=new AT_JieKuan_ShuoMing_Entry();
    public static AT_JieKuanShuoMing_Fragment newInstance(String loanNo){
        AT_JieKuanShuoMing_Fragment fragment=new AT_JieKuanShuoMing_Fragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("loanNo",loanNo);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.at_jiekuanshuoming_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Set by newInstance; a fragment built without those arguments has no Bundle to read.
        loanNo=getArguments().getString("loanNo");
        Api_details(loanNo);
        initall();
    }

    public void initall(){

    }
    public void API_All(){
        Api_details(loanNo);
    }
    public void Api_details(String loanNo) {
        HashMap<String,String> map=new HashMap<>();
        // Final so the callback can capture it; each field decrypted below uses this same key.
        final String key16 = Utils.getRandomValue();
        map.put("key16",key16);
        map.put("loanNo",loanNo);
        OkhttpUtil.okHttpPost(API.details, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // A failure only dismisses the dialog and leaves the labels unchanged, with no
                // message to the user.
                DismissLoadDialog();
            }
            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson=new Gson();
                entry=gson.fromJson(response.toString(),AT_JieKuan_ShuoMing_Entry.class);
                at_jksm_loanamount.setText(StringUtil.num2thousand00(entry.getData().getLoanDetailsJson().getLoanAmount())+"元");
                // show only the first and last four digits of the card number
                String bankcardNo= AESUtil.decrypt(entry.getData().getLoanDetailsJson().getBankcardNo(),key16);
                String xing_hao="";
                // Adds one star for each digit between the first four and the last four. For a
                // 16-digit number that is 8 stars, and replace(4, 12, "********") keeps the length
                // at 16. A number shorter than 8 gives a start greater than the end, and
                // StringBuilder.replace throws.
                for (int i = 0; i < bankcardNo.length()-8; i++) {
                    xing_hao=xing_hao+"*";
                }
                StringBuilder stringBuilder=new StringBuilder(bankcardNo);
                stringBuilder.replace(4,bankcardNo.length()-4,xing_hao);
                at_jksm_bankcardno.setText(""+stringBuilder.toString());

                // Concatenating with "" shows the text "null" for any field the server leaves out.
                at_jksm_dayrate.setText(""+entry.getData().getLoanDetailsJson().getDayRate());
                at_jksm_grantdate.setText(""+entry.getData().getLoanDetailsJson().getGrantDate());
                at_jksm_interestdate.setText(""+entry.getData().getLoanDetailsJson().getInterestDate());

                at_jksm_lastdate.setText(""+entry.getData().getLoanDetailsJson().getLastDate());
                at_jksm_day.setText(""+entry.getData().getLoanDetailsJson().getDay());
                at_jksm_loandeadline.setText(""+entry.getData().getLoanDetailsJson().getLoanDeadline());

                at_jksm_loanpurpose.setText(""+entry.getData().getLoanDetailsJson().getLoanPurpose());
                at_jksm_repaymethod.setText(""+entry.getData().getLoanDetailsJson().getRepayMethod());

                // Same four-and-four masking as the first card, with the same minimum length of
                // eight.
                String grantBankcardNo= AESUtil.decrypt(entry.getData().getLoanDetailsJson().getGrantBankcardNo(),key16);
                String grantBandcardNo_xhao="";
                for (int i = 0; i <grantBankcardNo.length()-8 ; i++) {
                    grantBandcardNo_xhao=grantBandcardNo_xhao+"*";
                }
                StringBuilder stringBuilder1=new StringBuilder(grantBankcardNo);
                stringBuilder1.replace(4,grantBankcardNo.length()-4,grantBandcardNo_xhao);
                at_jksm_bankcardno1.setText(""+stringBuilder1.toString());

                // The name is decrypted and shown in full, without masking.
                String custname=AESUtil.decrypt(entry.getData().getLoanDetailsJson().getCustName(),key16);
                at_jksm_custname.setText(""+custname);

                // mask everything after the first twelve characters of the ID number
                String idCard=AESUtil.decrypt(entry.getData().getLoanDetailsJson().getIdCard(),key16);
                StringBuilder stringBuilder2=new StringBuilder(idCard);
                // Always puts exactly six stars after index 12, whatever the length. An
                // 18-character ID stays 18, but a 15-character one grows to 18. An ID shorter than
                // 12 makes replace throw.
                stringBuilder2.replace(12,idCard.length(),"******");
                at_jksm_idcard.setText(""+stringBuilder2.toString());

                at_jksm_bank.setText(""+entry.getData().getLoanDetailsJson().getBank());

            }

            @Override
            public void Errordata(String data) {
                // Server errors are not parsed or shown here; the handler only dismisses the
                // dialog.
                DismissLoadDialog();
            }
        });
    }
}

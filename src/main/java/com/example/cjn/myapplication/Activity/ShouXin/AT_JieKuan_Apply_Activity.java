/*
 * Runs the loan application screen. initView shows a starting amount of 80000 over 12 periods and
 * calls Api_xycheck. That check's response goes to initall, which sets the default purpose, the
 * period (the last one offered), the min and max amount and the monthly repayment. initall then
 * calls applyDeadline to build the period and purpose dialogs and attach an upper-limit
 * TextWatcher. Each later change to the purpose, the period or the amount (checked when the
 * keyboard closes) calls Api_Alltrial, which only refreshes the monthly repayment. The apply
 * button sends the current choices with Api_apply and leaves the screen; the back key and back
 * button ask for confirmation first.
 */
package com.example.cjn.myapplication.Activity.ShouXin;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Adapter.AT_Bottom_Dialog_Adapter;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Entry.AT_Dialog_JiHua_Entry;
import com.example.cjn.myapplication.Entry.AT_Matching_Entry;
import com.example.cjn.myapplication.Entry.AT_XY_Check_Entry;
import com.example.cjn.myapplication.OKHttpUtils.API;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.ErrorBean;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.AT_Next_ChannelNo;
import com.example.cjn.myapplication.Utils.AT_Toast;
import com.example.cjn.myapplication.Utils.LogE;
import com.example.cjn.myapplication.Utils.StringUtil;
import com.example.cjn.myapplication.Utils.Utils;
import com.example.cjn.myapplication.View.AT_SX_Back_Dialog;
import com.example.cjn.myapplication.View.BottomDialog;
import com.example.cjn.myapplication.View.EdText_Dialog;
import com.example.cjn.myapplication.View.KeyBoardShowListener;
import com.example.cjn.myapplication.View.MaxHeightRecyclerView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 借款页面
 */
public class AT_JieKuan_Apply_Activity extends BaseActivity {

    /**
     * Holds the amount the user types. Its listeners rewrite it to clamp, round or cap the value,
     * and they copy each accepted value into at_home_money.
     */
    @BindView(R.id.at_jiekuan_money)
    EditText at_jiekuan_money;
    @BindView(R.id.at_main_huankuan)
    TextView at_main_huankuan;
    @BindView(R.id.at_jiekuan_allmoney)
    TextView at_jiekuan_allmoney;
    @BindView(R.id.at_jiekuan_minmoney)
    TextView at_jiekuan_minmoney;
    @BindView(R.id.at_jiekuan_buytv)
    TextView at_jiekuan_buytv;//借款用途
    @BindView(R.id.at_jiekuan_timetv)
    TextView at_jiekuan_timetv;//借款期限
    @BindView(R.id.at_jiekuan_huantv)
    TextView at_jiekuan_huantv;
    @BindView(R.id.at_jiekuan_huantv1)
    TextView at_jiekuan_huantv1;
    @BindView(R.id.at_jiekuan_jh_tv1)
    TextView at_jiekuan_jh_tv1;//计划还款
    @BindView(R.id.at_jiekuan_jh_tv2)
    TextView at_jiekuan_jh_tv2;

    @BindView(R.id.at_title_right_img)
    ImageView at_title_right_img;
    @BindView(R.id.at_jiekuan_jh_tv3)
    TextView at_jiekuan_jh_tv3;
    @BindView(R.id.at_jiekuan_jh_tv4)
    TextView at_jiekuan_jh_tv4;
    BottomDialog bottomDialog;
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;//标题
    /**
     * The amount the two check requests send as applyAmount. It is set from the field text after
     * every accepted edit or clamp.
     */
    public String at_home_money = "";
    EdText_Dialog edText_dialog;
    /**
     * The last amount the TextWatcher accepted as within the cap. An entry over the cap puts this
     * value back. It starts empty, so the first edit over the cap empties the field.
     */
    public String ed_money = "";
    /**
     * Set to true while the soft keyboard is open. The title back button uses it to close the
     * keyboard instead of opening the leave dialog.
     */
    public boolean isshow = false;
    //用途选择弹窗
    BottomDialog yongtu_Dialog;//用途
    BottomDialog time_Dialog;//时间
    AT_Bottom_Dialog_Adapter yongtu_adapter;
    AT_Bottom_Dialog_Adapter time_adapter;
    /**
     * The value (not the description) of the chosen loan intention, sent as loanPurpose when
     * applying.
     */
    public String loanPurpose = "";
    public String yongtu_text = "";
    public String time_text = "";
    /**
     * The period count sent to the checks and the apply call. initall replaces it with the last
     * period the product offers.
     */
    String applyDeadline = "12";//默认12期

    AT_Dialog_JiHua_Entry entry = new AT_Dialog_JiHua_Entry();
    public ArrayList<String> yongTuStringList = new ArrayList<>();//用途名称
    public ArrayList<String> code = new ArrayList<>();

    /**
     * Period labels with the 个月 suffix. The index of each label matches the index in
     * getLoanPeriods, so a tapped row can be mapped back to its number.
     */
    private ArrayList<String> time_list = new ArrayList<>();//时间
    AT_Matching_Entry at_matching_entry = new AT_Matching_Entry();
    AT_XY_Check_Entry at_xy_check_entry = new AT_XY_Check_Entry();

    /**
     * Bounds from getLoanAmountRange, filled by initall. Until then they stay 0, so the minimum
     * check on keyboard close never raises a value.
     */
    public int min = 0;
    public int max = 0;

    @Override
    public int getLayoutId() {
        return R.layout.at_jiekuan_apply;
    }

    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initView() {

        // Uses a white status bar with dark icons and fits the content below it.
        // keyboardEnable(false) leaves the keyboard resizing to the window itself.
        ImmersionBar.with(this)

                .keyboardEnable(false)

                .statusBarDarkFont(true, 0.2f)

                .fitsSystemWindows(true)

                .statusBarColor(R.color.cffffff)

                .init();

        at_title_tv.setText("借款");

        // The starting amount. initall overwrites the field and this value with the product
        // maximum once the first check answers.
        at_home_money = "80000";
        at_jiekuan_money.setText("" + at_home_money);
        at_jiekuan_timetv.setText("12个月");
        at_jiekuan_huantv.setText("等额本息");
        at_jiekuan_huantv1.setText("每月还相同本息，利息逐月递减");

        // The first check sends 80000 and the default of 12 periods. Its response drives all the
        // later setup.
        Api_xycheck();

        // The span fixes the hint text at 14dp no matter how large the field's own text is.
        SpannableString ss = new SpannableString("请填写100的整数倍");//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);//设置字体大小 true表示单位是dp
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        at_jiekuan_money.setHint(new SpannableString(ss));

        new KeyBoardShowListener(this).setKeyboardListener(new KeyBoardShowListener.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean isShowing) {

                if (isShowing) {    //如果软键盘打开

                    isshow = true;
                    LogE.LogCs("111");
                    at_jiekuan_money.setCursorVisible(true);

                } else { //如果软键盘关闭

                    at_jiekuan_money.setCursorVisible(false);
                    LogE.LogCs("222");
                    // An empty amount has no repayment to show, so both plan lines show a dash and
                    // hide their notes.
                    if (at_jiekuan_money.getText().toString().trim().equals("")) {

                        at_jiekuan_jh_tv1.setTextColor(ContextCompat.getColor(AT_JieKuan_Apply_Activity.this, R.color.c999999));
                        at_jiekuan_jh_tv1.setText("—");
                        at_jiekuan_jh_tv2.setVisibility(View.GONE);

                        at_jiekuan_jh_tv3.setTextColor(ContextCompat.getColor(AT_JieKuan_Apply_Activity.this, R.color.c999999));
                        at_jiekuan_jh_tv3.setText("—");
                        at_jiekuan_jh_tv4.setVisibility(View.GONE);
                    } else {
                        int money = Integer.parseInt(at_jiekuan_money.getText().toString().trim());

                        // For example, with min 1000 and an input of 500, the field becomes 1000
                        // and a toast names the minimum. The rounding branch does not run in that
                        // case.
                        if (money < min) {
                            at_jiekuan_money.setText(min + "");
                            AT_Toast.AT_Toast("最少借款金额为" + min + "元");
                            at_home_money = at_jiekuan_money.getText().toString().trim();
                        } else {
                            // Rounds down with integer division, for example 12345 / 100 * 100 =
                            // 12300. Rewriting the text also fires the TextWatcher added in
                            // applyDeadline.
                            if (money % 100 != 0) {
                                AT_Toast.AT_Toast("请输入100的整数倍");

                                at_jiekuan_money.setText((money / 100 * 100) + "");
                                at_home_money = at_jiekuan_money.getText().toString().trim();
                            }
                        }

                        // After validation the repayment is recalculated with the updated
                        // at_home_money. This happens when edText_dialog is null or not showing.
                        if (edText_dialog == null) {
                            Api_Alltrial();
                        } else {
                            if (!edText_dialog.isShowing()) {
                                Api_Alltrial();
                            }
                        }

                    }

                    // Cleared only on the closing branch, so the title back button works again as
                    // a leave action.
                    isshow = false;

                }
            }
        }, this);
        // Confirming in the leave dialog closes it and finishes the activity.
        at_sx_back_dialog.setonItemClick(new AT_SX_Back_Dialog.onItemClick() {
            @Override
            public void onItemClick() {
                at_sx_back_dialog.dismiss();
                AT_JieKuan_Apply_Activity.this.finish();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Consumes the back press by returning true, so super never finishes the activity. Leaving
        // happens only through the confirmation dialog.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {

            at_sx_back_dialog.show();
            return true;

        }

        return super.onKeyDown(keyCode, event);

    }

    @OnClick({R.id.at_main_huankuan, R.id.at_title_back, R.id.at_title_right_img, R.id.atjiekuan_buy_ll, R.id.atjiekuan_time_ll, R.id.atjiekuan_jihua_ll, R.id.at_jiekuan_buy_ll})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.atjiekuan_buy_ll:
                // The purpose and period dialogs exist only once the first check has answered.
                if (yongtu_Dialog != null) {
                    yongtu_Dialog.show();
                }
                break;
            case R.id.atjiekuan_time_ll:
                if (time_Dialog != null) {
                    time_Dialog.show();
                }
                break;
            case R.id.at_title_back:
                // While the keyboard is open, the first tap only hides it. The keyboard listener
                // then validates the amount and resets isshow.
                if (isshow) {
                    hideInput();
                } else {
                    at_sx_back_dialog.show();
                }

                break;

            case R.id.at_main_huankuan:
                // Only checks that the field is not empty. The minimum and multiple-of-100
                // adjustments run when the keyboard closes, and the upper cap runs in the
                // TextWatcher.
                if (at_jiekuan_money.getText().toString().length() > 0) {

                    Api_apply();
                }
                break;
            case R.id.atjiekuan_jihua_ll:
                if (bottomDialog != null) {

                    bottomDialog.show();
                }

                break;
            case R.id.at_title_right_img:
                gzh_dialog.show();
                break;

        }
    }

    /**
     * Builds a new purpose dialog and adapter on each call. list holds the descriptions, and msg
     * is the current selection passed to the adapter.
     */
    public void XuanZeQi_yongtu(List<String> list, String msg) {
        View v = View.inflate(this, R.layout.btmdialog_yongtu, null);

        MaxHeightRecyclerView recyclerView = v.findViewById(R.id.at_btm_dialog);
        TextView tv_msg = v.findViewById(R.id.at_dia_text);
        tv_msg.setText("选择借款用途");
        v.findViewById(R.id.at_dia_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yongtu_Dialog.dismiss();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        yongtu_adapter = new AT_Bottom_Dialog_Adapter(this);
        recyclerView.setAdapter(yongtu_adapter);
        yongtu_adapter.setmList(list, msg);
        yongtu_Dialog = new BottomDialog(this);
        yongtu_Dialog.setContentView(v);
        // Touching outside does not close the sheet. Only the back view or choosing a row
        // dismisses it.
        yongtu_Dialog.setCanceledOnTouchOutside(false);
        yongtu_adapter.setonItemClick(new AT_Bottom_Dialog_Adapter.onItemClick() {
            @SuppressLint("WrongConstant")
            @Override
            public void onItemClick(int position) {
                LogE.LogE("点击事件");
                AT_JieKuan_Apply_Activity.this.yongtu_text = list.get(position);
                at_jiekuan_buytv.setText("" + yongtu_text);
                // The row position indexes getLoanIntentions of the latest check response. This
                // works because yongTuStringList was built from that list in the same order.
                AT_JieKuan_Apply_Activity.this.loanPurpose = "" + at_xy_check_entry.getData().getProductInfo().getLoanIntentions().get(position).getValue();

                yongtu_Dialog.dismiss();
                // A new purpose triggers a fresh trial, which refreshes the monthly repayment
                // shown.
                Api_Alltrial();
            }
        });
    }

    /**
     * Builds the period dialog the same way as the purpose dialog. The list passed in is the
     * time_list field itself, which is why the click handler can read time_list.
     */
    public void XuanZeQi_time(List<String> list, String msg) {
        View v = View.inflate(this, R.layout.btmdialog, null);

        MaxHeightRecyclerView recyclerView = v.findViewById(R.id.at_btm_dialog);
        TextView tv_msg = v.findViewById(R.id.at_dia_text);
        tv_msg.setText("选择借款期限");
        v.findViewById(R.id.at_dia_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time_Dialog.dismiss();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        time_adapter = new AT_Bottom_Dialog_Adapter(this);
        recyclerView.setAdapter(time_adapter);
        time_adapter.setmList(list, msg);
        time_Dialog = new BottomDialog(this);
        time_Dialog.setContentView(v);
        time_Dialog.setCanceledOnTouchOutside(false);
        time_adapter.setonItemClick(new AT_Bottom_Dialog_Adapter.onItemClick() {
            @SuppressLint("WrongConstant")
            @Override
            public void onItemClick(int position) {
                LogE.LogE("点击事件");
                AT_JieKuan_Apply_Activity.this.time_text = time_list.get(position);
                at_jiekuan_timetv.setText("" + time_text);
                // Maps the tapped row back to its number, for example position 2 of periods [3, 6,
                // 12] gives "12".
                AT_JieKuan_Apply_Activity.this.applyDeadline = "" + String.valueOf(at_xy_check_entry.getData().getProductInfo().getLoanPeriods().get(position));
                time_Dialog.dismiss();

                Api_Alltrial();
            }
        });
    }

    /**
     * The trial is the same check request with a lighter response handler, so a recalculation
     * never rebuilds the dialogs or resets the amount.
     */
    public void Api_Alltrial() {
        Api_xycheckNext();
    }

    public void Api_apply() {
        ShowLoadDialog();
        Map<String, String> params = new HashMap<>();
        // key16 gets a new value from Utils.getRandomValue on every request.
        params.put("key16", Utils.getRandomValue());
        // Reads the amount straight from the field rather than from at_home_money.
        params.put("applyAmount", "" + at_jiekuan_money.getText().toString().trim());
        params.put("applyDeadline", "" + applyDeadline);
        params.put("loanPurpose", "" + loanPurpose);
        // The repayment method comes from the compute block of the most recent check response.
        params.put("repayMethod", at_xy_check_entry.getData().getProductInfo().getCompute().getRepayType() + "");
        OkhttpUtil.okHttpPost(API.xyApply, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                AT_Toast.AT_Toast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                LogE.LogCs("小赢预借款申请服务 " + response);
                DismissLoadDialog();
                Gson gson = new Gson();
                at_matching_entry = gson.fromJson(response.toString(), AT_Matching_Entry.class);
                // The response's next and channelNo decide which screen AT_Next_ChannelNo opens.
                // This screen then finishes, so back does not return to it.
                AT_Next_ChannelNo.Next(AT_JieKuan_Apply_Activity.this, at_matching_entry.getData().getNext() + "", at_matching_entry.getData().getChannelNo() + "");
                AT_JieKuan_Apply_Activity.this.finish();
            }

            @Override
            public void Errordata(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                errorBean = gson.fromJson(response.toString(), ErrorBean.class);
                AT_Toast.AT_Toast(errorBean.getMsg() + "");
            }
        });
    }

    /**
     * Posts to the same xycheck endpoint as Api_xycheck, and its response replaces
     * at_xy_check_entry. On success only the monthly repayment line is updated, and later dialog
     * taps index into this new response.
     */
    public void Api_xycheckNext() {
        ShowLoadDialog();
        Map<String, String> params = new HashMap<>();
        params.put("key16", Utils.getRandomValue());
        params.put("applyAmount", "" + at_home_money);
        params.put("applyDeadline", "" + applyDeadline);
        OkhttpUtil.okHttpPost(API.xycheck, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                AT_Toast.AT_Toast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                LogE.LogCs("小赢借款与检测");

                Gson gson = new Gson();
                at_xy_check_entry = gson.fromJson(response.toString(), AT_XY_Check_Entry.class);

                at_jiekuan_jh_tv1.setTextColor(ContextCompat.getColor(AT_JieKuan_Apply_Activity.this, R.color.c333333));
                at_jiekuan_jh_tv1.setText(at_xy_check_entry.getData().getProductInfo().getCompute().getRepayAmountInMonth() + "元");

                at_jiekuan_jh_tv2.setVisibility(View.VISIBLE);
                at_jiekuan_jh_tv2.setText("实际月还款以最终审批结果为准");

            }

            @Override
            public void Errordata(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                errorBean = gson.fromJson(response.toString(), ErrorBean.class);
                AT_Toast.AT_Toast(errorBean.getMsg() + "");
            }
        });
    }

    /**
     * The first check, run once from initView. On success it hands the response to initall, which
     * sets up the whole form.
     */
    public void Api_xycheck() {
        ShowLoadDialog();
        Map<String, String> params = new HashMap<>();
        params.put("key16", Utils.getRandomValue());
        params.put("applyAmount", "" + at_home_money);
        params.put("applyDeadline", "" + applyDeadline);
        OkhttpUtil.okHttpPost(API.xycheck, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                AT_Toast.AT_Toast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                LogE.LogCs("小赢借款与检测");

                Gson gson = new Gson();
                at_xy_check_entry = gson.fromJson(response.toString(), AT_XY_Check_Entry.class);

                initall();

            }

            @Override
            public void Errordata(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                errorBean = gson.fromJson(response.toString(), ErrorBean.class);
                AT_Toast.AT_Toast(errorBean.getMsg() + "");
            }
        });
    }

    /**
     * The upper cap the TextWatcher enforces. initall parses it from StringUtil.num2thousand of
     * max.
     */
    int money;

    /**
     * Fills the form from the first check response. The purpose defaults to the first intention,
     * and the period to the last entry of getLoanPeriods. For example, periods [3, 6, 12] give
     * applyDeadline "12" and time_text "12个月".
     */
    public void initall() {

        if (at_xy_check_entry != null && at_xy_check_entry.getData().getProductInfo().getLoanIntentions().size() > 0) {
            loanPurpose = "" + at_xy_check_entry.getData().getProductInfo().getLoanIntentions().get(0).getValue();
            yongtu_text = at_xy_check_entry.getData().getProductInfo().getLoanIntentions().get(0).getDesc();
            at_jiekuan_buytv.setText("" + yongtu_text);
        }
        if (at_xy_check_entry != null && at_xy_check_entry.getData().getProductInfo().getLoanPeriods().size() > 0) {
            applyDeadline = "" + String.valueOf(at_xy_check_entry.getData().getProductInfo().getLoanPeriods().get((at_xy_check_entry.getData().getProductInfo().getLoanPeriods().size() - 1)));
            time_text = String.valueOf(at_xy_check_entry.getData().getProductInfo().getLoanPeriods().get((at_xy_check_entry.getData().getProductInfo().getLoanPeriods().size() - 1))) + "个月";
            at_jiekuan_timetv.setText("" + time_text);
        }
        min = at_xy_check_entry.getData().getProductInfo().getLoanAmountRange().getMin();
        max = at_xy_check_entry.getData().getProductInfo().getLoanAmountRange().getMax();

        at_jiekuan_minmoney.setText(StringUtil.num2thousanddian(String.valueOf(min)));
        at_jiekuan_allmoney.setText("" + StringUtil.num2thousanddian(max + ""));

        // The field starts at the maximum. The TextWatcher is attached only at the end of
        // applyDeadline, so this setText is not checked against the cap.
        at_jiekuan_money.setText("" + max);
        at_home_money = at_jiekuan_money.getText().toString().trim();
        money = Integer.parseInt(StringUtil.num2thousand(max + ""));

        at_jiekuan_jh_tv1.setTextColor(ContextCompat.getColor(this, R.color.c333333));
        // The monthly repayment for the starting amount and period, taken from the compute block
        // of the response.
        at_jiekuan_jh_tv1.setText(at_xy_check_entry.getData().getProductInfo().getCompute().getRepayAmountInMonth() + "元");

        at_jiekuan_jh_tv2.setVisibility(View.VISIBLE);
        at_jiekuan_jh_tv2.setText("实际月还款以最终审批结果为准");
        applyDeadline();
    }

    /**
     * Runs once, from initall. Both label lists are cleared first so their rows are not repeated,
     * then each dialog is built only when the product offers entries for it. The upper-limit
     * watcher is attached last.
     */
    public void applyDeadline() {

        time_list.clear();
        yongTuStringList.clear();
        if (at_xy_check_entry.getData().getProductInfo() != null && at_xy_check_entry.getData().getProductInfo().getLoanPeriods().size() > 0) {

            for (int i = 0; i < at_xy_check_entry.getData().getProductInfo().getLoanPeriods().size(); i++) {
                time_list.add(String.valueOf(at_xy_check_entry.getData().getProductInfo().getLoanPeriods().get(i)) + "个月");
            }

            XuanZeQi_time(time_list, time_text);
        }
        if (at_xy_check_entry.getData().getProductInfo() != null && at_xy_check_entry.getData().getProductInfo().getLoanIntentions().size() > 0) {

            for (int i = 0; i < at_xy_check_entry.getData().getProductInfo().getLoanIntentions().size(); i++) {
                yongTuStringList.add(at_xy_check_entry.getData().getProductInfo().getLoanIntentions().get(i).getDesc() + "");
            }

            XuanZeQi_yongtu(yongTuStringList, yongtu_text);
        }

        // Enforces the upper cap while typing; lower-bound checks wait until the keyboard closes.
        at_jiekuan_money.addTextChangedListener(new TextWatcher() {
            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    // For example, with money 50000 and ed_money "8000", typing "80000" puts
                    // "8000" back and shows a toast. The setText fires this watcher again with
                    // "8000", which is within the cap, so at_home_money ends up as "8000".
                    if (Integer.parseInt(s.toString().trim()) > money) {

                        at_jiekuan_money.setText("" + ed_money);

                        AT_Toast.AT_Toast("最多可借" + money + "元");

                        // Moves the cursor back to the end of the text that was put back, so
                        // typing continues after it.
                        at_jiekuan_money.setSelection(at_jiekuan_money.getText().length());

                        at_home_money = at_jiekuan_money.getText().toString().trim();
                    } else {

                        ed_money = s.toString().trim();
                        at_home_money = at_jiekuan_money.getText().toString().trim();
                    }

                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

    }

}

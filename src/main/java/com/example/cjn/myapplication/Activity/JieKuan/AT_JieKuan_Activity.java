/*
 * Loan-application screen: initView reads a pre-check result and a home-page amount from the
 * launching Intent. It fills in default purpose, repayment method and term, puts the amount into
 * an editable field and builds the purpose and term pickers. A bank-card query runs at start, and
 * a found card sets isCard and starts a trial request. The trial response rebuilds the
 * repayment-schedule and contract bottom dialogs and fills the summary texts. Picker choices and
 * hiding the keyboard rerun the trial through the isCard gate. Submitting posts an apply request,
 * the verification dialog it opens feeds Api_confirm, and success finishes this screen and opens
 * the result screen.
 */
package com.example.cjn.myapplication.Activity.JieKuan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.example.cjn.myapplication.Activity.AT_XY_Web_Activity;
import com.example.cjn.myapplication.Activity.My.AT_Bang_Card_Activity;
import com.example.cjn.myapplication.Activity.My.AT_Card_Activity;
import com.example.cjn.myapplication.Adapter.AT_Bottom_Dialog_Adapter;
import com.example.cjn.myapplication.Adapter.AT_Dialog_JiHua_Adapter;
import com.example.cjn.myapplication.Adapter.AT_HeTong_Dialog_Adapter;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Constant;
import com.example.cjn.myapplication.Entry.AT_Check_Entry;
import com.example.cjn.myapplication.Entry.AT_Dialog_JiHua_Entry;
import com.example.cjn.myapplication.Entry.AT_JieKuan_Ka_Entry;
import com.example.cjn.myapplication.Entry.AT_JieKuan_OK_Entry;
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
import com.example.cjn.myapplication.View.BottomDialog;
import com.example.cjn.myapplication.View.EdText_Dialog;
import com.example.cjn.myapplication.View.KeyBoardShowListener;
import com.example.cjn.myapplication.View.MaxHeightRecyclerView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Views are bound by ButterKnife from the ids below. gzh_dialog, ShowLoadDialog, DismissLoadDialog
 * and hideInput are not declared here, so they come from the BaseActivity hierarchy.
 */
public class AT_JieKuan_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_title_right_img)
    ImageView at_title_right_img;
    @BindView(R.id.at_jiekuan_buytv)
    TextView at_jiekuan_buytv;
    @BindView(R.id.at_jiekuan_allmoney)
    TextView at_jiekuan_allmoney;
    @BindView(R.id.at_jiekuan_minmoney)
    TextView at_jiekuan_minmoney;//最小借款金额
    @BindView(R.id.at_jiekuan_zhanghu)
    TextView at_jiekuan_zhanghu;
    @BindView(R.id.at_jiekuan_zhanghu_no)
    TextView at_jiekuan_zhanghu_no;
    @BindView(R.id.at_jiekuan_zhanghu_img)
    ImageView at_jiekuan_zhanghu_img;
    @BindView(R.id.at_jiekuan_zhanghu_ll)
    LinearLayout at_jiekuan_zhanghu_ll;
    @BindView(R.id.at_jiekuan_timetv)
    TextView at_jiekuan_timetv;
    @BindView(R.id.at_jiekuan_huantv)
    TextView at_jiekuan_huantv;
    @BindView(R.id.at_jiekuan_huantv1)
    TextView at_jiekuan_huantv1;
    @BindView(R.id.at_jiekuan_money)
    EditText at_jiekuan_money;
    /**
     * Raw amount string from the "at_home_money" extra; it may carry a decimal part, and initView
     * parses it once to get the default amount and the ceiling in money.
     */
    public String at_home_money = "";//首页传来的
    /**
     * Last amount text the watcher accepted. An over-limit entry is replaced by this value, and
     * since it starts empty, an over-limit edit before any accepted edit clears the field.
     */
    public String ed_money = "";//编辑框

    @BindView(R.id.at_jiekuan_zhanghu_log)
    ImageView at_jiekuan_zhanghu_log;
    @BindView(R.id.at_jiekuan_jh_tv1)
    TextView at_jiekuan_jh_tv1;
    @BindView(R.id.at_jiekuan_jh_tv2)
    TextView at_jiekuan_jh_tv2;
    @BindView(R.id.at_jiekuan_jh_tv3)
    TextView at_jiekuan_jh_tv3;
    @BindView(R.id.at_jiekuan_jh_tv4)
    TextView at_jiekuan_jh_tv4;
    @BindView(R.id.at_main_huankuan)
    TextView at_main_huankuan;
    @BindView(R.id.at_xieyi_rl)
    RelativeLayout at_xieyi_rl;
    @BindView(R.id.at_bangka_chebox)
    CheckBox at_bangka_chebox;


    /**
     * Repayment-schedule dialog, rebuilt by HKJH_Dialog on each trial that returns a schedule; it
     * is null until then, which onclick checks before showing it.
     */
    BottomDialog bottomDialog;
    /**
     * Purpose and term pickers, created in applyDeadline only when their source lists are
     * non-empty.
     */
    BottomDialog yongtu_Dialog;
    BottomDialog time_Dialog;

    @BindView(R.id.at_channelname)
    TextView at_channelname;
    /**
     * True while the soft keyboard is visible, so the back button can hide input before finishing.
     */
    public boolean isshow = false;
    /**
     * Purpose code sent to trial and apply; replaced by the first or the picked purposeTypeList
     * entry.
     */
    public String loanPurpose = "P01";
    public String yongtu_text = "";

    /**
     * Repayment-method code sent to trial and apply, taken from the first repaymentTypeList entry.
     */
    public String repayMethod = "1001";
    public String time_text = "";

    /**
     * Term value sent as applyDeadline; defaults to the last period in the list and changes with
     * the term picker.
     */
    String applyDeadline = "";
    /**
     * Rate copied from the latest trial that returned a schedule, then sent unchanged with the
     * apply request.
     */
    public String loanRate = "";

    /**
     * Replaced in initView by the Serializable extra; every channel, purpose, repayment and period
     * lookup reads from it.
     */
    AT_Check_Entry at_check_entry = new AT_Check_Entry();

    AT_Dialog_JiHua_Adapter adapter;//计划还款adapter
    AT_Bottom_Dialog_Adapter yongtu_adapter;
    AT_Bottom_Dialog_Adapter time_adapter;
    /**
     * Mirrors the agreement checkbox; together with isedtext it decides the button color and
     * whether submit proceeds.
     */
    public boolean ischock = false;
    /**
     * True while the amount field is non-empty.
     */
    public boolean isedtext = false;
    /**
     * Latest trial response, replaced by each successful parse in Api_trial.
     */
    AT_Dialog_JiHua_Entry entry = new AT_Dialog_JiHua_Entry();
    AT_HeTong_Dialog_Adapter at_heTong_dialog_adapter; //合同adapter
    /**
     * True only after a trial response returned a non-empty contract list and heTong_Dialog was built
     * from it. Trial failures, error responses and a trial without contracts reset it to false.
     */
    public boolean ClicXieYi = false;
    /**
     * Card-query response; its first card's number is decrypted in place and later read by
     * Api_apply and overwritten by onActivityResult.
     */
    AT_JieKuan_Ka_Entry at_jieKuan_ka_entry = new AT_JieKuan_Ka_Entry();   //查询银行卡
    /**
     * Set from the card query; it gates trials, the contract and schedule dialogs, and submitting.
     */
    public boolean isCard = false;   //判断有没有绑卡
    //用途 下拉框
    public ArrayList<String> yongTuStringList = new ArrayList<String>();
    //职业
    public ArrayList<String> zhiye = new ArrayList<>();
    public OptionsPickerView zhiYe_Picker;
    String tittle = "";
    public ArrayList<String> code = new ArrayList<>();

    /**
     * Term labels appended in applyDeadline, index-aligned with the period list so a picker
     * position maps back to a period value.
     */
    private ArrayList<String> time_list = new ArrayList<>();
    AT_JieKuan_OK_Entry at_jieKuan_ok_entry = new AT_JieKuan_OK_Entry();//申请借款
    EdText_Dialog edText_dialog;
    ErrorBean errorBean = new ErrorBean();

    /**
     * Ceiling for the amount field; the watcher rejects any entry above it.
     */
    int money;  //判断能借多少钱
    BottomDialog heTong_Dialog;

    @Override
    public int getLayoutId() {
        return R.layout.at_jiekuan;
    }

    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initView() {
        // Status bar is set to a dark font on a white color, and keyboardEnable(false) keeps the
        // bar library from shifting the layout when the keyboard opens.
        ImmersionBar.with(this)//沉浸式版本
                .keyboardEnable(false)//防止键盘上移
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.cffffff)
                .init();
        at_title_tv.setText("借款");
        //设置edittext显示100的倍数
        SpannableString ss = new SpannableString("请填写100的整数倍");//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);//设置字体大小 true表示单位是sp
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        at_jiekuan_money.setHint(new SpannableString(ss));

        // The caller must supply this extra; the next line reads its data directly.
        at_check_entry = (AT_Check_Entry) getIntent().getSerializableExtra("at_check_entry");
        String channelName = at_check_entry.getData().getChannelName();
        at_channelname.setText(channelName + "");
        // Default purpose is the first list entry; with an empty list, loanPurpose keeps "P01" and
        // the label stays blank.
        if (at_check_entry == null || at_check_entry.getData().getPurposeTypeList().size() <= 0) {
        } else {
            loanPurpose = at_check_entry.getData().getPurposeTypeList().get(0).getCode();
            yongtu_text = at_check_entry.getData().getPurposeTypeList().get(0).getValue();
            at_jiekuan_buytv.setText(yongtu_text + "");
        }
        // Both branches set the same subtitle, so the chosen code does not change this text.
        if (at_check_entry == null || at_check_entry.getData().getRepaymentTypeList().size() <= 0) {
        } else {
            repayMethod = at_check_entry.getData().getRepaymentTypeList().get(0).getCode();
            at_jiekuan_huantv.setText(at_check_entry.getData().getRepaymentTypeList().get(0).getValue()+"");
            if (repayMethod.equals("1001")){
                at_jiekuan_huantv1.setText("每月还相同本息，本金逐月递减");
            }else {
                at_jiekuan_huantv1.setText("每月还相同本息，本金逐月递减");
            }
        }
        // With periods such as ["3", "6", "12"], applyDeadline becomes "12" and the label "12个月".
        if (at_check_entry == null || at_check_entry.getData().getPeriodList().size() <= 0) {
        } else {
            //默认选最后一个期限
            applyDeadline = at_check_entry.getData().getPeriodList().get(at_check_entry.getData().getPeriodList().size() - 1);
            time_text = at_check_entry.getData().getPeriodList().get(at_check_entry.getData().getPeriodList().size() - 1) + "个月";
            at_jiekuan_timetv.setText(time_text + "");
        }
        at_home_money = getIntent().getExtras().getString("at_home_money");
        // The minimum label is set for three channel codes only; other channels keep the layout's
        // text.
        if (at_check_entry.getData().getChannelNo().equals("judd") || at_check_entry.getData().getChannelNo().equals("bige")) {
            at_jiekuan_minmoney.setText("1,000");
        }
        if (at_check_entry.getData().getChannelNo().equals("baixin")) {
            at_jiekuan_minmoney.setText("500");
        }

        // Takes the integer part: "5850.75" gives 5850, and "5850" parses as is.
        int intMoney = (at_home_money.indexOf(".") > 0) ? Integer.parseInt(at_home_money.substring(0, at_home_money.indexOf("."))) :
                Integer.parseInt(at_home_money);//判断是小数还是整数
        // Rounds down to a whole hundred: 5850 becomes 5800, which is shown as the total and
        // prefilled as the amount.
        int allMoney = intMoney / 100 * 100;
        at_jiekuan_allmoney.setText("" + StringUtil.num2thousanddian("" + allMoney));
        // This runs before the watcher is attached, so the prefill does not pass through the limit
        // check or set ed_money.
        at_jiekuan_money.setText(allMoney + "");
        // The ceiling is parsed from StringUtil.num2thousand's output, which must be a plain
        // integer string or parseInt throws.
        money = Integer.parseInt(StringUtil.num2thousand(at_home_money + ""));
        // A prefilled amount counts as entered input, so the button color is updated at once.
        if (at_jiekuan_money.getText().length() > 0) {
            //不为空则修改按钮状态
            isedtext = true;
            denglu();
        }
        at_jiekuan_money.addTextChangedListener(new TextWatcher() {
            @SuppressLint({"WrongConstant", "NewApi"})
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @SuppressLint({"WrongConstant", "NewApi"})
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @SuppressLint({"WrongConstant", "NewApi"})
            @Override
            public void afterTextChanged(Editable s) {//输入金额在进行判断
                // Each edit, including the programmatic setText calls below, comes back through
                // here and updates isedtext and the button color.
                if (s.toString().length() > 0) {
                    isedtext = true;
                    denglu();
                    //输入金额不能大于能借最大金额
                    if (Integer.parseInt(s.toString().trim()) > money) {//大于能借最大金额
                        at_jiekuan_money.setText(ed_money + "");
                        AT_Toast.AT_Toast("最多可借" + money + "元");
                        // setText puts the cursor at the start, so it is moved back to the end.
                        at_jiekuan_money.setSelection(at_jiekuan_money.getText().length());
                    } else {
                        ed_money = s.toString().trim();
                    }
                } else {
                    isedtext = false;
                    denglu();
                }

            }
        });
        //监听键盘显示与隐藏
        new KeyBoardShowListener(this).setKeyboardListener(new KeyBoardShowListener.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                if (visible) {
                    isshow = true;
                    LogE.LogCs("111");
                    at_jiekuan_money.setCursorVisible(true);
                } else {//键盘隐藏
                    at_jiekuan_money.setCursorVisible(false);
                    LogE.LogCs("222");
                    //点击完成 开始进行接口调用
                    if ((at_jiekuan_money.getText().toString().trim().equals(""))) {
                        //显示橫線
                        at_jiekuan_jh_tv1.setTextColor(ContextCompat.getColor(AT_JieKuan_Activity.this, R.color.c999999));
                        at_jiekuan_jh_tv1.setText("—");
                        at_jiekuan_jh_tv2.setVisibility(View.GONE);
                        at_jiekuan_jh_tv3.setTextColor(ContextCompat.getColor(AT_JieKuan_Activity.this, R.color.c999999));
                        at_jiekuan_jh_tv3.setText("—");
                        at_jiekuan_jh_tv4.setVisibility(View.GONE);
                    } else {
                        int am = Integer.parseInt(at_jiekuan_money.getText().toString().trim());
                        // For the 1,000-minimum channels, 800 becomes "1000" and 1250 becomes
                        // "1200" with a toast. Other channel codes are not clamped here.
                        if (at_check_entry.getData().getChannelNo().equals("judd") || at_check_entry.getData().getChannelNo().equals("bige")) {//1000
                            if (am < 1000) {
                                at_jiekuan_money.setText("1000");
                                AT_Toast.AT_Toast("最少借款金额为1000元");
                            } else {
                                if (am % 100 != 0) {
                                    AT_Toast.AT_Toast("请输入100的整数倍");
                                    at_jiekuan_money.setText((am / 100 * 100) + "");
                                }
                            }
                        }
                        // Same rule with a 500 minimum; because setText runs the watcher
                        // synchronously, the trial below reads the clamped value.
                        if (at_check_entry.getData().getChannelNo().equals("baixin")) {
                            if (am < 500) {
                                at_jiekuan_money.setText("500");
                                AT_Toast.AT_Toast("最少借款金额为500元");
                                at_jiekuan_money.setSelection(at_jiekuan_money.getText().length());
                            } else {
                                if (am % 100 != 0) {
                                    AT_Toast.AT_Toast("请输入100的整数倍");
                                    at_jiekuan_money.setText((am / 100 * 100) + "");
                                }
                            }
                        }

                        // A hide while the verification dialog is showing does not start a trial.
                        if (edText_dialog == null) {
                            Api_Alltrial();
                        } else {
                            if (!edText_dialog.isShowing()) { //隐藏状态
                                Api_Alltrial();
                            }
                        }

                    }
                    isshow = false;
                }
            }
        }, AT_JieKuan_Activity.this);


        // Must run after the defaults above, because time_text and yongtu_text are passed to the
        // pickers as their current selection.
        applyDeadline();

        // The first trial is not started here; it waits until this query reports a card.
        Api_bankCard();//查询银行卡
        // Checking the agreement box hides the agreement row, and unchecking shows it again; both
        // update the button color.
        at_bangka_chebox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressLint({"WrongConstant"})
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ischock = true;
                    denglu();
                    at_xieyi_rl.setVisibility(View.GONE);
                } else {
                    ischock = false;
                    denglu();
                    at_xieyi_rl.setVisibility(View.VISIBLE);
                }

            }
        });
    }


    /**
     * Appends labels to time_list and yongTuStringList and builds both pickers, so a second call
     * would duplicate the entries. The final lines assume repaymentTypeList has at least one
     * entry.
     */
    public void applyDeadline() {  //时间
        if (at_check_entry.getData().getPeriodList() == null || at_check_entry.getData().getPeriodList().size() <= 0) {
        } else {
            for (int i = 0; i < at_check_entry.getData().getPeriodList().size(); i++) {
                time_list.add(at_check_entry.getData().getPeriodList().get(i) + "个月");
            }
            XuanZeQi_time(time_list, time_text);
        }
        if (at_check_entry.getData().getPurposeTypeList() == null || at_check_entry.getData().getPurposeTypeList().size() <= 0) {
        } else {
            for (int i = 0; i < at_check_entry.getData().getPurposeTypeList().size(); i++) {
                yongTuStringList.add(at_check_entry.getData().getPurposeTypeList().get(i).getValue() + "");
            }
            XuanZeQi_yongtu(yongTuStringList, yongtu_text);
        }
        repayMethod = at_check_entry.getData().getRepaymentTypeList().get(0).getCode();
        at_jiekuan_huantv.setText(at_check_entry.getData().getRepaymentTypeList().get(0).getValue() + "");
    }

    //判断前方按键的灰色或深色
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void denglu() {
        if (isedtext == false) {//为0
            at_main_huankuan.setBackground(getResources().getDrawable(R.drawable.at_cb4d4ff_5dp, null));
        } else {
            if (ischock == false) {//未选协议
                at_main_huankuan.setBackground(getResources().getDrawable(R.drawable.at_cb4d4ff_5dp, null));
            } else {
                at_main_huankuan.setBackground(getResources().getDrawable(R.drawable.at_c006cff_5dp, null));
            }
        }
    }

    @OnClick({R.id.at_title_back, R.id.at_main_huankuan, R.id.at_xieyi_tv1, R.id.atjiekuan_jihua_ll, R.id.atjiekuan_buy_ll, R.id.at_title_right_img, R.id.at_bangka, R.id.atjiekuan_time_ll})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                if (isshow) {
                    hideInput();
                }
                finish();
                break;
            case R.id.atjiekuan_time_ll:  //借款时间
                // time_Dialog is null if the period list was empty when applyDeadline ran.
                time_Dialog.show();
                break;
            case R.id.at_bangka:  //绑卡
                // Without a card, the bind-card screen opens with request 10003. With a card, only
                // the two channel codes in the global Constant.ChannelNo may open the change-card
                // screen, with request 10004.
                if (isCard == false) {
                    Bundle bundle = new Bundle();
                    bundle.putString("tpye", "0");
                    Intent intent = new Intent(this, AT_Bang_Card_Activity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 10003);
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                } else {//仅judd和bige渠道可进入换卡界面
                    if (Constant.ChannelNo.equals("judd")||Constant.ChannelNo.equals("bige")){
                        Bundle bundle = new Bundle();
                        bundle.putString("tpye", "1");
                        Intent intent = new Intent(this, AT_Card_Activity.class);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 10004);
                        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                    }

                }

                break;
            case R.id.at_xieyi_tv1: //协议
                if (isCard == false) {
                    AT_Toast.AT_Toast("请绑定银行卡");
                } else {
                    // heTong_Dialog exists only after a trial that returned contracts.
                    if (ClicXieYi == false) {//还未请求到数据
                        AT_Toast.AT_Toast("当前系统繁忙，请稍后重试");
                    } else {//请求成功后在进行显示
                        heTong_Dialog.show();
                    }
                }
                break;
            case R.id.atjiekuan_buy_ll:  //选择借款用途
                yongtu_Dialog.show();
                break;
            case R.id.atjiekuan_jihua_ll:  //还款计划
                //在进行判断有没有绑卡
                if (isCard == false) {
                    AT_Toast.AT_Toast("请绑定银行卡");
                } else {
                    // A null bottomDialog means no trial has returned a schedule yet, so the click
                    // does nothing.
                    if (bottomDialog == null) {
                        //未进行计算还款时间
                    } else {
                        bottomDialog.show();
                    }
                }
                break;
            case R.id.at_main_huankuan:  //申请借款
                // Submitting without a card redirects to binding. With a card, it needs both an
                // amount and a checked agreement, and otherwise it does nothing.
                if (isCard == false) {
                    Bundle bundle = new Bundle();
                    bundle.putString("tpye", "0");
                    Intent intent = new Intent(this, AT_Bang_Card_Activity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 10003);
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                } else {
                    //api借款
                    if (isedtext == false) {

                    } else {
                        if (ischock == false) {

                        } else {//申请借款
                            Api_apply();
                        }
                    }

                }
                break;
            case R.id.at_title_right_img:  //公众号
                gzh_dialog.show();
                break;
        }
    }

    //合同弹窗
    public void TDialog(AT_Dialog_JiHua_Entry entry) {
        View view = View.inflate(this, R.layout.at_bangka_hetong, null);
        MaxHeightRecyclerView recyclerView = view.findViewById(R.id.at_btm_dialog);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        at_heTong_dialog_adapter = new AT_HeTong_Dialog_Adapter(this);
        recyclerView.setAdapter(at_heTong_dialog_adapter);
        //设置数据
        at_heTong_dialog_adapter.setmList(entry.getData().getLoanInfo().getContactList());

        at_heTong_dialog_adapter.setonItemClick(new AT_HeTong_Dialog_Adapter.onItemClick() {
            @Override
            public void onItemClick(int adapterPosition) {
                //打开对应的协议页面
                Bundle bundle = new Bundle();
                bundle.putString("url", entry.getData().getLoanInfo().getContactList().get(adapterPosition).getUrl() + "");
                bundle.putString("title", entry.getData().getLoanInfo().getContactList().get(adapterPosition).getTitle() + "");
                Intent intent = new Intent(AT_JieKuan_Activity.this, AT_XY_Web_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

                heTong_Dialog.dismiss();
            }
        });

        view.findViewById(R.id.at_ht_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                heTong_Dialog.dismiss();
            }
        });
        heTong_Dialog = new BottomDialog(AT_JieKuan_Activity.this);
        heTong_Dialog.setContentView(view);
        //default 默认为true，点击外部区域，弹窗消失
        heTong_Dialog.setCanceledOnTouchOutside(false);
    }

    //计划还款还款计划
    public void HKJH_Dialog(AT_Dialog_JiHua_Entry enty) {
        View view = View.inflate(AT_JieKuan_Activity.this, R.layout.btmdialog, null);
        MaxHeightRecyclerView recyclerView = view.findViewById(R.id.at_btm_dialog);

        TextView tv = view.findViewById(R.id.at_dia_text);
        tv.setText("还款计划");
        view.findViewById(R.id.at_dia_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        ImageView imageView = view.findViewById(R.id.at_dia_back);
        recyclerView.setLayoutManager(new LinearLayoutManager(AT_JieKuan_Activity.this));
        adapter = new AT_Dialog_JiHua_Adapter(AT_JieKuan_Activity.this);
        recyclerView.setAdapter(adapter);
        adapter.setmList(enty.getData().getLoanInfo().getRepaymentScheduleList());

        bottomDialog = new BottomDialog(AT_JieKuan_Activity.this);
        bottomDialog.setContentView(view);
        //default 默认为true，点击外部区域，弹窗消失
        bottomDialog.setCanceledOnTouchOutside(false);
    }

    //选择借款用途
    public void XuanZeQi_yongtu(List<String> list, String s) {
        View view = View.inflate(this, R.layout.btmdialog_yongtu, null);
        MaxHeightRecyclerView recyclerView = view.findViewById(R.id.at_btm_dialog);
        TextView tv = view.findViewById(R.id.at_dia_text);
        tv.setText("选择借款用途");
        view.findViewById(R.id.at_dia_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yongtu_Dialog.dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        yongtu_adapter = new AT_Bottom_Dialog_Adapter(this);
        recyclerView.setAdapter(yongtu_adapter);
        yongtu_adapter.setmList(list, s);
        yongtu_Dialog = new BottomDialog(this);
        yongtu_Dialog.setContentView(view);
        //default 默认为true，点击外部区域，弹窗消失
        yongtu_Dialog.setCanceledOnTouchOutside(false);
        yongtu_adapter.setonItemClick(new AT_Bottom_Dialog_Adapter.onItemClick() {
            @SuppressLint("WrongConstant")
            @Override
            public void onItemClick(int adapterPosition) {
                LogE.LogE("点击事件");
                yongtu_text = list.get(adapterPosition);
                at_jiekuan_buytv.setText(yongtu_text + "");
                loanPurpose = at_check_entry.getData().getPurposeTypeList().get(adapterPosition).getCode();
                yongtu_Dialog.dismiss();
                Api_Alltrial();
            }
        });
    }

    //选择借款期限
    public void XuanZeQi_time(List<String> list, String s) {
        View view = View.inflate(this, R.layout.btmdialog, null);
        MaxHeightRecyclerView recyclerView = view.findViewById(R.id.at_btm_dialog);
        TextView tv = view.findViewById(R.id.at_dia_text);
        tv.setText("选择借款期限");
        view.findViewById(R.id.at_dia_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                time_Dialog.dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        time_adapter = new AT_Bottom_Dialog_Adapter(this);
        recyclerView.setAdapter(time_adapter);
        time_adapter.setmList(list, s);
        time_Dialog = new BottomDialog(this);
        time_Dialog.setContentView(view);
        //default 默认为true，点击外部区域，弹窗消失
        time_Dialog.setCanceledOnTouchOutside(false);
        time_adapter.setonItemClick(new AT_Bottom_Dialog_Adapter.onItemClick() {
            @SuppressLint("WrongConstant")
            @Override
            public void onItemClick(int adapterPosition) {
                LogE.LogE("点击事件");
                time_text = time_list.get(adapterPosition);
                at_jiekuan_timetv.setText(time_text + "");
                applyDeadline = at_check_entry.getData().getPeriodList().get(adapterPosition);
                time_Dialog.dismiss();
                Api_Alltrial();
            }
        });
    }


    /**
     * Gate used by the pickers, keyboard hide and card query; without a bound card it only shows a
     * toast.
     */
    public void Api_Alltrial() {
        if (isCard == true) {
            Api_trial();
        } else {
            AT_Toast.AT_Toast("请绑定银行卡");
        }
    }


    //计划
    public void Api_trial() {
        ShowLoadDialog();
        HashMap<String, String> params = new HashMap<>();
        // A new random value on every request; this request sends it but uses nothing from it in
        // the response.
        String key16 = Utils.getRandomValue();
        params.put("key16", key16);
        params.put("applyAmount", at_jiekuan_money.getText().toString().trim() + "");//借款金额
        params.put("applyDeadline", applyDeadline + "");//期限
        params.put("repayMethod", repayMethod + "");//还款方式
        params.put("loanPurpose", loanPurpose + "");//借款用途


		CallBackUtil.CallBackString callBack = new 	CallBackUtil.CallBackString() {
			@SuppressLint("WrongConstant")
			@Override
			public void onFailure(Call call, Exception e) {
				DismissLoadDialog();
				at_jiekuan_jh_tv2.setVisibility(View.GONE);
				at_jiekuan_jh_tv4.setVisibility(View.GONE);
		ClicXieYi = false;
		AT_Toast.AT_Toast("网络异常，请稍后重试");
			}

			@SuppressLint("WrongConstant")
			@Override
			public void onResponse(String response) {
               DismissLoadDialog();
					Gson gson = new Gson();
					entry = gson.fromJson(response.toString(), AT_Dialog_JiHua_Entry.class);
						if (entry.getData().getLoanInfo() != null) {
							if (entry.getData().getLoanInfo().getRepaymentScheduleList() != null && entry.getData().getLoanInfo().getRepaymentScheduleList().size() > 0) {
								HKJH_Dialog(entry);
								loanRate = entry.getData().getLoanInfo().getExecuteRate();

							at_jiekuan_jh_tv1.setTextColor(ContextCompat.getColor(AT_JieKuan_Activity.this, R.color.c333333));
							at_jiekuan_jh_tv1.setText(entry.getData().getLoanInfo().getFirstRepayment() + "元");
							at_jiekuan_jh_tv2.setTextColor(ContextCompat.getColor(AT_JieKuan_Activity.this, R.color.c999999));
							at_jiekuan_jh_tv2.setText("首期应还");

							at_jiekuan_jh_tv3.setTextColor(ContextCompat.getColor(AT_JieKuan_Activity.this, R.color.c333333));
							at_jiekuan_jh_tv3.setText(entry.getData().getLoanInfo().getTotalInterest() + "元");
								// One channel code gets a qualified annual-rate label; the others
								// show the plain one.
								if (at_check_entry.getData().getChannelNo().equals("baixin")){
									at_jiekuan_jh_tv4.setText("年利率（单利）"+entry.getData().getLoanInfo().getExecuteRate());
								}else {
									at_jiekuan_jh_tv4.setText("年利率"+entry.getData().getLoanInfo().getExecuteRate());
								}
							at_jiekuan_jh_tv4.setTextColor(ContextCompat.getColor(AT_JieKuan_Activity.this, R.color.c999999));

							at_jiekuan_jh_tv2.setVisibility(View.VISIBLE);
							at_jiekuan_jh_tv4.setVisibility(View.VISIBLE);

							} else {
						}

							if (entry.getData().getLoanInfo().getContactList() != null && entry.getData().getLoanInfo().getContactList().size() > 0) {
							ClicXieYi = true;
								TDialog(entry);
						} else {
							ClicXieYi = false;
						}
						} else {
					ClicXieYi = false;
			}

				}

			@SuppressLint("WrongConstant")
			@Override
			public void Errordata(String response) {
		             {
					DismissLoadDialog();
					at_jiekuan_jh_tv2.setVisibility(View.GONE);
					at_jiekuan_jh_tv4.setVisibility(View.GONE);
				Gson gson = new Gson();
				errorBean = gson.fromJson(response.toString(), ErrorBean.class);
				AT_Toast.AT_Toast("" + errorBean.getMsg());
				ClicXieYi = false;
			}
			}
		};
		OkhttpUtil.okHttpPost(API.trial,params,callBack);

    }


    //查询卡
    public void Api_bankCard() {
        HashMap<String, String> params = new HashMap<>();
        String key16 = Utils.getRandomValue();
        params.put("key16", key16);
        CallBackUtil.CallBackString callBack = new CallBackUtil.CallBackString() {
            @SuppressLint("WrongConstant")
            @Override
            public void onFailure(Call call, Exception e) {
                isCard = false;
                at_jiekuan_zhanghu_no.setVisibility(View.VISIBLE);
                at_jiekuan_zhanghu.setVisibility(View.GONE);
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String string) {
                LogE.LogCs("绑卡信息"+string);
                Gson gson = new Gson();
                at_jieKuan_ka_entry = gson.fromJson(string.toString(), AT_JieKuan_Ka_Entry.class);
                if (at_jieKuan_ka_entry.getData().getBankCards() != null && at_jieKuan_ka_entry.getData().getBankCards().size() > 0) {
                    isCard = true;//在请求借款时间验证借款
                    Api_Alltrial();
                    //处理银行卡
                    String card = AESUtil.decrypt(at_jieKuan_ka_entry.getData().getBankCards().get(0).getBankcardNo(), key16);
                    at_jieKuan_ka_entry.getData().getBankCards().get(0).setBankcardNo(card + "");
                    at_jiekuan_zhanghu_no.setVisibility(View.GONE);
                    at_jiekuan_zhanghu.setVisibility(View.VISIBLE);
                    at_jiekuan_zhanghu_ll.setVisibility(View.VISIBLE);//包括logo

                    Glide.with(AT_JieKuan_Activity.this).load(at_jieKuan_ka_entry.getData().getBankCards().get(0).getUrl()).into(at_jiekuan_zhanghu_log);
                    // Shows the bank name and last four digits, so a number ending in 1234 gives
                    // "(1234)". The number must have at least four characters.
                    at_jiekuan_zhanghu.setText(at_jieKuan_ka_entry.getData().getBankCards().get(0).getBankName() + "(" + card.substring(card.length() - 4, card.length()) + ")");
                    // The change-card arrow appears for the same two channel codes that onclick
                    // lets into the change-card screen.
                    if (Constant.ChannelNo.equals("judd")||Constant.ChannelNo.equals("bige")){
                        at_jiekuan_zhanghu_img.setVisibility(View.VISIBLE);
                    }else {
                        at_jiekuan_zhanghu_img.setVisibility(View.GONE);
                    }
                } else {
                    isCard = false;
                    at_jiekuan_zhanghu_ll.setVisibility(View.GONE);
                    at_jiekuan_zhanghu_no.setVisibility(View.VISIBLE);
                    at_jiekuan_zhanghu.setVisibility(View.GONE);
                    at_jiekuan_zhanghu_img.setVisibility(View.GONE);
                }
            }

            @SuppressLint("WrongConstant")
            @Override
            public void Errordata(String string) {
                isCard = false;
                at_jiekuan_zhanghu_no.setVisibility(View.VISIBLE);
                at_jiekuan_zhanghu.setVisibility(View.GONE);
            }
        };
        OkhttpUtil.okHttpPost(API.bankCard, params, callBack);
    }

    //申请借款
    public void Api_apply() {
        ShowLoadDialog();
        HashMap<String, String> params = new HashMap<>();
        String key16 = Utils.getRandomValue();
        params.put("key16", key16);
        params.put("applyAmount", at_jiekuan_money.getText().toString().trim() + "");//借款金额
        params.put("applyDeadline", applyDeadline + "");//期限
        params.put("loanPurpose", loanPurpose + "");
        params.put("repayMethod", repayMethod + "");
        params.put("loanRate", loanRate + "");
        params.put("bankcard", at_jieKuan_ka_entry.getData().getBankCards().get(0).getBankcardNo() + "");
		CallBackUtil.CallBackString callBack = new CallBackUtil.CallBackString() {
			@Override
			public void onFailure(Call call, Exception e) {
				DismissLoadDialog();
				AT_Toast.AT_Toast("网络异常，请稍后重试");
			}

			@Override
			public void onResponse(String response) {
				DismissLoadDialog();
				Gson gson = new Gson();
				at_jieKuan_ok_entry = gson.fromJson(response.toString(), AT_JieKuan_OK_Entry.class);
				//对手机号进行解密
				at_jieKuan_ok_entry.getData().setPhone(AESUtil.decrypt(at_jieKuan_ok_entry.getData().getPhone(), key16));
				edText_dialog = new EdText_Dialog(AT_JieKuan_Activity.this, R.style.dialog_center, at_jieKuan_ok_entry.getData().getPhone(), "loan");
				edText_dialog.show();
				edText_dialog.setmOnTextSendListener(new EdText_Dialog.OnTextSendListener() {
					@Override
					public void onTextSend() {

					}

					@Override
					public void dismiss() {

					}

					@Override
					public void onNext(String suiji) {
						Api_confirm(at_jieKuan_ok_entry.getData().getApplyNo(), suiji);
					}
				});

			}

			@Override
			public void Errordata(String response) {
				DismissLoadDialog();
				Gson gson = new Gson();
				errorBean = gson.fromJson(response.toString(), ErrorBean.class);
				AT_Toast.AT_Toast("" + errorBean.getMsg());
			}
		};
		OkhttpUtil.okHttpPost(API.apply,params,callBack);

    }

    //确认借款
    public void Api_confirm(String applyNo, String suiji) {
        ShowLoadDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("key16", Utils.getRandomValue());
        params.put("authType", "loan" + "");//验证类型
        params.put("applyNo", applyNo + "");//申请编号
        params.put("authCode", suiji + "");//验证码

		CallBackUtil.CallBackString callBack = new CallBackUtil.CallBackString() {
			@Override
			public void onFailure(Call call, Exception e) {
               DismissLoadDialog();
				AT_Toast.AT_Toast("网络异常，请稍后重试");
			}

			@Override
			public void onResponse(String response) {
				DismissLoadDialog();
				edText_dialog.dismiss();
			edText_dialog = null;
                finish();
                Bundle bundle = new Bundle();
                Intent intent = new Intent(AT_JieKuan_Activity.this, AT_JieKuan_OK_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
			}

			@Override
			public void Errordata(String response) {
		             DismissLoadDialog();
					Gson gson = new Gson();
					errorBean = gson.fromJson(response.toString(), ErrorBean.class);
							AT_Toast.AT_Toast("" + errorBean.getMsg());

			}
		};
		OkhttpUtil.okHttpPost(API.confirm,params,callBack);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogE.LogCs("requestCode  " + requestCode);
        if (requestCode == 10003) {
            Api_bankCard();
        }
        //表示是正常退出
        if (requestCode == 10004 && resultCode == 10004) {
            String bankName = data.getStringExtra("bankName");
            String bankcardNo = data.getStringExtra("bankcardNo");
            String url = data.getStringExtra("url");
            at_jieKuan_ka_entry.getData().getBankCards().get(0).setBankName(bankName);
            at_jieKuan_ka_entry.getData().getBankCards().get(0).setBankcardNo(bankcardNo);
            at_jieKuan_ka_entry.getData().getBankCards().get(0).setUrl(url);
            Glide.with(this).load(at_jieKuan_ka_entry.getData().getBankCards().get(0).getUrl()).into(at_jiekuan_zhanghu_log);
            at_jiekuan_zhanghu.setText(at_jieKuan_ka_entry.getData().getBankCards().get(0).getBankName() + "(" + bankcardNo.substring(bankcardNo.length() - 4, bankcardNo.length()) + ")");
            // Calls Api_trial directly, without the isCard gate; request 10004 is only launched
            // when a card is already bound.
            Api_trial();
        }
    }
}

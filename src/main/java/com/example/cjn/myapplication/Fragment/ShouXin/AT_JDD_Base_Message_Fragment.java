/*
 * Collects the applicant's basic details and turns them into request parameters. initView sends
 * one dictionary request per entry of TYPES and keeps each parsed reply in entries under the same
 * index. Tapping a row opens a bottom list built from that reply, and a pick writes both the row
 * text and codes at that index. The area row reuses one dialog built by Home_Dia, whose confirm
 * callback fills the three home fields. getParams checks everything in a fixed order and returns
 * either the parameter map or null after a toast.
 */
package com.example.cjn.myapplication.Fragment.ShouXin;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Adapter.AT_Bottom_Dialog_Adapter;
import com.example.cjn.myapplication.Base.BaseFragment;
import com.example.cjn.myapplication.Entry.AT_Type_ZhiYe_Entry;
import com.example.cjn.myapplication.OKHttpUtils.API;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.AT_Toast;
import com.example.cjn.myapplication.Utils.Utils;
import com.example.cjn.myapplication.View.Address.AddressPickerView;
import com.example.cjn.myapplication.View.BottomDialog;
import com.example.cjn.myapplication.View.MaxHeightRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 个人基本信息：婚姻、学历、学位、居住情况（数据字典）、居住地区与详细地址、QQ、微信
 */
public class AT_JDD_Base_Message_Fragment extends BaseFragment {

    @BindView(R.id.at_jdd_message_hunyin_text)
    TextView at_jdd_message_hunyin_text;//婚姻
    @BindView(R.id.at_jdd_message_xueli_text)
    TextView at_jdd_message_xueli_text;//学历
    @BindView(R.id.at_jdd_message_xuewei_text)
    TextView at_jdd_message_xuewei_text;//学位
    @BindView(R.id.at_jdd_message_juzhu_text)
    TextView at_jdd_message_juzhu_text;//居住情况
    @BindView(R.id.at_jdd_message_adderss_text)
    TextView at_jdd_message_adderss_text;//居住地区
    @BindView(R.id.at_message_work_alladd)
    EditText at_message_work_alladd;//详细地址
    @BindView(R.id.at_message_work_alladd_x)
    ImageView at_message_work_alladd_x;
    @BindView(R.id.at_message_work_qq)
    EditText at_message_work_qq;
    @BindView(R.id.at_message_work_qq_x)
    ImageView at_message_work_qq_x;
    @BindView(R.id.at_message_work_wx)
    EditText at_message_work_wx;
    @BindView(R.id.at_message_work_wx_x)
    ImageView at_message_work_wx_x;

    /** 字典类型：婚姻、学历、学位、居住情况，与选中的编码一一对应 */
    static final String[] TYPES = {"marriageType", "educationType", "degreeType", "liveType"};
    /**
     * Indexed like TYPES: each entry is a picker's title and also appears in the "请选择" prompt when
     * that choice is missing.
     */
    static final String[] TITLES = {"婚姻状况", "最高学历", "最高学位", "居住情况"};
    /**
     * One slot per TYPES index: it holds an empty placeholder from initView until a successful
     * Api_dictionary reply replaces it with the parsed reply.
     */
    AT_Type_ZhiYe_Entry[] entries = new AT_Type_ZhiYe_Entry[TYPES.length];
    /**
     * The chosen dictionary code per TYPES index; an empty string means nothing was picked and
     * makes getParams fail.
     */
    String[] codes = {"", "", "", ""};
    /**
     * Set together, and only by the area picker's confirm callback; getParams checks only homeArea
     * for emptiness.
     */
    public String homeProcode = "";
    public String homeCitycode = "";
    public String homeArea = "";
    /**
     * Replaced by a fresh dialog on every XuanZeQi call; the back and item listeners read this
     * field when clicked, so they always close the newest dialog.
     */
    BottomDialog dialog;
    /**
     * Built once by Home_Dia and reused for every tap on the area row.
     */
    BottomDialog Home_Dialog;

    @Override
    protected int getLayoutResource() {
        return R.layout.at_jdd_base_message;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The four requests run independently; each reply lands in entries by its index, so the
        // order they arrive in does not matter.
        for (int i = 0; i < TYPES.length; i++) {
            entries[i] = new AT_Type_ZhiYe_Entry();
            Api_dictionary(i);
        }
        // Each text field gets its own clear button, shown only while the field has text.
        clearWatcher(at_message_work_alladd, at_message_work_alladd_x);
        clearWatcher(at_message_work_qq, at_message_work_qq_x);
        clearWatcher(at_message_work_wx, at_message_work_wx_x);
        // Must run here because the area row's click calls Home_Dialog.show() and needs the dialog
        // to exist.
        Home_Dia();
    }

    private void clearWatcher(EditText editText, final ImageView clear) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("WrongConstant")
            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE keeps the button's space in the layout, so the row does not shift as
                // text appears or clears.
                clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    @OnClick({R.id.at_message_work_alladd_x, R.id.at_message_work_qq_x, R.id.at_message_work_wx_x, R.id.at_jdd_message_hunyin_click,
            R.id.at_jdd_message_xueli_click, R.id.at_jdd_message_xuewei_click, R.id.at_jdd_message_juzhu_click, R.id.at_jdd_message_adderss_click})
    public void onclick(View view) {
        // The clear buttons empty their field, and the watcher then hides the button. The four
        // picker rows pass their TYPES index and the TextView that shows the choice.
        switch (view.getId()) {
            case R.id.at_message_work_alladd_x:
                at_message_work_alladd.setText("");
                break;
            case R.id.at_message_work_qq_x:
                at_message_work_qq.setText("");
                break;
            case R.id.at_message_work_wx_x:
                at_message_work_wx.setText("");
                break;
            case R.id.at_jdd_message_hunyin_click:
                XuanZeQi(0, at_jdd_message_hunyin_text);
                break;
            case R.id.at_jdd_message_xueli_click:
                XuanZeQi(1, at_jdd_message_xueli_text);
                break;
            case R.id.at_jdd_message_xuewei_click:
                XuanZeQi(2, at_jdd_message_xuewei_text);
                break;
            case R.id.at_jdd_message_juzhu_click:
                XuanZeQi(3, at_jdd_message_juzhu_text);
                break;
            case R.id.at_jdd_message_adderss_click:
                Home_Dialog.show();
                break;
        }
    }

    /** 字典底部选择：选中后显示 value，记下 code */
    public void XuanZeQi(final int type, final TextView textView) {
        // The dialog lists values in dictList order, so the clicked position indexes back into
        // this same list for both value and code.
        final List<AT_Type_ZhiYe_Entry.DictListBean> dictList = entries[type].getData().getDictList();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < dictList.size(); i++) {
            list.add(dictList.get(i).getValue());
        }
        View view = View.inflate(mActivity, R.layout.btmdialog, null);
        ((TextView) view.findViewById(R.id.at_dia_text)).setText(TITLES[type]);
        view.findViewById(R.id.at_dia_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        MaxHeightRecyclerView recyclerView = view.findViewById(R.id.at_btm_dialog);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        AT_Bottom_Dialog_Adapter adapter = new AT_Bottom_Dialog_Adapter(mActivity);
        recyclerView.setAdapter(adapter);
        adapter.setmList(list, textView.getText().toString());
        adapter.setonItemClick(new AT_Bottom_Dialog_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                // Text and code change together, so what the row shows always matches what
                // getParams will send.
                textView.setText(dictList.get(position).getValue());
                codes[type] = dictList.get(position).getCode();
                dialog.dismiss();
            }
        });
        dialog = new BottomDialog(mActivity);
        dialog.setContentView(view);
        // Outside taps do not close it; only the back button or a pick does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void Home_Dia() {
        View view = View.inflate(mActivity, R.layout.at_adderss_dialog, null);
        ((TextView) view.findViewById(R.id.at_dia_text)).setText("所在地区");
        view.findViewById(R.id.at_dia_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Home_Dialog.dismiss();
            }
        });
        AddressPickerView addressPickerView = view.findViewById(R.id.apvAddress);
        // The picker reports the display text plus province, city and district values, which are
        // stored as they arrive in the three home fields.
        addressPickerView.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, String province, String city, String district) {
                at_jdd_message_adderss_text.setText(address);
                homeProcode = province;
                homeCitycode = city;
                homeArea = district;
                Home_Dialog.dismiss();
            }
        });
        Home_Dialog = new BottomDialog(mActivity);
        Home_Dialog.setContentView(view);
        Home_Dialog.setCanceledOnTouchOutside(false);
    }

    /** 表单不完整时提示并返回 null，完整时返回提交 /customer/contact 的参数 */
    public HashMap<String, String> getParams() {
        // Checks run in order and stop at the first failure. For example, with marriage chosen but
        // no education, the toast reads "请选择最高学历" and null is returned.
        for (int i = 0; i < TYPES.length; i++) {
            if (TextUtils.isEmpty(codes[i])) {
                AT_Toast.AT_Toast("请选择" + TITLES[i]);
                return null;
            }
        }
        if (TextUtils.isEmpty(homeArea)) {
            AT_Toast.AT_Toast("请选择居住地区");
            return null;
        }
        // Counts characters after trimming: " 1234 " (4) is rejected and "12345" (5) passes.
        if (at_message_work_alladd.getText().toString().trim().length() <= 4) {
            AT_Toast.AT_Toast("详细居住地址需大于4个字");
            return null;
        }
        // Only length is checked: "1234" is rejected, while "12345" or any five letters pass.
        if (at_message_work_qq.getText().toString().trim().length() < 5) {
            AT_Toast.AT_Toast("请输入正确的QQ号");
            return null;
        }
        if (TextUtils.isEmpty(at_message_work_wx.getText().toString().trim())) {
            AT_Toast.AT_Toast("请输入微信号");
            return null;
        }
        // codes follows the TYPES order: index 0 is marriage, 1 education, 2 degree and 3
        // liveType. The text fields are trimmed again here.
        HashMap<String, String> map = new HashMap<>();
        map.put("marriage", codes[0]);
        map.put("education", codes[1]);
        map.put("degree", codes[2]);
        map.put("liveType", codes[3]);
        map.put("homeProcode", homeProcode);
        map.put("homeCitycode", homeCitycode);
        map.put("homeArea", homeArea);
        map.put("homeAddress", at_message_work_alladd.getText().toString().trim());
        map.put("qq", at_message_work_qq.getText().toString().trim());
        map.put("wechat", at_message_work_wx.getText().toString().trim());
        return map;
    }

    /**
     * type indexes both TYPES and entries. Failure and error replies are ignored, which leaves the
     * empty placeholder in entries[type].
     */
    public void Api_dictionary(final int type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("type", TYPES[type]);
        OkhttpUtil.okHttpPost(API.dictionary, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                // Replaces the whole slot, so a later reply overwrites whatever was stored before.
                entries[type] = new Gson().fromJson(response, AT_Type_ZhiYe_Entry.class);
            }

            @Override
            public void Errordata(String error) {
            }
        });
    }
}

/*
 * Collects the user's job, company name and address, home address and one contact with relation
 * and phone. It checks these field by field and posts them to API.contact. On start it requests
 * the jobType and relationType dictionaries. Each response fills a string list and builds a
 * bottom-sheet picker; a row click writes the shown value into the form and keeps the code that
 * the submit sends. The two address pickers are built at once from one shared layout. The back key
 * and the title back button both open at_sx_back_dialog, which can finish the screen.
 */
package com.example.cjn.myapplication.Activity.ShouXin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Adapter.AT_Bottom_Dialog_Adapter;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Entry.AT_Matching_Entry;
import com.example.cjn.myapplication.Entry.AT_Type_ZhiYe_Entry;
import com.example.cjn.myapplication.OKHttpUtils.API;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.ErrorBean;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.AT_Next_ChannelNo;
import com.example.cjn.myapplication.Utils.AT_Toast;
import com.example.cjn.myapplication.Utils.LogE;
import com.example.cjn.myapplication.Utils.Utils;
import com.example.cjn.myapplication.View.AT_SX_Back_Dialog;
import com.example.cjn.myapplication.View.Address.AddressPickerView;
import com.example.cjn.myapplication.View.BottomDialog;
import com.example.cjn.myapplication.View.KeyBoardShowListener;
import com.example.cjn.myapplication.View.MaxHeightRecyclerView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class AT_Message_Activity extends BaseActivity {

    @BindView(R.id.at_title_tv)
    TextView at_title_tv;

    /**
     * Shows the chosen job's display value; the code sent to the server is kept separately in
     * jobCode.
     */
    @BindView(R.id.at_message_work)
    TextView at_message_work;//职业
    @BindView(R.id.atmessage_work_name)
    EditText atmessage_work_name;//公司名称
    @BindView(R.id.at_message_work_address)
    TextView at_message_work_address;//所在地区
    @BindView(R.id.at_message_work_alladd)
    EditText at_message_work_alladd;//详细地址
    @BindView(R.id.at_message_home_address)
    TextView at_message_home_address;//所在地区
    @BindView(R.id.at_message_home_alladd)
    EditText at_message_home_alladd;//详细地址
    @BindView(R.id.at_message_lxr_name)
    EditText at_message_lxr_name;//联系人姓名
    /**
     * Shows the relation's display value; its code is kept in contactRelation.
     */
    @BindView(R.id.at_message_gx)
    TextView at_message_gx;//联系关系
    @BindView(R.id.at_message_photo)
    EditText at_message_photo;//联系手机号

    /**
     * Job picker; stays null until the jobType response builds it in XuanZeQi.
     */
    BottomDialog ZhiYe_Dialog;
    /**
     * Home and work address pickers are built in initView by Home_Dia and work_Dia, so onclick
     * shows them without a null check.
     */
    BottomDialog Home_Dialog;
    BottomDialog Work_Dialog;

    AT_Bottom_Dialog_Adapter adapter;

    /**
     * Starts this screen with an empty extras bundle; no values travel with the intent.
     */
    public static void newInstance(Context mContext) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(mContext, AT_Message_Activity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_message;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();

        at_title_tv.setText(R.string.at_message);

        // The job and relation dialogs are created only when these responses are handled.
        // ZhiYe_Dialog and ZhiYe_Dialog_gx are not assigned until then, and are not assigned at
        // all if a request fails; a tap on their rows then does nothing.
        Api_dictionary("jobType");
        Api_dictionary("relationType");
        // The address pickers need no network data, so they are built right away.
        Home_Dia();
        work_Dia();

        // Keeps isshow in step with the soft keyboard. While typing, a tap on a picker row only
        // closes the keyboard, and a second tap opens the picker.
        new KeyBoardShowListener(this).setKeyboardListener(new KeyBoardShowListener.OnKeyboardVisibilityListener() {

            @Override
            public void onVisibilityChanged(boolean visible) {
                if (visible) {
                    isshow = true;
                    LogE.LogCs("111");
                } else {
                    LogE.LogCs("222");
                    isshow = false;
                }
            }
        }, this);

        // Confirming the leave dialog closes it and ends the screen without submitting anything.
        at_sx_back_dialog.setonItemClick(new AT_SX_Back_Dialog.onItemClick() {
            @Override
            public void onItemClick() {
                at_sx_back_dialog.dismiss();
                finish();
            }
        });

        at_message_photo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Validity is recomputed on every edit, so isPhone matches the text after the latest
            // edit. initEdtext relies on this flag rather than checking the number itself.
            @Override
            public void afterTextChanged(Editable s) {
                if (Utils.isMobileNum(s.toString()) == true) {
                    isPhone = true;
                    LogE.LogCs("AAA");
                } else {
                    LogE.LogCs("BBB");
                    isPhone = false;
                }
            }
        });

    }


    /**
     * Only a back key-down is intercepted. It opens the leave dialog and returns true, so the
     * activity is not closed directly; other keys and key-up events get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    at_sx_back_dialog.show();
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each picker row first closes the keyboard if it is showing and opens its picker only when
     * the keyboard is hidden. The job and relation pickers also need their dictionary response to
     * have arrived.
     */
    @OnClick({R.id.at_title_back, R.id.at_message_work_click, R.id.at_message_gx_rl, R.id.at_message_work_address_rl, R.id.at_message_home_address_rl, R.id.at_next})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_next://下一步
                initEdtext();
                break;
            case R.id.at_message_gx_rl:
                if (isshow == true) {
                    hideInput();
                } else if (ZhiYe_Dialog_gx != null) {
                    ZhiYe_Dialog_gx.show();
                }
                break;
            case R.id.at_message_home_address_rl://家庭所在地
                if (isshow == true) {
                    hideInput();
                } else {
                    Home_Dialog.show();
                }
                break;
            case R.id.at_message_work_address_rl://工作地址
                if (isshow == true) {
                    hideInput();
                } else {
                    Work_Dialog.show();
                }
                break;
            case R.id.at_message_work_click://职业弹框
                if (isshow == true) {
                    hideInput();
                } else if (ZhiYe_Dialog != null) {
                    ZhiYe_Dialog.show();
                }

                break;
            // Unlike the picker rows, the leave dialog opens even while the keyboard is showing,
            // right after hiding it.
            case R.id.at_title_back:
                if (isshow == true) {
                    hideInput();
                }
                at_sx_back_dialog.show();
                break;
        }
    }

    /**
     * Checks the fields top to bottom and stops at the first failure with a toast, so only one
     * message shows per tap; Api_contact runs only when all checks pass. The checks use trimmed
     * text, while Api_contact sends the fields as typed.
     */
    public void initEdtext() {
        if (TextUtils.isEmpty(at_message_work.getText().toString().trim())) {
            AT_Toast.AT_Toast("请选择职业");
            return;
        }

        if (TextUtils.isEmpty(atmessage_work_name.getText().toString().trim())) {
            AT_Toast.AT_Toast("请输入公司名称");
            return;
        }

        // The length must exceed 4 after trimming: "ABCD" (4) is rejected and "ABCDE" (5) passes.
        // The same rule holds for both detailed addresses below.
        if (atmessage_work_name.getText().toString().trim().length() <= 4) {
            AT_Toast.AT_Toast("公司名称需大于4个字");
            return;
        }

        if (TextUtils.isEmpty(at_message_work_address.getText().toString().trim())) {
            AT_Toast.AT_Toast("请选择公司所在地区");
            return;
        }

        if (TextUtils.isEmpty(at_message_work_alladd.getText().toString().trim())) {
            AT_Toast.AT_Toast("请输入公司详细地址");
            return;
        }
        if (at_message_work_alladd.getText().toString().trim().length() <= 4) {
            AT_Toast.AT_Toast("公司详细地址需大于4个字");
            return;
        }

        if (TextUtils.isEmpty(at_message_home_address.getText().toString().trim())) {
            AT_Toast.AT_Toast("请选择家庭所在地");
            return;
        }

        if (TextUtils.isEmpty(at_message_home_alladd.getText().toString().trim())) {
            AT_Toast.AT_Toast("请输入家庭详细地址");
            return;
        }
        if (at_message_home_alladd.getText().toString().trim().length() <= 4) {
            AT_Toast.AT_Toast("家庭详细地址需大于4个字");
            return;
        }


        if (TextUtils.isEmpty(at_message_lxr_name.getText().toString().trim())) {
            AT_Toast.AT_Toast("请输入联系人姓名");
            return;
        }

        // At least 2 characters are needed, so a one-character name fails.
        if (at_message_lxr_name.getText().toString().trim().length() <= 1) {
            AT_Toast.AT_Toast("联系人姓名需不少于2个字");
            return;
        }

        if (TextUtils.isEmpty(at_message_gx.getText().toString().trim())) {
            AT_Toast.AT_Toast("请选择联系人关系");
            return;
        }

        if (TextUtils.isEmpty(at_message_photo.getText().toString().trim())) {
            AT_Toast.AT_Toast("请输入联系人手机号");
            return;
        }

        // The format result comes from the phone TextWatcher, not from the text read here.
        if (isPhone == false) {
            AT_Toast.AT_Toast("手机号输入有误，请重新输入");
            return;
        }

        Api_contact();

    }

    /**
     * Builds the home-area picker once. Outside touches do not cancel it, so its back button and
     * its confirm are the only ways to close it.
     */
    public void Home_Dia() {
        View view = View.inflate(this, R.layout.at_adderss_dialog, null);
        final TextView tv_date_title = view.findViewById(R.id.at_dia_text);
        AddressPickerView mAddressPickerView = view.findViewById(R.id.apvAddress);


        tv_date_title.setText("所在地区");

        view.findViewById(R.id.at_dia_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Home_Dialog is assigned at the end of this method, before any click can reach
                // this listener.
                Home_Dialog.dismiss();
            }
        });


        // Only the combined address string is kept. It becomes the home area text that initEdtext
        // checks and Api_contact sends.
        mAddressPickerView.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, String province, String city,
                                    String district) {
                LogE.LogCs("地址选择选中" + address);
                at_message_home_address.setText("" + address);
                Home_Dialog.dismiss();
            }
        });


        Home_Dialog = new BottomDialog(this);
        Home_Dialog.setContentView(view);
        Home_Dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Same as Home_Dia, but writes to the work area field and owns Work_Dialog.
     */
    public void work_Dia() {
        View view = View.inflate(this, R.layout.at_adderss_dialog, null);
        final TextView tv_date_title = view.findViewById(R.id.at_dia_text);
        AddressPickerView mAddressPickerView = view.findViewById(R.id.apvAddress);

        tv_date_title.setText("所在地区");

        view.findViewById(R.id.at_dia_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Work_Dialog.dismiss();
            }
        });


        mAddressPickerView.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, String province, String city,
                                    String district) {
                LogE.LogCs("地址选择选中" + address);
                at_message_work_address.setText("" + address);
                Work_Dialog.dismiss();
            }
        });


        Work_Dialog = new BottomDialog(this);
        Work_Dialog.setContentView(view);
        Work_Dialog.setCanceledOnTouchOutside(false);
    }


    AT_Bottom_Dialog_Adapter adapter_gx;

    /**
     * True while the soft keyboard is visible; set only by the keyboard listener.
     */
    public boolean isshow = false;
    /**
     * Codes sent to API.contact, empty until a picker row is chosen. initEdtext checks the shown
     * text, not these codes.
     */
    public String jobCode = "";
    public String contactRelation = "";
    /**
     * Set only by the phone TextWatcher; it starts false.
     */
    public boolean isPhone = false;

    /**
     * Builds the job picker from the display values and hands select to the adapter with them.
     * Each run replaces the dialog and adapter with new ones.
     */
    public void XuanZeQi(List<String> mlist, String select) {

        View view = View.inflate(this, R.layout.btmdialog, null);
        MaxHeightRecyclerView at_btm_dialog = view.findViewById(R.id.at_btm_dialog);
        TextView textView = view.findViewById(R.id.at_dia_text);
        textView.setText("请选择您的职业");
        view.findViewById(R.id.at_dia_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhiYe_Dialog.dismiss();
            }
        });


        at_btm_dialog.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AT_Bottom_Dialog_Adapter(this);
        at_btm_dialog.setAdapter(adapter);
        adapter.setmList(mlist, select);


        ZhiYe_Dialog = new BottomDialog(this);
        ZhiYe_Dialog.setContentView(view);
        ZhiYe_Dialog.setCanceledOnTouchOutside(false);

        // position indexes the parsed dictList directly, which holds because mlist was filled from
        // that list in the same order. Example: row 2 shows dictList[2].value, and picking it sets
        // jobCode to dictList[2].code.
        adapter.setonItemClick(new AT_Bottom_Dialog_Adapter.onItemClick() {
            @SuppressLint("WrongConstant")
            @Override
            public void onItemClick(int position) {
                LogE.LogE("点击事件");
                // Select_Code keeps the display value, not the code.
                Select_Code = at_type_zhiYe_entry.getData().getDictList().get(position).getValue();
                at_message_work.setText("" + at_type_zhiYe_entry.getData().getDictList().get(position).getValue());
                jobCode = at_type_zhiYe_entry.getData().getDictList().get(position).getCode();
                ZhiYe_Dialog.dismiss();
            }
        });
    }

    /**
     * Display values of the last job and relation choices; they are passed to the adapters as the
     * preselection when the pickers are built.
     */
    public String Select_Code = "";
    public String Select_Code_gx = "";

    /**
     * Relation counterpart of XuanZeQi, writing to at_message_gx and contactRelation.
     */
    public void XuanZeQi_GuanXi(List<String> mlist, String select) {

        View view = View.inflate(this, R.layout.btmdialog, null);
        MaxHeightRecyclerView at_btm_dialog = view.findViewById(R.id.at_btm_dialog);
        TextView textView = view.findViewById(R.id.at_dia_text);
        textView.setText("请选择关系");
        view.findViewById(R.id.at_dia_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhiYe_Dialog_gx.dismiss();
            }
        });


        at_btm_dialog.setLayoutManager(new LinearLayoutManager(this));
        adapter_gx = new AT_Bottom_Dialog_Adapter(this);
        at_btm_dialog.setAdapter(adapter_gx);
        adapter_gx.setmList(mlist, select);


        ZhiYe_Dialog_gx = new BottomDialog(this);
        ZhiYe_Dialog_gx.setContentView(view);
        ZhiYe_Dialog_gx.setCanceledOnTouchOutside(false);

        adapter_gx.setonItemClick(new AT_Bottom_Dialog_Adapter.onItemClick() {
            @SuppressLint("WrongConstant")
            @Override
            public void onItemClick(int position) {
                LogE.LogE("点击事件");
                Select_Code_gx = at_type_GuanXi_entry.getData().getDictList().get(position).getValue();
                at_message_gx.setText("" + at_type_GuanXi_entry.getData().getDictList().get(position).getValue());
                contactRelation = at_type_GuanXi_entry.getData().getDictList().get(position).getCode();
                ZhiYe_Dialog_gx.dismiss();
            }
        });

    }

    BottomDialog ZhiYe_Dialog_gx;

    /**
     * Both dictionaries share one entry type. These empty instances are replaced by the parsed
     * responses just before each picker is built.
     */
    AT_Type_ZhiYe_Entry at_type_zhiYe_entry = new AT_Type_ZhiYe_Entry();
    AT_Type_ZhiYe_Entry at_type_GuanXi_entry = new AT_Type_ZhiYe_Entry();


    /**
     * Display values fed to the pickers, in dictList order.
     */
    public ArrayList<String> zhiye = new ArrayList<>();
    public ArrayList<String> GuanXi = new ArrayList<>();

    /**
     * Posts one dictionary request, and type picks which entry, list and picker the response
     * fills. Each call clears both lists, not only its own.
     */
    public void Api_dictionary(String type) {
        zhiye.clear();
        GuanXi.clear();
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("type", type + "");
        OkhttpUtil.okHttpPost(API.dictionary, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // A type other than jobType or relationType is fetched but builds nothing.
                if (type.equals("jobType")) {
                    at_type_zhiYe_entry = gson.fromJson(response.toString(), AT_Type_ZhiYe_Entry.class);
                    for (int n = 0; n < at_type_zhiYe_entry.getData().getDictList().size(); n++) {
                        zhiye.add(at_type_zhiYe_entry.getData().getDictList().get(n).getValue());
                    }
                    AT_Message_Activity.this.XuanZeQi(zhiye, Select_Code);
                }

                if (type.equals("relationType")) {
                    at_type_GuanXi_entry = gson.fromJson(response.toString(), AT_Type_ZhiYe_Entry.class);
                    for (int n = 0; n < at_type_GuanXi_entry.getData().getDictList().size(); n++) {
                        GuanXi.add(at_type_GuanXi_entry.getData().getDictList().get(n).getValue());
                    }
                    AT_Message_Activity.this.XuanZeQi_GuanXi(GuanXi, Select_Code_gx);
                }


            }

            @Override
            public void Errordata(String error) {
                DismissLoadDialog();
            }
        });


    }

    AT_Matching_Entry at_matching_entry = new AT_Matching_Entry();

    /**
     * Sends the form. The two codes come from the picker selections; the other fields are read
     * straight from the views.
     */
    public void Api_contact() {
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("jobCode", jobCode + "");
        map.put("workName", atmessage_work_name.getText().toString() + "");
        map.put("workArea", at_message_work_address.getText().toString() + "");
        map.put("workAddress", at_message_work_alladd.getText().toString() + "");
        map.put("homeArea", at_message_home_address.getText().toString() + "");
        map.put("homeAddress", at_message_home_alladd.getText().toString() + "");
        map.put("contactName", at_message_lxr_name.getText().toString() + "");
        map.put("contactPhone", at_message_photo.getText().toString() + "");
        map.put("contactRelation", contactRelation + "");
        OkhttpUtil.okHttpPost(API.contact, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                at_matching_entry = gson.fromJson(response.toString(), AT_Matching_Entry.class);
                // Routes to the next step using the server's next and channelNo values;
                // concatenating with "" turns a null value into the text "null". The screen then
                // finishes, so back does not return to it.
                AT_Next_ChannelNo.Next(AT_Message_Activity.this, at_matching_entry.getData().getNext() + "", at_matching_entry.getData().getChannelNo() + "");
                finish();
            }

            @Override
            public void Errordata(String error) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // An error body is parsed and its msg is shown; the form stays filled, so it can
                // be sent again.
                errorBean = gson.fromJson(error.toString(), ErrorBean.class);
                AT_Toast.AT_Toast(errorBean.getMsg() + "");
            }
        });
    }

    /**
     * 滑动到指定位置对应的view
     *
     * @param recyclerView
     * @param mToPosition
     */
    private void smoothMoveToPosition(RecyclerView recyclerView, int mToPosition) {
        // Picks one of three cases by where the target sits relative to the visible children.
        // Example: with 10..15 visible, target 12 gives movePosition 2, and scrolling by that
        // child's top brings it to the top edge. Targets 5 or 20 use smoothScrollToPosition
        // instead.
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));//第一个可见position
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));//最后一个可见position
        if (mToPosition < firstItem) {
            recyclerView.smoothScrollToPosition(mToPosition);
        } else if (mToPosition <= lastItem) {
            int movePosition = mToPosition - firstItem;
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(movePosition).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            recyclerView.smoothScrollToPosition(mToPosition);
            // The target and mShouldScroll are recorded only in this branch; the two earlier
            // branches leave them unchanged.
            this.mToPosition = mToPosition;
            mShouldScroll = true;
        }
    }

    /**
     * Pending scroll target and flag, set only by the below-view branch of smoothMoveToPosition.
     */
    public int mToPosition;
    public boolean mShouldScroll;
}

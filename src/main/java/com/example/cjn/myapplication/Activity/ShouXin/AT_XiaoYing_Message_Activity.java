/*
 * Screen that collects a home address, a monthly income and two contacts (home and friend, each
 * with name, phone and relation) and posts them to API.contact. On start it requests the jobType
 * and relationType dictionaries and the dictionary list. Only when the list arrives does initAll
 * build the relation grids and income options and attach the input watchers, all drawing from the
 * shared entry. Text watchers keep the is_* flags current, the address picker fills the home
 * codes, and the income picker fills Value_shouru and Code_shouru; the next button runs
 * initEdtext, which checks these in order and calls Api_contact, whose response hands next and
 * channelNo to AT_Next_ChannelNo. Both the back key and the title back button show
 * at_sx_back_dialog instead of leaving, and the activity finishes from that dialog's item click.
 */
package com.example.cjn.myapplication.Activity.ShouXin;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Adapter.AT_Bottom_Dialog_Adapter;
import com.example.cjn.myapplication.Adapter.AT_JDD_Message_Adapter;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Entry.AT_JDD_Message_Entry;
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
import com.example.cjn.myapplication.View.Address.AddressView;
import com.example.cjn.myapplication.View.BottomDialog;
import com.example.cjn.myapplication.View.KeyBoardShowListener;
import com.example.cjn.myapplication.View.MaxHeightRecyclerView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Form state lives in fields rather than being read back from views for the contact checks: the
 * four is_* flags mirror the text fields, and the code fields hold the picker results that
 * Api_contact sends.
 */
public class AT_XiaoYing_Message_Activity extends BaseActivity{

    @BindView(R.id.at_title_tv)
    TextView at_title_tv;

    @BindView(R.id.at_jdd_recy1)
    public RecyclerView at_jdd_recy1;
    /**
     * Created only in initAll, so it stays null until the dictionary list response arrives;
     * adapter_friend below is the same.
     */
    AT_JDD_Message_Adapter adapter_home;

    @BindView(R.id.at_jdd_recy2)
    public RecyclerView at_jdd_recy2;
    AT_JDD_Message_Adapter adapter_friend;


    /**
     * Display values of getLinkInfoFList in the same order, so a tapped grid index i also indexes
     * that list for its code; list_friend does the same for getLinkInfoTList.
     */
    List<String> list_home = new ArrayList();   //家庭联系人
    List<String> list_friend = new ArrayList(); //朋友联系人

    @BindView(R.id.at_message_home_name)
    public EditText at_message_home_name;

    @BindView(R.id.at_message_home_name_x)
    public ImageView at_message_home_name_x;

    @BindView(R.id.at_message_home_phone)
    public EditText at_message_home_phone;

    @BindView(R.id.at_message_home_phone_x)
    public ImageView at_message_home_phone_x;

    @BindView(R.id.at_message_friend_name)
    public EditText at_message_friend_name;

    @BindView(R.id.at_message_friend_name_x)
    public ImageView at_message_friend_name_x;

    @BindView(R.id.at_message_friend_phone)
    public EditText at_message_friend_phone;

    @BindView(R.id.at_message_friend_phone_x)
    public ImageView at_message_friend_phone_x;

    /**
     * Both start empty and are set in initAll to the first code of each relation list, so the
     * first relation counts as chosen unless the user taps another; the grid callbacks replace
     * them.
     */
    public String contactRelation = ""; //家庭联系人关系的key
    public String contactRelationTwo = ""; //朋友联系人关系的key

    /**
     * Set only by the text watchers attached in initAll, and read by initEdtext instead of the
     * fields; text typed before initAll runs does not set them until the next edit.
     */
    public boolean is_home_name = false;
    public boolean is_home_phone = false;
    public boolean is_friend_name = false;
    public boolean is_friend_phone = false;

    @BindView(R.id.at_message_home_address)
    TextView at_message_home_address;

    @BindView(R.id.at_message_home_alladd)
    EditText at_message_home_alladd;


    /**
     * Mirrors keyboard visibility reported by KeyBoardShowListener; onclick uses it so a tap on a
     * picker row first just closes the keyboard.
     */
    public boolean isshow = false;

    /**
     * Income option labels, appended in initAll in getMonthlyIncomeLeverList order and passed to
     * XuanZeQi_shouru.
     */
    public ArrayList<String> List_shouru = new ArrayList<>();

    /**
     * Value_shouru is the label of the last income pick, passed back to the picker on reopening;
     * Code_shouru is the matching code sent as monthlyIncomeLever. Both stay empty until the first
     * pick.
     */
    public String Value_shouru = "";
    public String Code_shouru = "";

    @BindView(R.id.at_message_shouru)
    TextView at_message_shouru;

    public boolean isPhone = false;

    /**
     * Filled by the Api_dictionary responses, one entry per dictList item value, zhiye from
     * jobType and GuanXi from relationType.
     */
    public ArrayList<String> zhiye = new ArrayList<>();
    public ArrayList<String> GuanXi = new ArrayList<>();


    /**
     * Hold the parsed jobType and relationType responses; each is replaced when its own response
     * arrives.
     */
    AT_Type_ZhiYe_Entry at_type_zhiYe_entry=new AT_Type_ZhiYe_Entry();
    AT_Type_ZhiYe_Entry at_type_GuanXi_entry=new AT_Type_ZhiYe_Entry();
    /**
     * Parsed Api_contact result; its data supplies next and channelNo for the following step.
     */
    AT_Matching_Entry at_matching_entry = new AT_Matching_Entry();

    @Override
    public void initView() {
        // Dark status-bar icons on a white bar, with fitsSystemWindows keeping the content below
        // the bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();

        // The three requests go out one after another without waiting on each other; only the
        // Api_dictionaryList response drives the form setup, through initAll.
        at_title_tv.setText(R.string.at_message);
        // 职业
        Api_dictionary("jobType");
        // 关系
        Api_dictionary("relationType");

        //数据字典列表
        Api_dictionaryList();


        // The address dialog is built once here and only shown later from onclick, so Home_Dialog
        // exists before any tap can reach it.
        Home_DiaCeShi();

        //监听键盘的显示
        KeyBoardShowListener keyBoardShowListener = new KeyBoardShowListener(this);
        keyBoardShowListener.setKeyboardListener(new KeyBoardShowListener.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                // The LogE calls only trace the change; isshow is the state the rest of the
                // activity reads.
                if (visible) {
                    isshow = true;

                    LogE.LogCs("111");
                } else {
                    LogE.LogCs("222");
                    isshow = false;

                }
            }
        }, this);



        // Its item click is the only place in this activity that calls finish, since both back
        // routes just show this dialog.
        at_sx_back_dialog.setonItemClick(new AT_SX_Back_Dialog.onItemClick() {
            @Override
            public void onItemClick() {
                at_sx_back_dialog.dismiss();
                finish();
            }
        });

    }

    /**
     * Runs from the Api_dictionaryList response and reads everything from entry, so it must not
     * run before entry is parsed. The first element of getLinkInfoFList and of getLinkInfoTList is
     * read directly, so both are expected to be non-empty. A second call would append duplicate
     * labels to list_home, list_friend and List_shouru and attach a second set of watchers.
     */
    public void initAll() {
        //收入
        for (int x = 0; x < entry.getData().getMonthlyIncomeLeverList().size(); x++) {
            List_shouru.add(entry.getData().getMonthlyIncomeLeverList().get(x).getValue());
        }


        // Preselects the first relation for each contact, matching the first value handed to each
        // adapter below.
        contactRelation = entry.getData().getLinkInfoFList().get(0).getCode();
        contactRelationTwo = entry.getData().getLinkInfoTList().get(0).getCode();

        //获取家庭联系人关系数据
        for (int x = 0; x < entry.getData().getLinkInfoFList().size(); x++) {
            list_home.add(entry.getData().getLinkInfoFList().get(x).getValue());
        }
        //家庭联系人的适配器
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };


        at_jdd_recy1.setLayoutManager(gridLayoutManager1);
        adapter_home = new AT_JDD_Message_Adapter(this);
        at_jdd_recy1.setAdapter(adapter_home);
        // The second argument is the first relation's value, paired with the code preset above.
        adapter_home.setmList(list_home,entry.getData().getLinkInfoFList().get(0).getValue());
        adapter_home.setonItemClick(new AT_JDD_Message_Adapter.onItemClick() {
            @Override
            public void onItemClick(int i) {
                // i is a position in list_home, which mirrors getLinkInfoFList, so the same index
                // yields the matching code.
                contactRelation = entry.getData().getLinkInfoFList().get(i).getCode();
            }
        });


        //获取朋友联系人关系数据
        for (int x = 0; x < entry.getData().getLinkInfoTList().size(); x++) {
            list_friend.add(entry.getData().getLinkInfoTList().get(x).getValue());
        }

        //朋友联系人的适配器
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        at_jdd_recy2.setLayoutManager(gridLayoutManager2);
        adapter_friend = new AT_JDD_Message_Adapter(this);
        at_jdd_recy2.setAdapter(adapter_friend);
        adapter_friend.setmList(list_friend,entry.getData().getLinkInfoTList().get(0).getValue());
        adapter_friend.setonItemClick(new AT_JDD_Message_Adapter.onItemClick() {
            @Override
            public void onItemClick(int i) {
                // i is a position in list_friend, which mirrors getLinkInfoTList in order, so it
                // indexes that list for the code.
                contactRelationTwo = entry.getData().getLinkInfoTList().get(i).getCode();
            }
        });


        //输入框监听
        //家庭联系人姓名输入框
        at_message_home_name.addTextChangedListener(new TextWatcher() {
            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is hidden with INVISIBLE rather than GONE, so it keeps its space
                // and the row width does not shift.
                if (s.length() > 0) {
                    at_message_home_name_x.setVisibility(View.VISIBLE);
                } else {
                    at_message_home_name_x.setVisibility(View.INVISIBLE);
                }
                // Names need at least two characters: "A" leaves is_home_name false, "AB" sets it
                // true.
                if (s.length() > 1) {
                    is_home_name = true;
                } else {
                    is_home_name = false;
                }
            }
        });
        //家庭联系人电话输入框
        at_message_home_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    at_message_home_phone_x.setVisibility(View.VISIBLE);
                } else {
                    at_message_home_phone_x.setVisibility(View.INVISIBLE);
                }
                // Validity is recomputed from the whole text on every edit, so deleting one digit
                // from a valid number clears the flag again.
                if (Utils.isMobileNum(s.toString())) {
                    is_home_phone = true;
                } else {
                    is_home_phone = false;
                }
            }
        });

        //朋友联系人姓名输入框
        at_message_friend_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    at_message_friend_name_x.setVisibility(View.VISIBLE);
                } else {
                    at_message_friend_name_x.setVisibility(View.INVISIBLE);
                }
                // Same two-character rule as the home name: "A" gives false, "AB" gives true.
                if (s.length() > 1) {
                    is_friend_name = true;
                } else {
                    is_friend_name = false;
                }
            }
        });

        //朋友联系人电话输入框
        at_message_friend_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    at_message_friend_phone_x.setVisibility(View.VISIBLE);
                } else {
                    at_message_friend_phone_x.setVisibility(View.INVISIBLE);
                }
                // Recomputed from the full text on each edit, like the home phone, so any later
                // edit can clear the flag.
                if (Utils.isMobileNum(s.toString())) {
                    is_friend_phone = true;
                } else {
                    is_friend_phone = false;
                }
            }
        });
    }

    /*
     * 点击返回键
     * */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is consumed here; every other key goes to the
        // default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            at_sx_back_dialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @OnClick({R.id.at_title_back, R.id.at_message_home_address_rl, R.id.at_next, R.id.at_message_shouru_rl, R.id.at_message_home_name_x, R.id.at_message_home_phone_x, R.id.at_message_friend_name_x, R.id.at_message_friend_phone_x, R.id.at_message_home_alladd_x})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back://返回
                // The back dialog is shown whether or not the keyboard was open.
                if (isshow) {
                    hideInput();
                }
                at_sx_back_dialog.show();
                break;
            case R.id.at_message_home_address_rl://居住地址

                // With the keyboard up, the first tap only hides it and a second tap opens the
                // picker; the income row below behaves the same way.
                if (isshow) {
                    hideInput();
                } else {
                    Home_Dialog.show();
                }
                break;
            case R.id.at_message_shouru_rl://收入情况
                if (isshow) {
                    hideInput();
                } else {
                    XuanZeQi_shouru(List_shouru, Value_shouru);
                }
                break;
            // Clearing the text fires the field's watcher, which hides this icon and resets the
            // matching is_* flag.
            case R.id.at_message_home_name_x: //清除家庭联系人姓名
                at_message_home_name.setText("");
                break;
            case R.id.at_message_home_phone_x: //清除家庭联系人手机号
                at_message_home_phone.setText("");
                break;
            case R.id.at_message_friend_name_x: //清除朋友联系人姓名
                at_message_friend_name.setText("");
                break;
            case R.id.at_message_friend_phone_x: //清除朋友联系人手机号
                at_message_friend_phone.setText("");
                break;

            // The detail-address field has no watcher in this activity, so clearing it changes
            // nothing else.
            case R.id.at_message_home_alladd_x: //清除详细地址
                at_message_home_alladd.setText("");
                break;


            case R.id.at_next: //下一步
                initEdtext();
                break;
        }
    }

    /**
     * Replaced on each call to XuanZeQi_shouru; the close and item callbacks dismiss whichever
     * dialog the field holds at that moment.
     */
    BottomDialog Dialog_shouru;
    AT_Bottom_Dialog_Adapter adapter_shouru;

    /**
     * Builds a new bottom dialog on every opening, and mStr marks the current selection. The
     * tapped index is used against getMonthlyIncomeLeverList, so List must be List_shouru, built
     * from that list in the same order.
     */
    public void XuanZeQi_shouru(List<String> List, String mStr) {
        View dialogView_channel = View.inflate(this, R.layout.btmdialog, null);
        MaxHeightRecyclerView recyclerView = dialogView_channel.findViewById(R.id.at_btm_dialog);
        TextView at_dia_text = dialogView_channel.findViewById(R.id.at_dia_text);
        at_dia_text.setText("收入状况");
        View at_dia_back = dialogView_channel.findViewById(R.id.at_dia_back);
        at_dia_back.setOnClickListener(new View.OnClickListener() { //关闭弹窗
            @Override
            public void onClick(View v) {
                Dialog_shouru.dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter_shouru = new AT_Bottom_Dialog_Adapter(this);
        recyclerView.setAdapter(adapter_shouru);
        // Before any pick mStr is empty, so no option matches it.
        adapter_shouru.setmList(List, mStr);
        Dialog_shouru = new BottomDialog(this);
        Dialog_shouru.setContentView(dialogView_channel);
        // Outside taps do not close it; the back view and a pick both dismiss it.
        Dialog_shouru.setCanceledOnTouchOutside(false);
        Dialog_shouru.show();
        adapter_shouru.setonItemClick(new AT_Bottom_Dialog_Adapter.onItemClick() {
            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onItemClick(int i) {
                // Label and code come from the same index, keeping Value_shouru and Code_shouru
                // paired.
                Value_shouru = entry.getData().getMonthlyIncomeLeverList().get(i).getValue();
                at_message_shouru.setText("" + entry.getData().getMonthlyIncomeLeverList().get(i).getValue());
                Code_shouru = entry.getData().getMonthlyIncomeLeverList().get(i).getCode();

                Dialog_shouru.dismiss();

                at_message_shouru.getText().toString().length();
            }
        });
    }

    /*
     * 下一步
     * */
    public void initEdtext() {
        // Checks run top to bottom and only the first failure is toasted; Api_contact is sent only
        // when all pass. In this activity the address text is set only by the picker's confirm
        // callback, which also fills the home codes.
        if (TextUtils.isEmpty(at_message_home_address.getText().toString().trim())) {//居住地址
            AT_Toast.AT_Toast("请选择居住地址");
        } else if (TextUtils.isEmpty(at_message_home_alladd.getText().toString().trim())) {//家庭地址
            AT_Toast.AT_Toast("请输入详细居住地址");
        } else if (at_message_home_alladd.getText().toString().trim().length() <= 4) {
            AT_Toast.AT_Toast("详细居住地址需大于4个字");
        } else if (TextUtils.isEmpty(at_message_shouru.getText().toString().trim())) {//收入情况
            AT_Toast.AT_Toast("请选择月收入");
        } else if (is_home_name == false) {
            AT_Toast.AT_Toast("请输入正确的家庭联系人姓名");
        } else if (is_home_phone == false) {
            AT_Toast.AT_Toast("请输入正确的家庭联系人手机号");
        } else if (is_friend_name == false) {
            AT_Toast.AT_Toast("请输入正确的好友联系人姓名");
        } else if (is_friend_phone == false) {
            AT_Toast.AT_Toast("请输入正确的好友联系人手机号");
        } else {
            Api_contact();
        }
    }


    /**
     * Each call clears both zhiye and GuanXi before sending, then the response fills only the list
     * that matches type. type is captured by the callback and compared there to pick the entry and
     * the list, and the loading dialog is dismissed on every outcome.
     */
    public void Api_dictionary(String type) {
        zhiye.clear();
        GuanXi.clear();
        ShowLoadDialog();
        HashMap hashMap = new HashMap();
        // Every request in this activity carries key16 from Utils.getRandomValue.
        hashMap.put("key16", Utils.getRandomValue());
        hashMap.put("type", "" + type);
        OkhttpUtil.okHttpPost(API.dictionary, hashMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // The two checks are separate ifs rather than else-if, but type can equal only one
                // of the two strings.
                if (type.equals("jobType")) {
                    at_type_zhiYe_entry = gson.fromJson(response.toString(), AT_Type_ZhiYe_Entry.class);
                    for (int i=0;i<at_type_zhiYe_entry.getData().getDictList().size();i++){
                        zhiye.add(at_type_zhiYe_entry.getData().getDictList().get(i).getValue());
                    }
                } if (type.equals("relationType")) {
                    at_type_GuanXi_entry = gson.fromJson(response.toString(), AT_Type_ZhiYe_Entry.class);
                    for (int i=0;i<at_type_GuanXi_entry.getData().getDictList().size();i++){
                        GuanXi.add(at_type_GuanXi_entry.getData().getDictList().get(i).getValue());
                    }
                }




            }

            @Override
            public void Errordata(String error) {
                DismissLoadDialog();
            }
        });
    }

    /*
     *小赢信息
     * */
    public void Api_contact() {
        // The body holds the home codes from the address picker, the detail address, both
        // contacts' names and phones as typed without trimming, both relation codes and
        // Code_shouru. Each value is prefixed with "", so a null field is sent as the text "null"
        // rather than failing.
        ShowLoadDialog();
        HashMap hashMap = new HashMap();
        hashMap.put("key16", Utils.getRandomValue());
        hashMap.put("homeArea", "" + homeArea);//家庭所在区域编号
        hashMap.put("homeCitycode", "" + homeCitycode);//家庭所在城市编号
        hashMap.put("homeProcode", "" + homeProcode);//家庭所在省份编号
        hashMap.put("homeAddress", "" + at_message_home_alladd.getText().toString());//家庭地址
        hashMap.put("contactName", "" + at_message_home_name.getText().toString());//联系人姓名一
        hashMap.put("contactNameTwo", "" + at_message_friend_name.getText().toString()); //联系人姓名二
        hashMap.put("contactPhone", "" + at_message_home_phone.getText().toString());//联系人号码一
        hashMap.put("contactPhoneTwo", "" + at_message_friend_phone.getText().toString()); //联系人号码二
        hashMap.put("contactRelation", "" + contactRelation);//与联系人一的关系编号
        hashMap.put("contactRelationTwo", "" + contactRelationTwo); //与联系人二的关系编号
        hashMap.put("contactRelation", "" + contactRelation);//与联系人一的关系编号
        hashMap.put("monthlyIncomeLever", "" + Code_shouru);//月收入编号

        OkhttpUtil.okHttpPost(API.contact, hashMap,
                new CallBackUtil.CallBackString() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        DismissLoadDialog();
                        AT_Toast.AT_Toast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response) {
                        DismissLoadDialog();
                        Gson gson = new Gson();
                        // next and channelNo from the parsed data are turned into strings and
                        // passed with this activity to AT_Next_ChannelNo.Next.
                        at_matching_entry = gson.fromJson(response.toString(), AT_Matching_Entry.class);
                        AT_Next_ChannelNo.Next(AT_XiaoYing_Message_Activity.this,"" + at_matching_entry.getData().getNext(), "" + at_matching_entry.getData().getChannelNo()); //下一步
                    }

                    @Override
                    public void Errordata(String error) {
                        DismissLoadDialog();
                        Gson gson = new Gson();
                        // The error body is parsed into the shared errorBean, and its msg is
                        // toasted.
                        errorBean = gson.fromJson(error.toString(), ErrorBean.class);
                        AT_Toast.AT_Toast("" + errorBean.getMsg());

                    }
                });
    }


    BottomDialog Home_Dialog;

    /**
     * Called once from initView, and the dialog is kept in Home_Dialog, so the same AddressView is
     * reused on every opening, unlike the income dialog, which is rebuilt each time.
     */
    public void Home_DiaCeShi() {
        View dialogView_channel = View.inflate(this, R.layout.at_adderss_dialog1, null);
        TextView at_dia_text = dialogView_channel.findViewById(R.id.at_dia_text);
        AddressView addressView = dialogView_channel.findViewById(R.id.apvAddress);
        at_dia_text.setText("所在地区");
        View at_dia_back = dialogView_channel.findViewById(R.id.at_dia_back);
        at_dia_back.setOnClickListener(new View.OnClickListener() { //关闭弹窗
            @Override
            public void onClick(View v) {
                Home_Dialog.dismiss();
            }
        });


        addressView.setOnAddressPickerSure(new AddressView.OnAddressPickerSureListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onSureClick(String address, String province, String city, String county) {
                // address is only displayed, while province, city and county are stored as the
                // codes Api_contact sends.
                LogE.LogCs("地址选择选中" + address + "    " + province + "     " + city + "      " + county);
                at_message_home_address.setText("" + address);
                homeProcode = province;//家庭所在省份编号
                homeCitycode = city;   //家庭所在城市编号
                homeArea = county;     //家庭所在区域编号
                Home_Dialog.dismiss();
            }
        });

        Home_Dialog = new BottomDialog(this);
        Home_Dialog.setContentView(dialogView_channel);
        Home_Dialog.setCanceledOnTouchOutside(false);

    }

    /**
     * Empty until the first confirmed address pick; each later pick overwrites all three together.
     */
    public String homeArea = "";
    public String homeCitycode = "";
    public String homeProcode = "";

    /**
     * Starts as an empty instance and is replaced by the parsed dictionary list; initAll, the
     * relation grid clicks and the income pick all index into it.
     */
    public AT_JDD_Message_Entry entry = new AT_JDD_Message_Entry();

    /**
     * initAll follows the parse directly, so form setup waits on this request; on failure or error
     * it never runs, the grids stay empty and the watchers are not attached.
     */
    public void Api_dictionaryList() {
        ShowLoadDialog();
        final HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost(API.dictionaryList, hashMap, new CallBackUtil.CallBackString() {
            @SuppressLint("WrongConstant")
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();

            }

            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                LogE.LogCs("获取数据字典列表集合  " + response);
                DismissLoadDialog();
                Gson gson = new Gson();
                entry = gson.fromJson(response.toString(), AT_JDD_Message_Entry.class);
                initAll();
            }

            @Override
            public void Errordata(String error) {
                DismissLoadDialog();
                LogE.LogE("请求失败: " + error);
                Gson gson = new Gson();
                errorBean = gson.fromJson(error.toString(), ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_xiaoying_message;
    }
}

/*
 * Confirmation step after face recognition: the user must tick an agreement checkbox before the
 * confirm button moves on to the card-binding screen. initView sets up the status bar, stores this
 * instance in the static field, makes the inherited exit dialog finish the screen, builds the
 * agreement bottom sheet through TDialog and tracks the checkbox in ischock. onclick sends the
 * title back view to the exit dialog, the agreement link to the bottom sheet and confirm to the
 * next screen. The hardware back key is also redirected to the exit dialog.
 */
package com.example.cjn.myapplication.Activity.ShouXin;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Activity.AT_Web_Activity;
import com.example.cjn.myapplication.App;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.Utils;
import com.example.cjn.myapplication.View.AT_SX_Back_Dialog;
import com.example.cjn.myapplication.View.BottomDialog;
import com.gyf.immersionbar.ImmersionBar;

//   人脸识别确认
public class AT_FaceID_Ok_Activity extends BaseActivity {
    /**
     * Set to the most recent instance in initView and cleared when that instance is destroyed.
     */
    public static AT_FaceID_Ok_Activity at_faceID_ok_activity;
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;//标题
    @BindView(R.id.at_faceid_ok_img)
    ImageView at_faceid_ok_img;//图片
    @BindView(R.id.at_login_chebox)
    CheckBox at_login_chebox;//协议
    @BindView(R.id.at_xieyi_rl)
    RelativeLayout at_xieyi_rl;//协议
    @BindView(R.id.at_login)
    TextView at_login;//确认

    /**
     * Only the checkbox listener changes this flag. It starts false, so confirm does nothing until
     * the box is checked.
     */
    public boolean ischock = false;//是否同意协议

    @Override
    public int getLayoutId() {
        return R.layout.at_faceid_ok;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_faceID_ok_activity = this;
        // The dialog is dismissed before finish so its window does not outlive the activity.
        at_sx_back_dialog.setonItemClick(new AT_SX_Back_Dialog.onItemClick() {
            @Override
            public void onItemClick() {
                at_sx_back_dialog.dismiss();
                finish();
            }
        });

        // Must run here: the agreement-link case in onclick calls TimeDialog.show(), and
        // TimeDialog stays null until TDialog assigns it.
        TDialog();
        // 勾选协议
        at_login_chebox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @SuppressLint("WrongConstant")
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking hides the agreement hint row and switches the button to the first
                // drawable, and unchecking reverses both. INVISIBLE keeps the row's space, so the
                // layout does not shift.
                if (isChecked) {
                    ischock = true;
                    at_xieyi_rl.setVisibility(View.INVISIBLE);
                    // getDrawable with a Theme argument needs API 21, which is why the method
                    // carries RequiresApi(LOLLIPOP).
                    at_login.setBackground(getResources().getDrawable(R.drawable.at_c006cff_5dp, null));
                } else {
                    ischock = false;
                    at_xieyi_rl.setVisibility(View.VISIBLE);
                    at_login.setBackground(getResources().getDrawable(R.drawable.at_cb4d4ff_5dp, null));
                }
            }
        });
    }

    /**
     * Built once by TDialog. Each link listener dismisses it after opening its page, and the back
     * button only dismisses it.
     */
    BottomDialog TimeDialog;

    public void TDialog() {
        // The listeners are attached before the dialog exists, but they read the TimeDialog field
        // only on click, and by then the end of this method has assigned it.
        View inflate = View.inflate(this, R.layout.at_faceid_hetong, null);
        inflate.findViewById(R.id.at_ht_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                // The query is built from stored settings that default to an empty string, so a
                // missing custName gives "customer_name=" with an empty value. sign_date comes
                // from Utils.toDay().
                mBundle.putString("url", "https://www.contracts.example/contract/agreement/CCS_3.html" + "?" + "customer_name=" + App.settings.getString("custName", "") + "&customer_idcard_type=" + "身份证" + "&customer_idcard_no=" + App.settings.getString("idCard", "") + "&sign_date=" + Utils.toDay());
                mBundle.putString("title", "《百信银行征信授权查询书》");
                Intent intt = new Intent(AT_FaceID_Ok_Activity.this, AT_Web_Activity.class);
                intt.putExtras(mBundle);
                startActivity(intt);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                TimeDialog.dismiss();
            }
        });
        inflate.findViewById(R.id.at_ht_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putString("url", "https://www.contracts.example/contract/agreement/CCS_4.html" + "?" + "customer_name=" + App.settings.getString("custName", "") + "&customer_idcard_type=" + "身份证" + "&customer_idcard_no=" + App.settings.getString("idCard", "") + "&sign_date=" + Utils.toDay());
                mBundle.putString("title", "《个人信息查询及使用授权书》");
                Intent intt = new Intent(AT_FaceID_Ok_Activity.this, AT_Web_Activity.class);
                intt.putExtras(mBundle);
                startActivity(intt);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                TimeDialog.dismiss();
            }
        });
        inflate.findViewById(R.id.at_ht_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                // This third agreement also appends the stored phone number as customer_phone.
                mBundle.putString("url", "https://www.contracts.example/contract/agreement/CCS_17.html" + "?" + "customer_name=" + App.settings.getString("custName", "") + "&customer_idcard_type=" + "身份证" + "&customer_idcard_no=" + App.settings.getString("idCard", "") + "&sign_date=" + Utils.toDay() + "&customer_phone=" + App.settings.getString("phone", ""));
                mBundle.putString("title", "《个人授信借款合同》");
                Intent intt = new Intent(AT_FaceID_Ok_Activity.this, AT_Web_Activity.class);
                intt.putExtras(mBundle);
                startActivity(intt);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                TimeDialog.dismiss();
            }
        });
        inflate.findViewById(R.id.at_ht_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeDialog.dismiss();
            }
        });
        TimeDialog = new BottomDialog(this);
        TimeDialog.setContentView(inflate);
        // Taps outside the sheet do not close it, so it is closed through its own buttons.
        TimeDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so the activity is not finished directly and the
        // user must confirm in the exit dialog.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            at_sx_back_dialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static field is cleared only if it still points to this instance, so a newer
        // instance that has already replaced it is kept.
        if (at_faceID_ok_activity == this) {
            at_faceID_ok_activity = null;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back, R.id.at_faceid_ok_xieyi, R.id.at_login})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.at_title_back:
                at_sx_back_dialog.show();
                break;
            case R.id.at_faceid_ok_xieyi:
                TimeDialog.show();
                break;
            // 确认
            case R.id.at_login:
                // finish runs before the next screen starts, so this confirmation screen leaves
                // the back stack. The extras bundle is empty.
                if (ischock) {
                    finish();
                    Bundle mBundle = new Bundle();
                    Intent intt = new Intent(this, AT_BangKa_Activity.class);
                    intt.putExtras(mBundle);
                    startActivity(intt);
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                }
                break;
        }
    }
}

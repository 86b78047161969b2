/*
 * Hosts the basic-information form fragment on a titled screen and posts its values to API.contact
 * when Next is tapped. initView attaches the fragment synchronously, so onclick can read its
 * parameters at any later tap, and sets the inherited at_sx_back_dialog to close the screen on
 * confirm. Both the hardware back key and the title back button show that dialog instead of
 * leaving directly. A successful response passes the next step and channel number to
 * AT_Next_ChannelNo.Next and finishes this activity, while a server error is shown as a toast.
 */
package com.example.cjn.myapplication.Activity.ShouXin;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Entry.AT_Matching_Entry;
import com.example.cjn.myapplication.Fragment.ShouXin.AT_JDD_Base_Message_Fragment;
import com.example.cjn.myapplication.OKHttpUtils.API;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.ErrorBean;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.AT_Next_ChannelNo;
import com.example.cjn.myapplication.Utils.AT_Toast;
import com.example.cjn.myapplication.Utils.Utils;
import com.example.cjn.myapplication.View.AT_SX_Back_Dialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 个人信息（judd、bige 渠道）：基本信息表单在 AT_JDD_Base_Message_Fragment，下一步提交 /customer/contact
 */
public class AT_JDD_Message_Activity extends BaseActivity {

    @BindView(R.id.at_title_tv)
    TextView at_title_tv;

    /**
     * Created in initView and read by onclick through getParams, so initView must run before the
     * Next button can be used.
     */
    AT_JDD_Base_Message_Fragment fragment;
    /**
     * Replaced by each successful response; the initial empty instance is never read before that.
     */
    AT_Matching_Entry at_matching_entry = new AT_Matching_Entry();

    @Override
    public int getLayoutId() {
        return R.layout.at_jdd_message;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_title_tv.setText(R.string.at_message);
        fragment = new AT_JDD_Base_Message_Fragment();
        // commitNow attaches the fragment before initView returns, so the fragment is in place
        // before the first Next tap.
        getSupportFragmentManager().beginTransaction().add(R.id.at_jdd_message_fl, fragment).commitNow();
        // Confirming the leave dialog dismisses it first and then finishes, so the dialog is not
        // left attached to a finishing window.
        at_sx_back_dialog.setonItemClick(new AT_SX_Back_Dialog.onItemClick() {
            @Override
            public void onItemClick() {
                at_sx_back_dialog.dismiss();
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key with true stops the default finish; every other key, and back's
        // ACTION_UP, still go to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            at_sx_back_dialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back, R.id.at_next})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                // The keyboard is hidden first so it does not stay over the leave dialog.
                hideInput();
                at_sx_back_dialog.show();
                break;
            case R.id.at_next:
                // A null map from the fragment skips the request entirely, so nothing is posted
                // and no loader appears.
                HashMap<String, String> map = fragment.getParams();
                if (map != null) {
                    Api_contact(map);
                }
                break;
        }
    }

    public void Api_contact(HashMap<String, String> map) {
        ShowLoadDialog();
        // key16 gets a fresh random value on every submit, replacing any value the fragment put
        // there.
        map.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost(API.contact, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // A network failure only hides the loader; no message is shown and the user stays
                // on the form.
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                at_matching_entry = new Gson().fromJson(response, AT_Matching_Entry.class);
                // Prefixing with "" turns each value into a String, so a null next or channel
                // number is passed as the text "null".
                AT_Next_ChannelNo.Next(AT_JDD_Message_Activity.this, "" + at_matching_entry.getData().getNext(), "" + at_matching_entry.getData().getChannelNo());
                // Finishing after routing removes this form from the back stack, so back from the
                // next screen does not return here.
                finish();
            }

            @Override
            public void Errordata(String error) {
                DismissLoadDialog();
                // errorBean is the inherited field; its msg is shown as-is, and a missing msg
                // would be shown as "null".
                errorBean = new Gson().fromJson(error, ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }
}

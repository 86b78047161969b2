/*
 * Runs the phone-number step of login: the user types a number, and on each edit a watcher checks
 * it with Utils.isMobileNum, stores the result in isphone and asks the presenter to restyle the
 * login button. A click on the login button does nothing unless isphone is true. When it is, the
 * activity builds a request map and hands it to the presenter together with the trimmed number and
 * the value received from the launching screen. initView must create and attach the presenter
 * before any watcher callback or click, because both call mPresenter.
 */
package com.example.cjn.myapplication.Activity.Login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.cjn.myapplication.Base.BaseMvpActivity;
import com.example.cjn.myapplication.MVP.Presenter.AT_Phone_Presenter;
import com.example.cjn.myapplication.MVP.View.AT_Phone_View;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.LogE;
import com.example.cjn.myapplication.Utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the view side of AT_Phone_Presenter; the presenter drives it through phones(), style()
 * and the loading callbacks.
 */
public class AT_Phone_Activity extends BaseMvpActivity<AT_Phone_Presenter> implements AT_Phone_View {
    @BindView(R.id.at_login_phone_et)
    public EditText at_login_phone_et;
    @BindView(R.id.at_login)
    TextView at_login;
    @BindView(R.id.at_phone_time)
    TextView at_phone_time;
    @BindView(R.id.at_phone_clear)
    RelativeLayout at_phone_clear;
    @BindView(R.id.at_phone_le)
    RelativeLayout at_phone_le;
    @BindView(R.id.at_top_ll)
    ImageView at_top_ll;
    /**
     * Set to this in initView and cleared when that instance is destroyed.
     */
    public static AT_Phone_Activity at_phone_activity;
    /**
     * Filled from the "login_my_phone" extra in initView and passed unchanged as the third
     * argument of getData.
     */
    String  login_my_phone="";
    /**
     * Written only by the text watcher; read by onclick to allow a login and by style() to pick
     * the button image.
     */
    public boolean isphone=false;

    public static void newInstance(Context context, String login_my) {
        Bundle bundle = new Bundle();
        Intent sif_intent = new Intent(context, AT_Phone_Activity.class);
        // The key here must match the one read in initView, or login_my_phone ends up null.
        bundle.putString("login_my_phone", login_my);
        sif_intent.putExtras(bundle);//记得put进去，不然没传过去
        context.startActivity(sif_intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_phone;
    }


    @Override
    public void initView() {
        ImmersionBar.with(this)
                //解决软键盘与底部输入框冲突问题说。 是否可以修改底部栏背景颜色,默认为false
                .keyboardEnable(false)
                // 是否使用黑色字体。状态栏切换修改字体颜色,默认false
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.cD9E9F9)//修改该页面状态栏颜色
                .init();
        // The presenter is built and attached here, before phones() is requested, so the watcher
        // and click paths always find a non-null mPresenter.
        mPresenter = new AT_Phone_Presenter(this);
        mPresenter.attachView(this);
        mPresenter.phones();
        at_phone_activity = this;
        // getExtras() is null when the screen is started without extras, so every launch must
        // carry them, as newInstance does.
        login_my_phone = getIntent().getExtras().getString("login_my_phone");
        LogE.LogE("传过来参数" + login_my_phone);
        // Concatenating with "" turns the result of Utils.dataTime into a String for setText.
        at_phone_time.setText("" + Utils.dataTime());
        Glide.with(this).load(R.drawable.at_cjn_gif).into(at_top_ll);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only when it still points at this instance, so a newer
        // instance that has already replaced it keeps its reference.
        if (at_phone_activity == this) {
            at_phone_activity = null;
        }
    }

    @OnClick({R.id.at_title_back, R.id.at_login, R.id.at_phone_clear})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_login:
                // A number that fails validation makes the click a no-op, with no message shown.
                if(isphone) {

                    HashMap<String, String> stringMap = new HashMap<>();
                    // The map carries a fresh random "key16" on every click and the trimmed
                    // number; the same trimmed text also goes in as getData's second argument.
                    stringMap.put("key16", Utils.getRandomValue());
                    stringMap.put("phone", "" + at_login_phone_et.getText().toString().trim());
                    mPresenter.getData(stringMap,at_login_phone_et.getText().toString().trim(),login_my_phone);
                }
                break;

            case R.id.at_phone_clear:
                // Setting empty text fires afterTextChanged with length 0, which hides the clear
                // button, resets isphone to false and restyles the button.
                at_login_phone_et.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void phones() {
        at_login_phone_et.addTextChangedListener(
                new TextWatcher() {
                    @SuppressLint("WrongConstant")
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void afterTextChanged(Editable s) {


                        // INVISIBLE rather than GONE keeps the clear button's space in the layout,
                        // so the row does not shift as the user types.
                        if (s.length() > 0) {
                            at_phone_clear.setVisibility(View.VISIBLE);
                        } else {
                            at_phone_clear.setVisibility(View.INVISIBLE);
                        }
                        LogE.LogAllE("输入监听" + s.length());
                        LogE.LogAllE("是否是手机号" + Utils.isMobileNum(s.toString()));
                        // Both branches restyle through the presenter after updating isphone; for
                        // example, typing the last digit of a valid number flips isphone to true
                        // and switches the button image.
                        if (Utils.isMobileNum(s.toString())) {
                            isphone =true;
                            mPresenter.style();//登录按钮背景
                        } else {
                            isphone=false;//手机号状态
                            mPresenter.style();
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {

                    }
                });
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void style() {
        // img1 marks a number that fails the check and img2 one that passes; getDrawable with a
        // Theme argument is why the method requires API 21.
        if (!isphone) {
            LogE.LogE("手机号不正确");
            at_login.setBackground(getResources().getDrawable(R.mipmap.at_photo_login_img1,null));
        } else {

            at_login.setBackground(getResources().getDrawable(R.mipmap.at_photo_login_img2,null));
        }
    }

    @Override
    public void showLoading() {
        // Shows the base activity's loading dialog while a presenter request runs.
        ShowLoadDialog();
        LogE.LogCs("showLoading");
    }

    @Override
    public void hideLoading() {
        DismissLoadDialog();
        LogE.LogCs("hideLoading");
    }

}

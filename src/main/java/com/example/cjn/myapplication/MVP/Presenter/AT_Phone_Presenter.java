/*
 * Checks the phone number the user entered and routes them to the next screen. getData shows
 * loading, runs API_Phone_Model.login, and decodes the reply with Gson. A true flag opens sign-in,
 * while a false flag or error code 9999 opens registration; any other error is shown as a toast.
 * Every callback first checks that the view is still attached. phones and style only forward to
 * the view.
 */
package com.example.cjn.myapplication.MVP.Presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.cjn.myapplication.Activity.Login.AT_Register_Activity;
import com.example.cjn.myapplication.Activity.Login.AT_SignIn_Activity;
import com.example.cjn.myapplication.Base.BasePresenter;
import com.example.cjn.myapplication.Entry.AT_Phone_Entry;
import com.example.cjn.myapplication.MVP.Contract.MvpCallback;
import com.example.cjn.myapplication.MVP.Model.API_Phone_Model;
import com.example.cjn.myapplication.MVP.View.AT_Phone_View;
import com.example.cjn.myapplication.OKHttpUtils.ErrorBean;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.AT_Toast;
import com.google.gson.Gson;

import java.util.HashMap;

public class AT_Phone_Presenter extends BasePresenter<AT_Phone_View> {
    /**
     * Holds the last decoded reply; each successful response replaces it.
     */
    AT_Phone_Entry at_phone_entry = new AT_Phone_Entry();
    /**
     * Used to start the next screen and to apply its transition, so it must stay valid until the
     * request returns.
     */
    Activity activity;

    public AT_Phone_Presenter(Activity activity) {
        this.activity = activity;
    }

    //供调用方法
    public void phones() {
        // Forwards straight to the view with no isViewAttached check, unlike getData.
        getView().phones();
    }

    public void style() {
        getView().style();
    }


    /**
     * 处理返回数据
     *
     * @param hashMap
     */
    public void getData(HashMap<String, String> hashMap, final String phone, final String login_my_phone) {
        // Returning here also skips showLoading, so a detached view never gets a spinner that
        // nothing would hide.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        API_Phone_Model.login(hashMap, new MvpCallback() {
            @Override
            public void onResponse(String response) {
                // If the view detached while the request ran, nothing happens, and hideLoading is
                // not called either.
                if (!isViewAttached()) {
                    return;
                }
                Gson gson = new Gson();
                at_phone_entry = gson.fromJson(response.toString(), AT_Phone_Entry.class);
                // The phone and login_my_phone values travel as extras to the sign-in screen. The
                // register path receives the same two values through newInstance.
                if (at_phone_entry.getData().isFlag()) {
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(getView().getContext(), AT_SignIn_Activity.class);
                    bundle.putString("phone", phone);
                    bundle.putString("login_my_phone", login_my_phone);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    // The slide animation must be set right after startActivity to apply to this
                    // transition.
                    activity.overridePendingTransition(R.anim.in_from_right,
                            R.anim.out_from_left);
                } else {
                    AT_Register_Activity.newInstance(activity, phone, login_my_phone);
                }
                // Loading is hidden after either route has been started.
                getView().hideLoading();
            }

            @Override
            public void Errordata(String s) {
                if (!isViewAttached()) {
                    return;
                }
                Gson gson = new Gson();
                // The error body is decoded into errorBean, which is not declared in this class,
                // and that object is replaced on each error.
                errorBean = gson.fromJson(s.toString(), ErrorBean.class);
                // Code 9999 goes to registration, the same as a false flag. Any other code shows
                // the error message as a toast.
                if (errorBean.getCode().equals("9999")) {
                    AT_Register_Activity.newInstance(activity, phone, login_my_phone);
                } else {
                    AT_Toast.AT_Toast("" + errorBean.getMsg());
                }
                getView().hideLoading();
            }

            @Override
            public void onFailure() {
                if (!isViewAttached()) {
                    return;
                }
                // A transport failure only hides loading and shows the user no message.
                getView().hideLoading();
            }
        });
    }
}

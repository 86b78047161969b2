/*
 * Runs the phone-number check request for the presenter. It posts the caller's parameters to the
 * usernameIsExist endpoint and relays each of the three outcomes to the given MvpCallback.
 */
package com.example.cjn.myapplication.MVP.Model;

import com.example.cjn.myapplication.MVP.Contract.MvpCallback;
import com.example.cjn.myapplication.OKHttpUtils.API;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;

import java.util.HashMap;

import okhttp3.Call;

public class API_Phone_Model {

    /**
     * 登录接口
     *
     * @param hashMap
     */
    public static void login(HashMap<String, String> hashMap, final MvpCallback callback) {

        // The parameter map is sent as given, and this posts to usernameIsExist rather than the
        // login constant.
        OkhttpUtil.okHttpPost(API.usernameIsExist, hashMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // The Call and the Exception are dropped, so callers cannot tell one failure cause
                // from another.
                callback.onFailure();
            }

            @Override
            public void onResponse(String response) {
                callback.onResponse(response);
            }

            @Override
            public void Errordata(String error) {
                callback.Errordata(error);
            }
        });
    }
}

/*
 * Finishes a one-key login. A token from the login SDK is sent to API.passLogin with a fresh
 * random key, the device code and the channel. The profile in the response is saved to App's
 * preferences, and then Key_decrypt.Decrypt is run with that same key to turn the encrypted fields
 * into plain values. Elsewhere, a user counts as logged in when a non-empty accessToken is stored.
 */
package com.example.cjn.myapplication.Utils;

import android.app.Activity;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.example.cjn.myapplication.App;
import com.example.cjn.myapplication.Entry.AT_Login_Entry;
import com.example.cjn.myapplication.Entry.One_Token_Entry;
import com.example.cjn.myapplication.OKHttpUtils.API;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.ErrorBean;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class U_Login {
    /**
     * Holds the most recent parsed login response and is replaced on each successful reply.
     */
    public static AT_Login_Entry at_login_entry = new AT_Login_Entry();

    /**
     * Login state depends only on a non-empty stored accessToken; its content is not checked.
     */
    public static boolean Initent_Login(Activity activity) {
        if (App.settings.getString("accessToken", "").equals("")) {
            return false;
        }else {
            return true;
        }




    }



    //验证成功之后，用返回的token登录
    private static void startResultActivity(Activity activity, int resultCode, String result,long timeMillis) {
        LogE.LogE("登录成功");
        One_Token_Entry one_token_entry = new One_Token_Entry();
        Gson gson = new Gson();
        one_token_entry =  gson.fromJson(result.toString(),One_Token_Entry.class);
        Api_version(activity, one_token_entry.getToken());
    }


    /**
     * 用一键登录的token登录，保存并解密用户信息
     *
     */
    public static void Api_version(final Activity activity ,String token) {


        Map<String, String> params = new HashMap<String, String>();
        //随机生成16位AES密钥，用于解密返回的数据
        final String key16 = Utils.getRandomValue();
        params.put("key16", key16);//AES加密密码
        params.put("phoneChannelCode", Utils.getFlavor(activity));
        params.put("registerSource",  "android");
        params.put("deviceCode", Utils_CS.getDeviceId() + "");
        params.put("token", token);
        OkhttpUtil.okHttpPost(API.passLogin, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // On a network failure nothing is stored; the SDK loading indicator is hidden and
                // a toast is shown.
                OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                AT_Toast.AT_Toast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                at_login_entry = new Gson().fromJson(response.toString(), AT_Login_Entry.class);

                // Each value gets "" appended, so null fields are stored as the text "null". face
                // and nickName are stored but never passed through Key_decrypt.
                App.editor.putString("face", at_login_entry.getData().getBaseInfo().getFace() + "");
                App.editor.putString("phone", at_login_entry.getData().getBaseInfo().getPhone() + "");
                App.editor.putString("idCard", at_login_entry.getData().getBaseInfo().getIdCard() + "");
                App.editor.putString("nickName", at_login_entry.getData().getBaseInfo().getNickName() + "");
                App.editor.putString("accessToken", at_login_entry.getData().getBaseInfo().getAccessToken() + "");
                App.editor.putString("custName", at_login_entry.getData().getBaseInfo().getCustName() + "");
                // The commit must come before Decrypt, which reads the values back from
                // App.settings; edits that have not been committed are not visible there.
                App.editor.commit();

                // The SDK's loading view, auth screen and listeners are closed before decryption
                // runs.
                OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                OneKeyLoginManager.getInstance().finishAuthActivity();
                OneKeyLoginManager.getInstance().removeAllListener();
                Key_decrypt.Decrypt(key16);
            }

            @Override
            public void Errordata(String info) {
                OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                // info must be JSON that matches ErrorBean; its msg is shown as a toast.
                AT_Toast.AT_Toast(new Gson().fromJson(info, ErrorBean.class).getMsg());
            }
        });
    }



}

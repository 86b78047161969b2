/*
 * Runs one-key login: it opens the SDK's authorisation page and then exchanges the token it
 * returns for a logged-in session. Loginit uses the SDK page only when Constant.SYcode is 1022 and
 * otherwise opens the phone-number login screen. On a 1000 code, startResultActivity parses the
 * token and Api_version posts it to passLogin. A successful reply saves the profile in
 * preferences, sets the login flags in Constant, closes the SDK page and removes its listeners.
 * Every failure path hides the SDK loading view and shows a message, or falls back to phone login.
 */
package com.example.cjn.myapplication.Utils;

import android.app.Activity;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.example.cjn.myapplication.Activity.Login.AT_Phone_Activity;
import com.example.cjn.myapplication.App;
import com.example.cjn.myapplication.Constant;
import com.example.cjn.myapplication.Entry.AT_Login_Entry;
import com.example.cjn.myapplication.Entry.One_Token_Entry;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.ErrorBean;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.OKHttpUtils.API;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.Call;

/*
*功能描述: 一键登录
*/
public class App_LoginUtils {
	/**
	 * Replaced by each successful passLogin reply; other code can read the last login result
	 * through this public static field.
	 */
	public static AT_Login_Entry at_login_entry = new AT_Login_Entry ();
	public static Activity activity;

	/**
	 * The constructor writes to a static field, so every new instance replaces the Activity that
	 * all instances share.
	 */
	public App_LoginUtils(Activity activity) {
		this.activity = activity;
	}

	public static void Loginit() {

		// Only the exact value 1022 selects the SDK page; any other value goes straight to phone
		// login with mode "1".
		if (Constant.SYcode == 1022) {
			/* 防二次点击 */
			if (OnMultiClickUtils.isMultiClickClick (App.getIntance ())) {
				// The UI config is rebuilt on every click, and "1" is passed through to the login
				// page's switch-phone buttons. When the click is rejected as a repeat, nothing at
				// all happens.
				OneKeyLoginManager.getInstance ().setAuthThemeConfig (ConfigUtils.getCJSConfig (App.getIntance (), "1"), new ShanYanUIConfig.Builder ().build ());
				openLoginActivity ();
			}
		} else {
			AT_Phone_Activity.newInstance (App.getIntance (), "1");
		}
	}

	/**
	 * 打开授权页面/登录页面
	 */
	private static void openLoginActivity() {

		OneKeyLoginManager.getInstance ().openLoginAuth (false, new OpenLoginAuthListener () {
			@Override
			public void getOpenLoginAuthStatus(int code, String result) {
				if (1000 == code) {
					LogE.LogE ("拉起授权页成功： _code==" + code + "   _result==" + result);
				} else {
					// If the page cannot be opened, the user still gets a way to log in, because
					// the phone login screen is opened instead.
					AT_Phone_Activity.newInstance (App.getIntance (), "1");
					LogE.LogE ("拉起授权页失败： _code==" + code + "   _result==" + result);
				}
			}
		}, new OneKeyLoginListener () {
			@Override
			public void getOneKeyLoginStatus(int code, String result) {
				// 1011 is only logged. Only 1000 reaches startResultActivity, which parses the
				// result as token JSON; any other code ends the loading with a message.
				if (1011 == code) {
					LogE.LogE ("用户点击授权页返回： _code==" + code + "   _result==" + result);

				} else if (1000 == code) {
					LogE.LogE ("用户点击登录获取token成功AAA： _code==" + code);
					LogE.LogE ("用户点击登录获取token成功BBB： _code==" + code);
					startResultActivity (code, result, System.currentTimeMillis ());
				} else {
					LogE.LogE ("用户点击登录获取token失败： _code==" + code + "   _result==" + result);
					OneKeyLoginManager.getInstance ().setLoadingVisibility (false);
					AT_Toast.AT_Toast ("一键登录失败，请使用其他手机号登录");

				}
			}
		});
	}

	//解析token并调用一键登录接口
	private static void startResultActivity(int code, String result, long timeMillis) {
		LogE.LogE ("登录成功");
		LogE.LogE ("一键登录成功返回");
		One_Token_Entry tokenEntry = new One_Token_Entry ();
		// The object made on the line above is thrown away; only the parsed result is used, and
		// its token is passed on unchanged.
		tokenEntry = new Gson ().fromJson (result.toString (), One_Token_Entry.class);

		Api_version (tokenEntry.getToken ());
	}


	/*Api_一键登录*/
	public static void Api_version(String token) {
		HashMap<String, String> params = new HashMap<> ();
		// Key16 is kept in a local variable so that the same value sent in the request is passed
		// to Key_decrypt.Decrypt after a successful reply.
		String Key16=Utils.getRandomValue ();
		params.put ("key16",Key16);
		params.put ("phoneChannelCode", Utils.getFlavor (App.getIntance ()));
		params.put ("registerSource", "android");
		params.put ("deviceCode", "" + Utils_CS.getDeviceId ());
		params.put ("token", token);
		OkhttpUtil.okHttpPost (API.passLogin, params, new CallBackUtil.CallBackString () {
			@Override
			public void onFailure(Call call, Exception e) {
				OneKeyLoginManager.getInstance ().setLoadingVisibility (false);
				AT_Toast.AT_Toast ("网络异常，请稍后重试");
			}

			@Override
			public void onResponse(String response) {
				at_login_entry = new Gson ().fromJson (response.toString (), AT_Login_Entry.class);
				// The "" prefixes save missing fields as the text "null". commit writes them
				// synchronously before the Constant flags change.
				App.editor.putString ("face", "" + at_login_entry.getData ().getBaseInfo ().getFace ());
				App.editor.putString ("phone", "" + at_login_entry.getData ().getBaseInfo ().getPhone ());
				App.editor.putString ("idCard", "" + at_login_entry.getData ().getBaseInfo ().getIdCard ());
				App.editor.putString ("nickName", "" + at_login_entry.getData ().getBaseInfo ().getNickName ());
				App.editor.putString ("accessToken", "" + at_login_entry.getData ().getBaseInfo ().getAccessToken ());
				App.editor.putString ("custName", "" + at_login_entry.getData ().getBaseInfo ().getCustName ());
				App.editor.commit ();
				Constant.isLogin = 1;
				Constant.registerSource = at_login_entry.getData ().getBaseInfo ().getRegisterSource ();

				// realCertify becomes "11" only when all four certify fields are "11"; for
				// example, a bankcardCertify of "00" makes it "00".
				if (at_login_entry.getData ().getCertifyInfo ().getRealCertify ().equals ("11")
						&& at_login_entry.getData ().getCertifyInfo ().getFaceCertify ().equals ("11")
						&& at_login_entry.getData ().getCertifyInfo ().getBankcardCertify ().equals ("11")
						&& at_login_entry.getData ().getCertifyInfo ().getContactCertify ().equals ("11")) {
					Constant.realCertify = "11";
				} else {
					Constant.realCertify = "00";
				}

				Constant.Mian = 1;
				Constant.Home_ShuaXin = true;
				// The SDK page is hidden and closed and its listeners are removed before Decrypt
				// runs, so later SDK callbacks no longer reach this flow.
				OneKeyLoginManager.getInstance ().setLoadingVisibility (false);
				OneKeyLoginManager.getInstance ().finishAuthActivity ();
				OneKeyLoginManager.getInstance ().removeAllListener ();
				Key_decrypt.Decrypt(Key16);
			}

			@Override
			public void Errordata(String errorData) {
				LogE.LogE ("请求失败");
				OneKeyLoginManager.getInstance ().setLoadingVisibility (false);
				AT_Toast.AT_Toast (new Gson ().fromJson (errorData, ErrorBean.class).getMsg ());
			}
		});
	}
}

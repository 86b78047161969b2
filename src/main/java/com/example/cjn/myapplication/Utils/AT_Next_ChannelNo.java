/*
 * Opens the app screen that matches a step code and, for the phone step, asks the server which
 * screen comes next. Next first stores both codes in Constant and then compares the step code with
 * a fixed set of strings; the "contact" step also looks at the channel code. Api_phone posts a
 * request and, from the reply, either opens the phone web page or hands the returned codes back to
 * Next. at_xy_phone is shared static state that each phone reply replaces. Every screen that is
 * started uses the same slide-in-from-right animation.
 */
package com.example.cjn.myapplication.Utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.cjn.myapplication.Activity.Home.AT_Home_Reject_Activity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_Again_Photo;
import com.example.cjn.myapplication.Activity.ShouXin.AT_BangKa_Activity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_FaceID_Activity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_JDD_Message_Activity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_JieKuan_Apply_Activity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_Matching_Activity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_Message_Activity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_PhotoID_Activity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_ShouQuan_Web_Activity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_ShouXin_OK_Activity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_XY_Phone_Web_Activity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_XiaoYing_Message_Activity;
import com.example.cjn.myapplication.Constant;
import com.example.cjn.myapplication.MainActivity;
import com.example.cjn.myapplication.Entry.AT_XY_Phone;
import com.example.cjn.myapplication.OKHttpUtils.API;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.ErrorBean;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.Call;

/*
*功能描述: APP画面跳转
*/

public class AT_Next_ChannelNo {
	/**
	 * Holds the last parsed phone reply; each onResponse in Api_phone replaces it, so only the
	 * latest reply is kept.
	 */
	static AT_XY_Phone at_xy_phone = new AT_XY_Phone ();

	/**
	 * Each branch is a separate if on a distinct literal, so one call starts at most one screen. A
	 * next that matches no literal, including "close", starts nothing. Calling equals on next or
	 * channelNo means a null code throws instead of being ignored.
	 */
	public static void Next(Activity activity, String next, String channelNo) {

		// Both codes are stored before any screen starts, so the screen that opens can read the
		// current step and channel from Constant.
		Constant.ChannelNo = channelNo;
		Constant.next = next;
		LogE.LogCs ("next== " + next);
		LogE.LogCs ("channelNo== " + channelNo);
		if (next.equals ("none")) {
			Intent intent =new Intent (activity, AT_Home_Reject_Activity.class);
			activity.startActivity (intent);
			activity.overridePendingTransition (R.anim.in_from_right, R.anim.out_from_left);
		}

		if (next.equals ("real")) {
			Bundle bundle = new Bundle ();
			Intent intent = new Intent (activity, AT_PhotoID_Activity.class);
			intent.putExtras (bundle);
			activity.startActivity (intent);
			activity.overridePendingTransition (R.anim.in_from_right, R.anim.out_from_left);
		}

		if (next.equals ("mate")) {
			activity.startActivity (new Intent (activity, AT_Matching_Activity.class));
			activity.overridePendingTransition (R.anim.in_from_right, R.anim.out_from_left);
		}

		if (next.equals ("channelreal")) {
			activity.startActivity (new Intent (activity, AT_Again_Photo.class));
			activity.overridePendingTransition (R.anim.in_from_right, R.anim.out_from_left);
		}

		if (next.equals ("face")) {
			activity.startActivity (new Intent (activity, AT_FaceID_Activity.class));
			activity.overridePendingTransition (R.anim.in_from_right, R.anim.out_from_left);
		}

		// The contact screen depends on channelNo: "judd" and "bige" both open
		// AT_JDD_Message_Activity, "baixin" and "xiaoy" each open their own screen, and any other
		// channel starts nothing.
		if (next.equals ("contact")) {

			if (channelNo.equals ("judd")) {
				activity.startActivity (new Intent (activity, AT_JDD_Message_Activity.class));
				activity.overridePendingTransition (R.anim.in_from_right, R.anim.out_from_left);
			}
			if (channelNo.equals ("bige")) {
				activity.startActivity (new Intent (activity, AT_JDD_Message_Activity.class));
				activity.overridePendingTransition (R.anim.in_from_right, R.anim.out_from_left);
			}
			if (channelNo.equals ("baixin")) {
				Bundle bundle = new Bundle ();
				Intent intent = new Intent (activity, AT_Message_Activity.class);
				intent.putExtras (bundle);
				activity.startActivity (intent);
				activity.overridePendingTransition (R.anim.in_from_right, R.anim.out_from_left);
			}
			if (channelNo.equals ("xiaoy")) {
				Bundle bundle = new Bundle ();
				Intent intent = new Intent (activity, AT_XiaoYing_Message_Activity.class);
				intent.putExtras (bundle);
				activity.startActivity (intent);
				activity.overridePendingTransition (R.anim.in_from_right, R.anim.out_from_left);
			}

		}
		if (next.equals ("contract")) {
			activity.startActivity (new Intent (activity, AT_ShouQuan_Web_Activity.class));
			activity.overridePendingTransition (R.anim.in_from_right, R.anim.out_from_left);
		}

		if (next.equals ("finish")) {
			activity.startActivity (new Intent (activity, AT_ShouXin_OK_Activity.class));
			activity.overridePendingTransition (R.anim.in_from_right, R.anim.out_from_left);
		}

		if (next.equals ("bankcard")) {
			Bundle bundle = new Bundle ();
			Intent intent = new Intent (activity, AT_BangKa_Activity.class);
			intent.putExtras (bundle);
			activity.startActivity (intent);
			activity.overridePendingTransition (R.anim.in_from_right, R.anim.out_from_left);
		}

		if (next.equals ("loan")) {
			Bundle bundle = new Bundle ();
			Intent intent = new Intent (activity, AT_JieKuan_Apply_Activity.class);
			intent.putExtras (bundle);
			activity.startActivity (intent);
			activity.overridePendingTransition (R.anim.in_from_right, R.anim.out_from_left);
		}

		// The phone step makes a network call and starts no screen here; the screen is chosen
		// later in the Api_phone callback.
		if (next.equals ("phone")) {
			Api_phone (activity);
		}

		if (next.equals ("close")) {

		}
	}

	/**
	 * Posts a fresh random key16. If the reply's step is still "phone" with flag "1", it opens the
	 * phone web page. If the step is still "phone" with any other flag, nothing happens and the
	 * caller stays open. Any other step is routed again through Next. A failure or an error reply
	 * shows a message and the caller stays open.
	 */
	public static void Api_phone(final Activity activity) {

		HashMap<String, String> params = new HashMap<> ();
		// A new random value is generated for each call, so repeated requests never reuse a key16.
		params.put ("key16", Utils.getRandomValue ());
		OkhttpUtil.okHttpPost (API.phone, params, new CallBackUtil.CallBackString () {
			@Override
			public void onFailure(Call call, Exception e) {
				AT_Toast.AT_Toast ("网络异常，请稍后重试");
			}

			@Override
			public void onResponse(String response) {
				LogE.LogCs ("phone  " + response.toString ());
				// The whole reply is parsed into the shared field, and the branches below read
				// only its data section.
				at_xy_phone = new Gson ().fromJson (response.toString(), AT_XY_Phone.class);
				// If the server still answers "phone", the step is handled here and Next is not
				// called again, so a "phone" reply cannot loop back into Api_phone.
				if (at_xy_phone.getData ().getNext ().equals("phone")) {

					if (at_xy_phone.getData ().getPhone ().getFlag ().equals("1")) {
						Bundle bundle = new Bundle ();
						// The "" prefix stores the text "null" rather than a null extra when the
						// reply has no call URL.
						bundle.putString ("url", "" + at_xy_phone.getData ().getPhone ().getCallUrl ());
						bundle.putString ("backUrl", "https://www.lender.example/otherpage/#/pages/index/jumpingPhone");
						bundle.putString ("title", "手机实名");
						Intent intent = new Intent (activity, AT_XY_Phone_Web_Activity.class);
						intent.putExtras (bundle);
						activity.startActivity (intent);
						activity.overridePendingTransition (R.anim.in_from_right, R.anim.out_from_left);
						// The caller is finished after the web page starts, so back does not
						// return to it; the main screen stays.
						if (!(activity instanceof MainActivity)) activity.finish ();
					}
				} else {
					// The "" prefixes turn null fields into "null". That text matches no branch in
					// Next, so no screen starts, yet the caller is still finished (the main screen stays).
					Next (activity, "" + at_xy_phone.getData ().getNext (), "" + at_xy_phone.getData ().getChannelNo ());
					if (!(activity instanceof MainActivity)) activity.finish ();
				}
			}

			@Override
			public void Errordata(String errorData) {
				Gson gson = new Gson ();
				// The error body is parsed as an ErrorBean and its msg is shown; the "" suffix
				// makes a missing msg show as the text "null".
				AT_Toast.AT_Toast (gson.fromJson (errorData, ErrorBean.class).getMsg () + "");
			}
		});
	}

}

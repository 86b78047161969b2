/*
 * Shows short messages with the app's own toast layout, which it places at the bottom centre, 350
 * pixels up. AT_Toast shows the text straight away through ToastUtils. AT_Yj only builds a Toast
 * with the same layout and text and returns it without showing it; ConfigUtils passes it to the
 * login page as the privacy toast.
 */
package com.example.cjn.myapplication.Utils;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.cjn.myapplication.App;
import com.example.cjn.myapplication.R;
import com.hjq.toast.ToastUtils;

public class AT_Toast {
	/*提示About*/
	public static void AT_Toast(String text) {
		// The view and gravity are set again on every call, before show, so each message uses this
		// layout and position.
		ToastUtils.setView (R.layout.toast);
		ToastUtils.setGravity (Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 350);
		ToastUtils.show (text + "");
	}


	/**
	 * The toast is built from the application context, so it can be created without an Activity,
	 * as ConfigUtils does while building its config.
	 */
	public static Toast AT_Yj(String text) {
		View toastView = LayoutInflater.from (App.getIntance ().getApplicationContext ()).inflate (R.layout.toast, null);
		Toast toastStart = new Toast (App.getIntance ().getApplicationContext ());
		toastStart.setGravity (Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 350);//底部水平居中显示
		toastStart.setView (toastView);
		// The text is written into the toast_notice view inside the inflated layout, so that
		// layout must contain that id.
		TextView tv_toastStart = toastView.findViewById (R.id.toast_notice);
		tv_toastStart.setText (text);
		return toastStart;
	}
}

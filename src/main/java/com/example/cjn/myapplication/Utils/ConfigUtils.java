/*
 * Builds the look and behaviour of the SDK's one-key login page. The method loads the images,
 * inflates a full-screen loading view that starts hidden, and inflates two custom layouts placed
 * at fixed top margins. Both custom layouts open AT_Phone_Activity with the login_my_phone value
 * unchanged. All of these are passed to a ShanYanUIConfig builder, which also sets the sizes,
 * offsets, colours, privacy links and background video. App_LoginUtils.Loginit passes "1" as
 * login_my_phone and applies the result before it opens the page.
 */
package com.example.cjn.myapplication.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.example.cjn.myapplication.Activity.Login.AT_Phone_Activity;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.OKHttpUtils.API;

/**
 * 创蓝云瑶 SDK
 * 类说明:  自定义模板
 */
public class ConfigUtils {

	/**
	 * Returns a new config on each call with fresh views, so a config is never shared between two
	 * openings of the page.
	 */
	@SuppressLint("WrongConstant")
	public static ShanYanUIConfig getCJSConfig(final Context context,final String login_my_phone) {

		// 授权页登录按钮背景图
		Drawable logBtnImg = context.getResources().getDrawable(R.mipmap.at_login_click);
		// 授权页登录按钮不可点击时背景图
		Drawable logBtnImgNo = context.getResources().getDrawable(R.drawable.shanyan_demo_auth_no_bg);
		// 授权页导航栏返回授权页图片
		Drawable navReturnImg = context.getResources().getDrawable(R.drawable.at_back);
		// 授权页logo图片
		Drawable logoImg = context.getResources().getDrawable(R.mipmap.at_login_logo);
		// 授权页checkBox未选中图片
		Drawable uncheckedImg = context.getResources().getDrawable(R.mipmap.at_login_no1);
		// 授权页checkBox选中图片
		Drawable checkedImg = context.getResources().getDrawable(R.mipmap.at_login_yes_1);

		// 登录加载视图（默认隐藏）
		RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.shanyan_demo_dialog_layout, null);
		// MATCH_PARENT makes the loading view cover the whole page. It starts GONE, and
		// App_LoginUtils hides it again with setLoadingVisibility(false) when a login fails.
		relativeLayout.setLayoutParams (new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
		relativeLayout.setVisibility (View.GONE);


		// 自定义授权页顶部号码栏xml排版
		RelativeLayout.LayoutParams oneKeyLoginLayoutLp = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		RelativeLayout oneKeyLoginLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.shanyan_demo_phobackground, null);
		// The number bar sits 218dp from the top and is as wide as the screen minus 50dp. For
		// example, on a 1080px screen where 50dp converts to 150px, it is 930px wide and centred
		// by the rule below.
		oneKeyLoginLayoutLp.setMargins(0,AbScreenUtils.dp2px(context, 218),0,0);
		oneKeyLoginLayoutLp.width = AbScreenUtils.getScreenWidth (context, false)-AbScreenUtils.dp2px(context, 50);
		oneKeyLoginLayoutLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		oneKeyLoginLayoutLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		oneKeyLoginLayout.setLayoutParams (oneKeyLoginLayoutLp);
		// The "" + login_my_phone concatenation turns a null mode into the text "null" rather than
		// passing null to AT_Phone_Activity.
		oneKeyLoginLayout.findViewById (R.id.at_qiehuan).setOnClickListener (new View.OnClickListener () {
			@Override
			public void onClick(View view) {
				//1 其他手机登录
				AT_Phone_Activity.newInstance(context,""+login_my_phone);
			}
		});

		//自定义授权页运营商栏xml排版
		RelativeLayout.LayoutParams otherLoginLayoutLp = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		RelativeLayout otherLoginLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.shanyan_demo_other_login_item, null);
		// A top margin of 356dp puts this row below the number bar, which starts at 218dp. This
		// row keeps WRAP_CONTENT width, unlike the number bar.
		otherLoginLayoutLp.setMargins(0,AbScreenUtils.dp2px(context, 356),0,0);
		otherLoginLayoutLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		otherLoginLayoutLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		otherLoginLayout.setLayoutParams(otherLoginLayoutLp);
		otherLoginLayout.findViewById (R.id.shanyan_dmeo_relative).setOnClickListener (new View.OnClickListener () {
			@Override
			public void onClick(View v) {
				//2 其他手机登录
				AT_Phone_Activity.newInstance(context,""+login_my_phone);
			}
		});
		otherLogin(context, otherLoginLayout);

		// The offsets and sizes given here are plain numbers passed to the SDK builder.
		// setPrivacyState(false) makes the agreement checkbox start unchecked. The two privacy
		// links are API.Uri plus fixed paths, so they follow whatever base address API.Uri holds.
		// AT_Yj builds the toast object once, here, and hands it to the builder.
		ShanYanUIConfig uiConfig = new ShanYanUIConfig.Builder()
				// activity动画配置
				.setActivityTranslateAnim ("shanyan_demo_fade_in_anim", "shanyan_dmeo_fade_out_anim")
				// 状态栏
				.setStatusBarColor(Color.parseColor("#D9E9F9")).setLightColor(false).setStatusBarHidden(false)
				// 导航栏
				.setNavText("") // 导航栏文字
				.setNavReturnBtnWidth(20)
				.setNavReturnBtnHeight(20)
				// 授权页背景视频
				.setAuthBgVideoPath("android.resource://" + context.getPackageName() + "/" + R.raw.bg_video)
				// 授权页logo
				.setLogoHidden(false)
				.setDialogDimAmount(0.0f)
				// 授权页返回键
				.setNavReturnBtnOffsetX(10).setNavReturnImgPath(navReturnImg)
				.setFullScreen(false)
				// 授权页号码栏
				.setNumberColor(Color.parseColor("#333333"))
				.setNumFieldOffsetY(166)
				.setNumberSize(27)
				.setNumberBold(true)
				// 授权页登录按钮
				.setLogBtnText("本机号码一键登录").setLogBtnTextColor(Color.WHITE)
				.setLogBtnImgPath(logBtnImg)
				.setLogBtnTextSize(16)
				// 配置登录按钮
				.setLogBtnHeight(93).setLogBtnWidth(258).setLogBtnOffsetY(241)
				// 授权页隐私栏 APP自身的协议
				.setAppPrivacyOne("服务协议", API.Uri + "contract/agreement/serviceAgreement.html")
				.setAppPrivacyTwo("隐私保护政策", API.Uri + "contract/agreement/privacyPolicy.html")
				.setAppPrivacyColor(Color.parseColor("#919CAE"), Color.parseColor("#455876"))
				.setPrivacyText("我已阅读并同意","和","以及","","")
				//授权页隐私协议框布局底部相关坐标以及状态栏勾选状态描述信息等
				.setPrivacyOffsetBottomY(60)
				.setPrivacyState(false)
				.setPrivacyTextSize(13)
				.setPrivacyOffsetX (40)
				.setSloganHidden(true)
				.setPrivacyOffsetGravityLeft(true)
				.setPrivacyCustomToast (AT_Toast.AT_Yj(
						"请阅读并同意相关协议"))
				// 授权页checkbox
				.setUncheckedImgPath(uncheckedImg).setCheckedImgPath(checkedImg)
				.setCheckBoxWH(14, 14).setcheckBoxOffsetXY(0, 4)
				// 授权页shanyan slogan
				.setShanYanSloganTextColor(Color.parseColor("#000000"))
				// 授权页登录中
				.setLoadingView(relativeLayout)
				.addCustomView(oneKeyLoginLayout, false, false, null)
				.addCustomView(otherLoginLayout, false, false, null)
				.setLogoImgPath(logoImg).setLogoWidth(139).setLogoHeight(129)
				.build();
		return uiConfig;
	}

	private static void otherLogin(Context context, RelativeLayout layout) {
	}
}

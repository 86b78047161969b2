// Stand-in for the ShanYan one-key sign-in SDK (com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig):
// a plain holder of what the Builder's setters are given (sizes and offsets in dp); the auth page
// (com.chuanglan.shanyan_sdk.OneKeyAuthActivity) applies the texts, logo, button, privacy line
// and custom views.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.ArrayList;
import java.util.List;

public class ShanYanUIConfig {
    public String enterAnim;
    public String exitAnim;
    public int statusBarColor;
    public boolean lightColor;
    public boolean statusBarHidden;
    public String navText = "";
    public int navReturnBtnWidth = 20;
    public int navReturnBtnHeight = 20;
    public int navReturnBtnOffsetX;
    public Drawable navReturnImg;
    public String authBgVideoPath;
    public float dialogDimAmount;
    public boolean fullScreen;
    public boolean logoHidden;
    public Drawable logoImg;
    public int logoWidth = 80;
    public int logoHeight = 80;
    public int numberColor = 0xFF333333;
    public int numFieldOffsetY = 170;
    public int numberSize = 18;
    public boolean numberBold;
    public String logBtnText = "本机号码一键登录";
    public int logBtnTextColor = 0xFFFFFFFF;
    public Drawable logBtnImg;
    public int logBtnTextSize = 16;
    public int logBtnWidth = 260;
    public int logBtnHeight = 45;
    public int logBtnOffsetY = 240;
    public String privacyOneName;
    public String privacyOneUrl;
    public String privacyTwoName;
    public String privacyTwoUrl;
    public int privacyBaseColor = 0xFF999999;
    public int privacyColor = 0xFF333333;
    public String[] privacyTexts = {"同意", "和", "、", "", ""};
    public int privacyOffsetBottomY = 30;
    public int privacyOffsetX;
    public boolean privacyOffsetGravityLeft;
    public boolean privacyState = true;
    public int privacyTextSize = 12;
    public Toast privacyCustomToast;
    public Drawable uncheckedImg;
    public Drawable checkedImg;
    public int checkBoxWidth;
    public int checkBoxHeight;
    public int checkBoxOffsetX;
    public int checkBoxOffsetY;
    public boolean sloganHidden;
    public int sloganTextColor;
    public View loadingView;
    public final List<CustomView> customViews = new ArrayList<>();

    public static class CustomView {
        public final View view;
        public final boolean finish;
        public final boolean type;
        public final ShanYanCustomInterface listener;

        CustomView(View view, boolean finish, boolean type, ShanYanCustomInterface listener) {
            this.view = view;
            this.finish = finish;
            this.type = type;
            this.listener = listener;
        }
    }

    public static class Builder {
        private final ShanYanUIConfig config = new ShanYanUIConfig();

        public Builder setActivityTranslateAnim(String enterAnim, String exitAnim) { config.enterAnim = enterAnim; config.exitAnim = exitAnim; return this; }
        public Builder setStatusBarColor(int statusBarColor) { config.statusBarColor = statusBarColor; return this; }
        public Builder setLightColor(boolean lightColor) { config.lightColor = lightColor; return this; }
        public Builder setStatusBarHidden(boolean statusBarHidden) { config.statusBarHidden = statusBarHidden; return this; }
        public Builder setNavText(String navText) { config.navText = navText; return this; }
        public Builder setNavReturnBtnWidth(int navReturnBtnWidth) { config.navReturnBtnWidth = navReturnBtnWidth; return this; }
        public Builder setNavReturnBtnHeight(int navReturnBtnHeight) { config.navReturnBtnHeight = navReturnBtnHeight; return this; }
        public Builder setNavReturnBtnOffsetX(int navReturnBtnOffsetX) { config.navReturnBtnOffsetX = navReturnBtnOffsetX; return this; }
        public Builder setNavReturnImgPath(Drawable navReturnImg) { config.navReturnImg = navReturnImg; return this; }
        public Builder setAuthBgVideoPath(String authBgVideoPath) { config.authBgVideoPath = authBgVideoPath; return this; }
        public Builder setDialogDimAmount(float dialogDimAmount) { config.dialogDimAmount = dialogDimAmount; return this; }
        public Builder setFullScreen(boolean fullScreen) { config.fullScreen = fullScreen; return this; }
        public Builder setLogoHidden(boolean logoHidden) { config.logoHidden = logoHidden; return this; }
        public Builder setLogoImgPath(Drawable logoImg) { config.logoImg = logoImg; return this; }
        public Builder setLogoWidth(int logoWidth) { config.logoWidth = logoWidth; return this; }
        public Builder setLogoHeight(int logoHeight) { config.logoHeight = logoHeight; return this; }
        public Builder setNumberColor(int numberColor) { config.numberColor = numberColor; return this; }
        public Builder setNumFieldOffsetY(int numFieldOffsetY) { config.numFieldOffsetY = numFieldOffsetY; return this; }
        public Builder setNumberSize(int numberSize) { config.numberSize = numberSize; return this; }
        public Builder setNumberBold(boolean numberBold) { config.numberBold = numberBold; return this; }
        public Builder setLogBtnText(String logBtnText) { config.logBtnText = logBtnText; return this; }
        public Builder setLogBtnTextColor(int logBtnTextColor) { config.logBtnTextColor = logBtnTextColor; return this; }
        public Builder setLogBtnImgPath(Drawable logBtnImg) { config.logBtnImg = logBtnImg; return this; }
        public Builder setLogBtnTextSize(int logBtnTextSize) { config.logBtnTextSize = logBtnTextSize; return this; }
        public Builder setLogBtnWidth(int logBtnWidth) { config.logBtnWidth = logBtnWidth; return this; }
        public Builder setLogBtnHeight(int logBtnHeight) { config.logBtnHeight = logBtnHeight; return this; }
        public Builder setLogBtnOffsetY(int logBtnOffsetY) { config.logBtnOffsetY = logBtnOffsetY; return this; }
        public Builder setAppPrivacyOne(String privacyOneName, String privacyOneUrl) { config.privacyOneName = privacyOneName; config.privacyOneUrl = privacyOneUrl; return this; }
        public Builder setAppPrivacyTwo(String privacyTwoName, String privacyTwoUrl) { config.privacyTwoName = privacyTwoName; config.privacyTwoUrl = privacyTwoUrl; return this; }
        public Builder setAppPrivacyColor(int privacyBaseColor, int privacyColor) { config.privacyBaseColor = privacyBaseColor; config.privacyColor = privacyColor; return this; }
        public Builder setPrivacyText(String text1, String text2, String text3, String text4, String text5) { config.privacyTexts = new String[]{text1, text2, text3, text4, text5}; return this; }
        public Builder setPrivacyOffsetBottomY(int privacyOffsetBottomY) { config.privacyOffsetBottomY = privacyOffsetBottomY; return this; }
        public Builder setPrivacyOffsetX(int privacyOffsetX) { config.privacyOffsetX = privacyOffsetX; return this; }
        public Builder setPrivacyOffsetGravityLeft(boolean privacyOffsetGravityLeft) { config.privacyOffsetGravityLeft = privacyOffsetGravityLeft; return this; }
        public Builder setPrivacyState(boolean privacyState) { config.privacyState = privacyState; return this; }
        public Builder setPrivacyTextSize(int privacyTextSize) { config.privacyTextSize = privacyTextSize; return this; }
        public Builder setPrivacyCustomToast(Toast privacyCustomToast) { config.privacyCustomToast = privacyCustomToast; return this; }
        public Builder setUncheckedImgPath(Drawable uncheckedImg) { config.uncheckedImg = uncheckedImg; return this; }
        public Builder setCheckedImgPath(Drawable checkedImg) { config.checkedImg = checkedImg; return this; }
        public Builder setCheckBoxWH(int checkBoxWidth, int checkBoxHeight) { config.checkBoxWidth = checkBoxWidth; config.checkBoxHeight = checkBoxHeight; return this; }
        public Builder setcheckBoxOffsetXY(int checkBoxOffsetX, int checkBoxOffsetY) { config.checkBoxOffsetX = checkBoxOffsetX; config.checkBoxOffsetY = checkBoxOffsetY; return this; }
        public Builder setSloganHidden(boolean sloganHidden) { config.sloganHidden = sloganHidden; return this; }
        public Builder setShanYanSloganTextColor(int sloganTextColor) { config.sloganTextColor = sloganTextColor; return this; }
        public Builder setLoadingView(View loadingView) { config.loadingView = loadingView; return this; }

        /** finish: close the auth page on a tap on the view; type: kept as given. */
        public Builder addCustomView(View view, boolean finish, boolean type, ShanYanCustomInterface listener) { config.customViews.add(new CustomView(view, finish, type, listener)); return this; }

        public ShanYanUIConfig build() {
            return config;
        }
    }
}

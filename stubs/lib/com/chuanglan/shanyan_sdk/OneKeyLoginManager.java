// Stand-in for the ShanYan one-key sign-in SDK (com.chuanglan.shanyan_sdk.OneKeyLoginManager).
// There is no carrier here: the phone number of the run is the system property "onekey.phone".
// init(..) answers 1022 (number pre-fetched) when it is set, else 1023. openLoginAuth(..) opens
// the auth page (OneKeyAuthActivity), which answers the listeners: 1000 once shown, then on its
// login button 1000 with {"token":"<random>"}, on back 1011. Without a number it answers 1023
// (also on the login button, when the number is gone by then).
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import java.util.UUID;

public class OneKeyLoginManager {
    static final int OK = 1000;
    static final int BACK = 1011;
    static final int PREFETCH_OK = 1022;
    static final int FAILED = 1023;

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private ShanYanUIConfig portraitConfig;
    private ShanYanUIConfig landscapeConfig;
    private OpenLoginAuthListener openListener;
    private OneKeyLoginListener loginListener;
    private boolean finishOnLogin;
    private OneKeyAuthActivity authActivity;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    /** The number of this run, from the system property onekey.phone; null when unset. */
    static String phoneNumber() {
        String phone = System.getProperty("onekey.phone");
        return phone == null || phone.trim().isEmpty() ? null : phone.trim();
    }

    public void init(Context appContext, String appId, final InitListener listener) {
        context = appContext.getApplicationContext();
        final boolean ok = phoneNumber() != null;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    listener.getInitStatus(PREFETCH_OK, "{\"code\":1022,\"message\":\"预取号成功\"}");
                } else {
                    listener.getInitStatus(FAILED, "{\"code\":1023,\"message\":\"预取号失败: 本机号码不可用\"}");
                }
            }
        });
    }

    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
        portraitConfig = portrait;
        landscapeConfig = landscape;
    }

    ShanYanUIConfig config(boolean landscape) {
        ShanYanUIConfig config = landscape && landscapeConfig != null ? landscapeConfig : portraitConfig;
        return config != null ? config : new ShanYanUIConfig.Builder().build();
    }

    public void openLoginAuth(boolean isFinish, final OpenLoginAuthListener openLoginAuthListener,
                              OneKeyLoginListener oneKeyLoginListener) {
        openListener = openLoginAuthListener;
        loginListener = oneKeyLoginListener;
        finishOnLogin = isFinish;
        if (phoneNumber() == null || context == null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    openLoginAuthListener.getOpenLoginAuthStatus(FAILED, "{\"code\":1023,\"message\":\"拉起授权页失败: 本机号码不可用\"}");
                }
            });
            return;
        }
        context.startActivity(new Intent(context, OneKeyAuthActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void setLoadingVisibility(boolean visible) {
        if (authActivity != null) {
            authActivity.setLoading(visible);
        }
    }

    public void finishAuthActivity() {
        if (authActivity != null) {
            authActivity.finish();
        }
    }

    public void removeAllListener() {
        openListener = null;
        loginListener = null;
    }

    void onAuthShown(OneKeyAuthActivity activity, boolean shown) {
        authActivity = shown ? activity : null;
        if (openListener != null) {
            openListener.getOpenLoginAuthStatus(shown ? OK : FAILED, shown ? "{\"code\":1000,\"message\":\"拉起授权页成功\"}"
                    : "{\"code\":1023,\"message\":\"拉起授权页失败: 本机号码不可用\"}");
        }
    }

    void onAuthGone(OneKeyAuthActivity activity) {
        if (authActivity == activity) {
            authActivity = null;
        }
    }

    /**
     * The login button: a one-time token the backend stand-in resolves to the number of the run;
     * 1023 when the number is no longer available (the token fetch fails).
     */
    void onLoginClicked(OneKeyAuthActivity activity) {
        if (loginListener != null && phoneNumber() == null) {
            loginListener.getOneKeyLoginStatus(FAILED, "{\"code\":1023,\"message\":\"获取token失败: 本机号码不可用\"}");
        } else if (loginListener != null) {
            String token = UUID.randomUUID().toString().replace("-", "");
            loginListener.getOneKeyLoginStatus(OK, "{\"token\":\"" + token + "\"}");
        }
        if (finishOnLogin) {
            activity.finish();
        }
    }

    void onBack() {
        if (loginListener != null) {
            loginListener.getOneKeyLoginStatus(BACK, "{\"code\":1011,\"message\":\"用户取消登录\"}");
        }
    }
}

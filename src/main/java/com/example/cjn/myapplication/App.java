package com.example.cjn.myapplication;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.example.cjn.myapplication.Utils.LogE;
import com.hjq.toast.ToastUtils;
import com.zxy.tiny.Tiny;

/**
 * Runs once per process at launch. It keeps a static handle to itself and to the "at_app"
 * preferences with a single shared editor. It starts the toast helper, Tiny and the one-key login
 * SDK, then writes the device IP and battery level into Constant. Constant.SYcode is written
 * later, by the SDK callback, so code that reads it right after launch may still see its default
 * 0.
 */
public class App extends Application {

    /**
     * These are null until onCreate runs. The one editor is shared by every caller, and its
     * changes are saved only when apply or commit is called.
     */
    public static SharedPreferences settings;
    public static SharedPreferences.Editor editor;
    private static App app;

    //闪验 APPID
    public static final String SY_APPID = "cjnApp";

    /**
     * Returns the instance stored in onCreate, or null before that has run.
     */
    public static App getIntance() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        settings = getSharedPreferences("at_app", MODE_PRIVATE);
        editor = settings.edit();

        ToastUtils.init(this);
        Tiny.getInstance().init(this);

        //闪验 初始化  1022 预取号成功 才能一键登录
        OneKeyLoginManager.getInstance().init(this, SY_APPID, new InitListener() {
            @Override
            public void getInitStatus(int code, String result) {
                LogE.LogCs("闪验初始化  " + code + "  " + result);
                Constant.SYcode = code;
            }
        });

        Constant.IP = netIp();
        // A null receiver on this sticky broadcast returns the last battery Intent without
        // subscribing to later updates.
        Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            // The percentage is level*100/scale in integer math: level 37 with scale 50 gives
            // "74". A missing level (-1) gives an empty string. If the Intent is null,
            // APP_DianLiang keeps its previous value.
            Constant.APP_DianLiang = level < 0 ? "" : "" + level * 100 / scale;
        }
    }

    //本机网络出口地址（移动网络下为运营商分配的地址）
    private static String netIp() {
        // Returns the first non-loopback IPv4 address in interface enumeration order, so with
        // several active interfaces the result depends on that order. No match, or any exception
        // (including a null interface list, which Collections.list cannot take), gives an empty
        // string.
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            LogE.LogCs("IP获取失败 " + e);
        }
        return "";
    }
}

/*
 * Collects device attributes as strings for a report: device id, wlan0 MAC, operator name, screen
 * size, BSSID of the connected WiFi, network type, and root and emulator flags. Each method
 * independently queries a system service, the file system or Build, using App.getIntance() or the
 * given context. Unavailable values become "" or "0" instead of null, so results can be
 * concatenated or sent without null checks.
 */
package com.example.cjn.myapplication.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.example.cjn.myapplication.App;

import java.io.File;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 设备信息（启动页上报）
 */
public class Utils_CS {

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId() {
        // The SuppressLint only silences lint. Without the phone-state permission, getDeviceId
        // throws SecurityException, and that exception, or one from a null manager, is caught and
        // yields "".
        try {
            TelephonyManager tm = (TelephonyManager) App.getIntance().getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm.getDeviceId();
            return id == null ? "" : id;
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * wlan0 的 MAC 地址
     */
    public static String getMac() {
        try {
            // Scans every interface and returns the first one named wlan0 that has a hardware
            // address. If none qualifies, or enumeration throws, the result is "".
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                if (!ni.getName().equalsIgnoreCase("wlan0") || mac == null) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    // Each byte is written as two uppercase hex digits joined by colons. %02X
                    // treats a byte as unsigned, so 10 gives "0A" and -1 gives "FF".
                    sb.append(sb.length() == 0 ? "" : ":").append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            LogE.LogE("MAC获取失败 " + e);
        }
        return "";
    }

    public static String getNetworkOperatorName() {
        TelephonyManager tm = (TelephonyManager) App.getIntance().getSystemService(Context.TELEPHONY_SERVICE);
        // Returns "" when there is no telephony service or the name is null.
        return tm == null || tm.getNetworkOperatorName() == null ? "" : tm.getNetworkOperatorName();
    }

    /**
     * 分辨率 宽*高
     */
    public static String DPI() {
        DisplayMetrics metrics = App.getIntance().getResources().getDisplayMetrics();
        // Pixel width and height joined by "*", for example "1080*2160".
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    /**
     * 连接的 WiFi 的 BSSID
     */
    @SuppressLint("MissingPermission")
    public static String getWifiMacAddress() {
        WifiManager wifi = (WifiManager) App.getIntance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        // The BSSID of the current access point. When there is no connection or no WiFi service,
        // it is "".
        return info == null || info.getBSSID() == null ? "" : info.getBSSID();
    }

    /**
     * 网络类型：WIFI / MOBILE / 无网络为 ""
     */
    @SuppressLint("MissingPermission")
    public static String isWifiOrGPRS(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "";
        }
        // Any connected network that is not WiFi, not only cellular, is reported as "MOBILE".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }

    /**
     * 是否 root："1" 是，"0" 否
     */
    public static String isRoot() {
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/"}) {
            // Only checks whether a file named su exists in the four listed directories. It
            // returns "1" at the first match.
            if (new File(dir + "su").exists()) {
                return "1";
            }
        }
        return "0";
    }

    /**
     * 是否模拟器："1" 是，"0" 否
     */
    public static String MoNiQi(Context context) {
        // Reports "1" if any of these Build fields contains or starts with one of the listed
        // substrings.
        boolean emulator = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk");
        return emulator ? "1" : "0";
    }
}

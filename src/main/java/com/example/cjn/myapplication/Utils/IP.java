/*
 * Returns the WiFi-assigned IPv4 address as dotted text. It returns "" when there is no WiFi
 * service or no connection info.
 */
package com.example.cjn.myapplication.Utils;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * 内网 IP（WiFi 分配的地址）
 */
public class IP {
    public static String getClientIp(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifi == null || wifi.getConnectionInfo() == null) {
            return "";
        }
        int ip = wifi.getConnectionInfo().getIpAddress();
        return (ip & 0xFF) + "." + (ip >> 8 & 0xFF) + "." + (ip >> 16 & 0xFF) + "." + (ip >> 24 & 0xFF);
    }
}

/*
 * Reads two device details through the application context from App.getIntance(): the default
 * WebView user-agent string and the ANDROID_ID from secure settings.
 */
package com.example.cjn.myapplication.Utils;

import android.provider.Settings;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.example.cjn.myapplication.App;

public class SheBeiInfo {

    public static String gethttpRefer(){
        // A throwaway WebView is built only to read its default user agent, and it is not kept.
        WebView webView = new WebView(App.getIntance()); //用Application的context实例化WebView
        webView.layout(0, 0, 0, 0);
        WebSettings webSettings = webView.getSettings(); //获得webview的WebSettings
        String defaultUserAgent = webSettings.getUserAgentString(); //获得默认的User-Agent字符串
        return defaultUserAgent;
    }

    public static String getAndroidID(){
        String androidID = Settings.Secure.getString(App.getIntance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return androidID;
    }
}

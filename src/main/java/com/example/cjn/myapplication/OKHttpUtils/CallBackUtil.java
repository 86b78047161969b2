/*
 * Delivers the outcome of an HTTP call to subclass callbacks on the main thread. OkhttpUtil passes
 * either the raw body to onSeccess or the failure to onError. onSeccess parses the body as a JSON
 * object and routes it by its "code" field: a value equal to SUCCESS goes to onResponse, anything
 * else goes to Errordata. Subclasses therefore only implement the three abstract methods and can
 * update views directly inside them.
 */
package com.example.cjn.myapplication.OKHttpUtils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.Call;

/**
 * 请求回调：都在主线程执行。code 为 SUCCESS 的返回交给 onResponse，其它 code 交给 Errordata，网络失败交给 onFailure
 */
public abstract class CallBackUtil {

    public static final String SUCCESS = "0000";

    /**
     * Package-private, so only OkhttpUtil in this package can trigger it. It reposts to the main
     * looper because OkHttp invokes its callbacks on a worker thread.
     */
    void onError(final Call call, final Exception e) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onFailure(call, e);
            }
        });
    }

    void onSeccess(final Call call, final String body) {
        final boolean success;
        try {
            // A body that is not a JSON object makes parseString or getAsJsonObject throw. The
            // same holds for a "code" value that getAsString cannot read. Each case is reported
            // through onFailure rather than escaping on the worker thread.
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            // A missing "code" counts as an error. For example {"code":"0000"} goes to onResponse,
            // while {"code":"1001"} or {} goes to Errordata.
            success = json.has("code") && SUCCESS.equals(json.get("code").getAsString());
        } catch (RuntimeException e) {
            onError(call, e);
            return;
        }
        // The routing decision is made on the calling thread and captured as a final local, so
        // only the dispatch itself runs on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    onResponse(body);
                } else {
                    Errordata(body);
                }
            }
        });
    }

    public abstract void onFailure(Call call, Exception e);

    public abstract void onResponse(String response);

    public abstract void Errordata(String error);

    public static abstract class CallBackString extends CallBackUtil {
    }
}

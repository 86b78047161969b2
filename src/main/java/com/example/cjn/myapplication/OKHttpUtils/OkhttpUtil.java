/*
 * Sends form-encoded POST requests asynchronously and hands the results to a CallBackUtil.
 * okHttpPost builds the form body, rewrites the address through backendUrl and attaches the stored
 * access token as a header. It then enqueues the call on one shared client. OkHttp's worker thread
 * passes either the body text to onSeccess or the IOException to onError, and those methods move
 * delivery to the main thread.
 */
package com.example.cjn.myapplication.OKHttpUtils;

import com.example.cjn.myapplication.App;
import com.example.cjn.myapplication.Utils.LogE;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求
 */
public class OkhttpUtil {

    /**
     * 系统属性：后台地址（如 http://127.0.0.1:8080），设置后替换每个请求地址的协议与主机；未设置时按原地址请求
     */
    public static final String BACKEND = "app.backend";

    /**
     * One client serves every request, so its connection pool and threads are reused. Connecting
     * may take up to 15 s, and each read may wait up to 30 s.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static void okHttpPost(String url, Map<String, String> paramsMap, final CallBackUtil callBack) {
        FormBody.Builder body = new FormBody.Builder();
        if (paramsMap != null) {
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                // Null values are sent as empty strings rather than handed to the form builder. A
                // null paramsMap produces an empty form.
                body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        // The header is always present. It carries an empty value when App.settings is null or
        // holds no "accessToken".
        String token = App.settings == null ? "" : App.settings.getString("accessToken", "");
        Request request = new Request.Builder()
                .url(backendUrl(url))
                .header("accessToken", token)
                .post(body.build())
                .build();
        // Logs the address as passed in, not the one rewritten by backendUrl.
        LogE.LogCs("请求  " + url + "  " + paramsMap);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, java.io.IOException e) {
                callBack.onError(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // string() reads the whole body into memory. A read failure goes to onError.
                    // The finally block closes the response so the connection is released even if
                    // onSeccess throws.
                    callBack.onSeccess(call, response.body().string());
                } catch (java.io.IOException e) {
                    callBack.onError(call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * 按系统属性 app.backend 改写地址的协议、主机与端口
     */
    public static String backendUrl(String url) {
        // Without the property, or with it empty, the address is returned unchanged.
        String backend = System.getProperty(BACKEND);
        if (backend == null || backend.isEmpty()) {
            return url;
        }
        HttpUrl target = HttpUrl.get(url);
        HttpUrl base = HttpUrl.get(backend);
        // Scheme, host and port come from the property, while path and query stay from url. A
        // property value without a port gets the scheme's default port, e.g. 80 for http.
        // HttpUrl.get throws IllegalArgumentException on a malformed value, and that exception
        // leaves okHttpPost before any callback runs.
        return target.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }
}

/*
 * Runs one POST per getpost call and routes the outcome to a MyView: success with the Gson-read
 * object, or error with a message. Reading and parsing happen on OkHttp's thread, and only the
 * finished object or message is posted to the main thread. Every failure, whether network, HTTP
 * status, empty body or unparsable body, ends in error.
 */
package com.example.infoxmed_android.persenter;

import android.os.Handler;
import android.os.Looper;

import com.example.infoxmed_android.net.Urls;
import com.example.infoxmed_android.view.MyView;
import com.google.gson.Gson;
import com.yf.module_base.util.sp.SpzUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Posts to Urls.BASEURL + path and hands the answer, read into the requested class, to the view's
 * success (or the failure to error) on the main thread.
 */
public class MyPresenterImpl {

    private static final OkHttpClient mClient = new OkHttpClient();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final MyView mView;

    public MyPresenterImpl(MyView view) {
        mView = view;
    }

    /**
     * The view receives the parsed object typed as Object and must cast it to cls itself.
     */
    public void getpost(String path, RequestBody body, Class<?> cls) {
        Request request = new Request.Builder().url(Urls.BASEURL + path)
                .header("token", SpzUtils.getString("token"))
                .post(body)
                .build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error("网络请求失败：" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody responseBody = response.body()) {
                    if (!response.isSuccessful()) {
                        error("网络请求失败：HTTP " + response.code());
                        return;
                    }
                    Object data = new Gson().fromJson(responseBody.string(), cls);
                    // Gson returns null for an empty body, e.g. a 200 reply with no content. That
                    // case is reported as empty data instead of reaching success.
                    if (data == null) {
                        error("数据为空");
                        return;
                    }
                    mHandler.post(() -> mView.success(data));
                } catch (Exception e) {
                    error("数据解析失败：" + e.getMessage());
                }
            }
        });
    }

    private void error(String message) {
        mHandler.post(() -> mView.error(message));
    }
}

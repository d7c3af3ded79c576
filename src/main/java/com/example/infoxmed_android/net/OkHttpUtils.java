/*
 * Wraps one JSON POST whose result is held until a callback is attached, plus a file download with
 * percentage progress. postAsync sends the request at once. finish and setCallback both post to
 * the main thread, where they fill the shared fields and call deliver. deliver fires only once
 * both a result and a callback exist, so the order of the two calls does not matter. download uses
 * none of those fields and calls its listener on OkHttp's thread.
 */
package com.example.infoxmed_android.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.example.infoxmed_android.util.FileUtils;
import com.google.gson.Gson;
import com.yf.module_base.util.sp.SpzUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One request: postAsync sends a JSON body; the answer waits until setCallback is called and is
 * delivered on the main thread.
 */
public class OkHttpUtils {

    /**
     * Shared by every instance, so all requests reuse one connection pool.
     */
    private static final OkHttpClient mClient = new OkHttpClient();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Cleared by deliver before the call, so one setCallback gets one delivery.
     */
    private OkHttpCallback mCallback;
    /**
     * Stays true after delivery, together with mBody and mError.
     */
    private boolean mDone;
    private String mBody;
    private Exception mError;

    public static OkHttpUtils build() {
        return new OkHttpUtils();
    }

    /**
     * A null params map is sent as {}. The token header is read when the request is built.
     */
    public OkHttpUtils postAsync(String url, Map<String, Object> params) {
        String json = new Gson().toJson(params == null ? new HashMap<>() : params);
        Request request = new Request.Builder().url(url)
                .header("token", SpzUtils.getString("token"))
                .post(RequestBody.create(json, JSON))
                .build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    // Any non-2xx status becomes an error carrying only the status, e.g. "HTTP
                    // 500"; the body is not read.
                    if (!response.isSuccessful()) {
                        finish(null, new IOException("HTTP " + response.code()));
                    } else {
                        finish(body.string(), null);
                    }
                } catch (IOException e) {
                    finish(null, e);
                }
            }
        });
        return this;
    }

    /**
     * Can be called before or after the reply arrives. A reply that lands first waits in mBody
     * until this runs. Since mDone stays set, a later setCallback receives the same result again.
     */
    public void setCallback(OkHttpCallback callback) {
        mHandler.post(() -> {
            mCallback = callback;
            deliver();
        });
    }

    private void finish(String body, Exception error) {
        mHandler.post(() -> {
            mBody = body;
            mError = error;
            mDone = true;
            deliver();
        });
    }

    /**
     * Runs only on the main thread. An error takes precedence over a body.
     */
    private void deliver() {
        if (!mDone || mCallback == null) {
            return;
        }
        OkHttpCallback callback = mCallback;
        mCallback = null;
        if (mError != null) {
            callback.onError(mError);
        } else {
            callback.onResponse(mBody);
        }
    }

    /**
     * Saves url to getFilesDir()/FileUtils.getNameFromUrl(url). Progress is a percentage; 100 is
     * reported once the file is complete. The listener is called on a background thread.
     */
    public void download(Context context, String url, OnDownloadListener listener) {
        // The name comes from the url's last segment, so urls ending in the same name write the
        // same file, and an existing file there is overwritten.
        File file = new File(context.getFilesDir(), FileUtils.getNameFromUrl(url));
        Request request = new Request.Builder().url(url).build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length; progress then stays 0
                    // until the final 100.
                    long total = body.contentLength();
                    long done = 0;
                    int last = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            // Capped at 99 while writing, so 100 means only that the file is
                            // complete; e.g. 4096 of 8192 bytes gives 50, and the last chunk gives
                            // 99.
                            int progress = total > 0 ? (int) Math.min(99, done * 100 / total) : 0;
                            if (progress != last) {
                                last = progress;
                                listener.onDownloading(progress);
                            }
                        }
                    }
                    // Sent after the streams are closed, so the file is fully written when 100 and
                    // success arrive.
                    listener.onDownloading(100);
                    listener.onDownloadSuccess();
                } catch (IOException e) {
                    // A partial file is removed on any status, read or write failure, so a failed
                    // download leaves no file by that name.
                    file.delete();
                    listener.onDownloadFailed();
                }
            }
        });
    }

    public interface OkHttpCallback {
        void onResponse(String body);

        void onError(Exception e);
    }

    public interface OnDownloadListener {
        void onDownloadSuccess();

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}

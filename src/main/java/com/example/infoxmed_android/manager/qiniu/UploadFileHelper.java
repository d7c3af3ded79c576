/*
 * Sends a local file to the server as a multipart form, then asks the server to parse the stored
 * copy, and reports each step to one listener on the main thread. uploadFile checks the path and
 * wraps the file in ProgressBody, which posts progress while OkHttp writes the bytes. It then
 * hands the form to post. post runs its Result only for a reply with code 0 and non-null data, and
 * the upload's Result starts the second post with the returned url. Both requests share the static
 * client and the token header.
 */
package com.example.infoxmed_android.manager.qiniu;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.example.infoxmed_android.net.Urls;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yf.module_base.util.sp.SpzUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Uploads a picked file to the file store under Urls.BASEURL ("upload/file", multipart part
 * "file"), then has the server parse it ("upload/parse" with the file's url). The listener is
 * called on the main thread: progress (0 to 1), the file's url, parsing done, or the failure.
 */
public class UploadFileHelper {

    /**
     * Static, so every helper shares one client and its connection pool.
     */
    private static final OkHttpClient mClient = new OkHttpClient();
    /**
     * Every listener call is posted through this handler, so it runs on the main thread whichever
     * OkHttp thread produced it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Activity mActivity;

    public UploadFileHelper(Activity activity) {
        mActivity = activity;
    }

    public void uploadFile(String path, UploadFileListener listener) {
        File file = new File(path);
        // A directory or a missing path fails at once with code -1 and sends no request; this
        // failure is called on the caller's thread, not posted.
        if (!file.isFile()) {
            listener.uploadFailed("文件不存在", -1);
            return;
        }
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), new ProgressBody(file, listener))
                .build();
        // The reply's data is read as a plain string url. uploadSuccess fires before the parse
        // request is sent, so a later parse failure can still follow a success.
        post("upload/file", body, listener, data -> {
            String url = data.getAsString();
            listener.uploadSuccess(url);
            JsonObject parse = new JsonObject();
            parse.addProperty("url", url);
            // The parse reply's data element is passed on as its JSON text. An object arrives
            // unparsed, and a string keeps its quotes, e.g. "\"ok\"".
            post("upload/parse", RequestBody.create(parse.toString(), MediaType.parse("application/json; charset=utf-8")),
                    listener, parsed -> listener.uploadParsingSuccess(parsed.toString()));
        });
    }

    /**
     * Both steps judge success by the body (code 0 and non-null data), not by HTTP status alone,
     * so a 200 reply can still fail with the server's code and msg.
     */
    private void post(String path, RequestBody body, UploadFileListener listener, Result result) {
        Request request = new Request.Builder().url(Urls.BASEURL + path)
                .header("token", SpzUtils.getString("token"))
                .post(body).build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures report code -1, and they are posted even when the activity is
                // already destroyed.
                mHandler.post(() -> listener.uploadFailed("上传失败，请检查网络", -1));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() blocks, so the body is read here on the OkHttp thread; only the text
                // crosses to the main thread.
                String text = response.body().string();
                mHandler.post(() -> {
                    // A reply for a destroyed activity is dropped, so the listener hears neither
                    // success nor failure.
                    if (mActivity.isDestroyed()) {
                        return;
                    }
                    try {
                        JsonObject json = JsonParser.parseString(text).getAsJsonObject();
                        int code = json.get("code").getAsInt();
                        // data must be present and not JSON null; e.g. {"code":0,"data":null} goes
                        // to uploadFailed with code 0 and the msg or the default text.
                        if (code == 0 && json.get("data") != null && !json.get("data").isJsonNull()) {
                            result.on(json.get("data"));
                        } else {
                            listener.uploadFailed(json.has("msg") ? json.get("msg").getAsString() : "上传失败", code);
                        }
                    } catch (RuntimeException e) {
                        listener.uploadFailed("上传失败", response.code());
                    }
                });
            }
        });
    }

    /**
     * Continuation that post runs on the main thread with the reply's data element, only after the
     * code check passed.
     */
    private interface Result {
        void on(JsonElement data);
    }

    /** The file's bytes, reporting the share sent so far. */
    private class ProgressBody extends RequestBody {
        private final File mFile;
        private final UploadFileListener mListener;

        ProgressBody(File file, UploadFileListener listener) {
            mFile = file;
            mListener = listener;
        }

        @Override
        public MediaType contentType() {
            return MediaType.parse("application/octet-stream");
        }

        @Override
        public long contentLength() {
            return mFile.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // total is at least 1, so an empty file cannot divide by zero. An empty file reports
            // no progress at all, since the loop never runs.
            long total = Math.max(1, mFile.length());
            long done = 0;
            int last = -1;
            Buffer buffer = new Buffer();
            try (Source source = Okio.source(mFile)) {
                long read;
                // Each read moves up to 8192 bytes into buffer, and write drains that same count
                // into the sink, so buffer is empty again before the next read.
                while ((read = source.read(buffer, 8192)) != -1) {
                    sink.write(buffer, read);
                    done += read;
                    int percent = (int) (done * 100 / total);
                    // Progress is posted only when the whole percentage changes, at most 101 posts
                    // per upload; e.g. a 20000-byte file read in 8192-byte chunks reports 40, 81
                    // and 100.
                    if (percent != last) {
                        last = percent;
                        double progress = percent / 100.0;
                        mHandler.post(() -> mListener.uploadProgress(progress));
                    }
                }
            }
        }
    }

    /**
     * Every method runs on the main thread except the immediate missing-file failure. errorCode is
     * -1, the server's code, or the HTTP status.
     */
    public interface UploadFileListener {
        void uploadSuccess(String url);

        void uploadParsingSuccess(String data);

        void uploadProgress(double progress);

        void uploadFailed(String message, int errorCode);
    }
}

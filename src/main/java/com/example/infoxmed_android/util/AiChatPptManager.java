/*
 * Downloads a PPT through OkHttpUtils and, once it is on disk, opens a share chooser for it. The
 * download listener runs on OkHttp's thread, so success and failure are both posted to the main
 * thread. The shared file is found by rebuilding the same getFilesDir()/name path that download
 * wrote to.
 */
package com.example.infoxmed_android.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.example.infoxmed_android.net.OkHttpUtils;

import java.io.File;
import java.util.Locale;

/**
 * The generated PPT of the chat: downloads it into getFilesDir() and offers it to other apps
 * through a share chooser (FileProvider com.example.infoxmed_android.fileprovider).
 */
public class AiChatPptManager {

    private final Activity mActivity;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public AiChatPptManager(Activity activity) {
        mActivity = activity;
    }

    public void handleFileDownloadAndShare(String pptUrl) {
        ToastUtils.showShort("正在下载PPT");
        OkHttpUtils.build().download(mActivity, pptUrl, new OkHttpUtils.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                // Relies on download naming the file with the same
                // FileUtils.getNameFromUrl(pptUrl).
                mHandler.post(() -> share(new File(mActivity.getFilesDir(), FileUtils.getNameFromUrl(pptUrl))));
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed() {
                mHandler.post(() -> ToastUtils.showShort("PPT下载失败"));
            }
        });
    }

    private void share(File file) {
        // The download can outlive the activity, so sharing is skipped once the activity is
        // finishing or destroyed.
        if (mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        Uri uri = FileProvider.getUriForFile(mActivity, "com.example.infoxmed_android.fileprovider", file);
        String name = file.getName();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type == null ? "*/*" : type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the chosen app read the FileProvider URI without needing its own storage
        // permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mActivity.startActivity(Intent.createChooser(intent, "分享PPT"));
    }
}

/*
 * Downloads the PDF named by the "url" extra and shows progress on a bar. When the reported
 * progress reaches 100, it hides the bar and points the viewer page at a content URI for the saved
 * file. The callback only hands over a progress number, so loadPdf rebuilds the file path from
 * mUrl.
 */
package com.example.infoxmed_android.activity.home;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.base.BaseActivity;
import com.example.infoxmed_android.databinding.ActivityPlayStation2Binding;
import com.example.infoxmed_android.net.OkHttpUtils;
import com.example.infoxmed_android.util.FileUtils;
import com.hjq.toast.ToastUtils;

import java.io.File;

/**
 * PDF reader: extra "url" (the PDF link; callers also pass the document "id"). The file is downloaded
 * under getFilesDir() and shown in the viewer page, as AiChatPdfOriginalView shows it.
 */
public class PlayStationActivity extends BaseActivity {

    private ActivityPlayStation2Binding mBinding;
    /**
     * The download callbacks may arrive off the UI thread, so every view change is posted through
     * this main-looper handler.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept after initData so loadPdf can derive the local file name from it.
     */
    private String mUrl;

    @Override
    public int intiLayout() {
        return R.layout.activity_play_station2;
    }

    @Override
    public void initView() {
        mBinding = ActivityPlayStation2Binding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        mBinding.titleText.setText("原文");
        mBinding.titleLeftIco.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        mUrl = getIntent().getStringExtra("url");
        // Without a url nothing is downloaded, and the screen keeps just its title and bar.
        if (mUrl == null || mUrl.isEmpty()) {
            return;
        }
        OkHttpUtils.build().download(this, mUrl, new OkHttpUtils.OnDownloadListener() {
            // Left empty: the viewer is opened from the 100 progress report instead.
            @Override
            public void onDownloadSuccess() {
            }

            @Override
            public void onDownloading(int progress) {
                mHandler.post(() -> {
                    mBinding.pbMainDownload.setProgress(progress);
                    // Reaching 100 is the only trigger that hides the bar and opens the PDF.
                    if (progress == 100) {
                        mBinding.pbMainDownload.setVisibility(View.GONE);
                        loadPdf();
                    }
                });
            }

            @Override
            public void onDownloadFailed() {
                mHandler.post(() -> ToastUtils.show("下载失败"));
            }
        });
    }

    private void loadPdf() {
        // Assumes the download was saved directly under getFilesDir(), using the name FileUtils
        // derives from the url.
        File file = new File(getFilesDir() + "/" + FileUtils.getNameFromUrl(mUrl));
        // The authority must match the app's declared FileProvider, and the file must lie under a
        // path that provider exposes.
        Uri uri = FileProvider.getUriForFile(this, "com.example.infoxmed_android.fileprovider", file);
        // The bundled viewer page opens whatever document its file query parameter names.
        mBinding.pdfView.loadUrl("file:///android_asset/web/pdf/web/viewer.html?file=" + uri);
    }
}

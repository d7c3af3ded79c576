/*
 * Shows a document's full-text PDF inside a WebView. The constructor runs init, which adds the
 * WebView and a centred progress bar, then calls getPdfUrl to ask the server for the file link.
 * The link is stored in qiniuUrl and passed to getDownloadPdf. When the download reports 100
 * percent, a message to the handler runs initLoadPdf, which opens the saved file in the bundled
 * viewer page, and then hides the progress bar.
 */
package com.example.infoxmed_android.weight.chat;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.example.infoxmed_android.bean.DocumentBean;
import com.example.infoxmed_android.bean.PdfFileLinkBean;
import com.example.infoxmed_android.net.OkHttpUtils;
import com.example.infoxmed_android.net.Urls;
import com.example.infoxmed_android.preview.LiveWebView;
import com.example.infoxmed_android.util.FileUtils;
import com.example.infoxmed_android.weight.chat.loading.AiChatIntelligentProgressBarView;
import com.google.gson.Gson;
import com.yf.module_base.util.sp.SpzUtils;

import java.io.File;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

/**
 * Description : 专业版-原文 视图
 */

public class AiChatPdfOriginalView extends RelativeLayout {


    private LiveWebView mWebView;
    private AiChatSkeletonView aiChatSkeletonView;
    private AiChatIntelligentProgressBarView aiChatIntelligentProgressBarView;
    /**
     * Request body for getPdfUrl. It is a field, so later calls overwrite the same two keys rather
     * than adding new ones.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Set only after a successful link response. initLoadPdf rebuilds the local file name from it,
     * and the call order sets it before the download starts.
     */
    private String qiniuUrl;
    private DocumentBean.DataBean dataBean;
    public AiChatPdfOriginalView(Context context,DocumentBean.DataBean dataBean) {
        super(context);
        this.dataBean = dataBean;
        init();
    }
    private void init() {
        //初始化WebView
        mWebView = new LiveWebView(getContext());
        LayoutParams webparams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(webparams);
        LayoutParams skeletonparams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // When the stored "ishy" flag is false, the method returns before any child is added, so
        // the view stays empty and no request is made. The toast says the feature is for members
        // only.
        boolean anBoolean = SpzUtils.getBoolean("ishy", false);
        if (!anBoolean){
            ToastUtils.showShort("该功能仅会员可用");
            return;
        }
        LayoutParams progressparams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        progressparams.addRule(CENTER_IN_PARENT, TRUE);
        aiChatSkeletonView = new AiChatSkeletonView(getContext(), "正在下载...");
        aiChatSkeletonView.setLayoutParams(skeletonparams);
        aiChatIntelligentProgressBarView = new AiChatIntelligentProgressBarView(getContext());
        aiChatIntelligentProgressBarView.setLayoutParams(progressparams);
        addView(mWebView);
        addView(aiChatIntelligentProgressBarView);
        // Without a document there is no id to send, so the WebView and progress bar are shown but
        // nothing loads.
        if (dataBean == null) return;
        getPdfUrl();
    }





    private void getPdfUrl(){
        // channel is always the fixed string "0"; documentId comes from dataBean.
        map.put("channel","0");
        map.put("documentId",dataBean.getId());
        OkHttpUtils.build().postAsync(Urls.BASEURL + "home/getPdfFileLinkView",
                map).setCallback(new OkHttpUtils.OkHttpCallback() {
            @Override
            public void onResponse(String result) {
                if (StringUtils.isNotBlank(result)) {
                    PdfFileLinkBean pdfFileLinkBean = new Gson().fromJson(result, PdfFileLinkBean.class);
                    // Only code 0 goes on. Other codes, blank bodies and network errors leave the
                    // progress bar showing.
                    if (pdfFileLinkBean.getCode() == 0) {
                        // A success code with null or empty data shows the server's msg instead of
                        // downloading.
                        if (pdfFileLinkBean.getData() == null || pdfFileLinkBean.getData().isEmpty()){
                            com.hjq.toast.ToastUtils.show(pdfFileLinkBean.getMsg());
                            return;
                        }
                        qiniuUrl = pdfFileLinkBean.getData();
                        getDownloadPdf(qiniuUrl);
                    }
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }


    /**
     * Created on the thread that builds the view. Posting to it runs initLoadPdf and the
     * visibility change on that thread's looper, whatever thread reports progress. Only what == 1
     * is acted on.
     */
    private Handler handler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == 1){
                initLoadPdf();
                aiChatIntelligentProgressBarView.setVisibility(GONE);
            }
        }
    };

    private void getDownloadPdf(String url){
        //下载文件
        OkHttpUtils.build().download(getContext(), url, new OkHttpUtils.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                Log.i("PlayStationActivity", "onDownloadSuccess");
            }

            @Override
            public void onDownloading(int progress) {
                // Only the 100 percent report starts loading; onDownloadSuccess and
                // onDownloadFailed only log.
                if (progress == 100) {
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onDownloadFailed() {
                Log.i("PlayStationActivity", "onDownloadFailed");
            }
        });
    }

    private void initLoadPdf(){
        // Expects the download to have saved the file in the app's files directory, under the name
        // FileUtils derives from the same URL.
        File fileRead = new File(getContext().getFilesDir() + "/" + FileUtils.getNameFromUrl(qiniuUrl));
        // getUriForFile throws IllegalArgumentException unless the file lies in a directory
        // exposed by the provider registered under this authority.
        Uri uriForFile = FileProvider.getUriForFile(getContext(), "com.example.infoxmed_android.fileprovider", fileRead);
        // The viewer page takes the PDF location from its file query parameter.
        mWebView.loadUrl("file:///android_asset/web/pdf/web/viewer.html?file=" + uriForFile);
        // Calls the page's zoomIn function straight after the page load is started.
        mWebView.loadUrl("javascript:zoomIn()");
    }
}

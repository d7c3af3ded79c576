/*
 * For members only, shows a web page with the translated PDF of one document. For members it
 * inflates a WebView with a loading placeholder, configures it and posts a status request. A
 * success code from that request, or an EventBus event with id 1021, then hides the placeholder
 * and loads the page with the stored token and the document id. For non-members only a toast is
 * shown, and nothing is inflated or registered.
 */
package com.example.infoxmed_android.weight.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.bean.ChinesePdfStatusBean;
import com.example.infoxmed_android.bean.DocumentBean;
import com.example.infoxmed_android.net.OkHttpUtils;
import com.example.infoxmed_android.net.Urls;
import com.example.infoxmed_android.weight.chat.loading.AiChatIntelligentProgressBarView;
import com.google.gson.Gson;
import com.yf.module_base.util.sp.SpzUtils;
import com.yf.module_data.event.EventMessageBean;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AiChatLiteratureTranslationView extends LinearLayout {
    private WebView mWebView;
    private FrameLayout mFrameLayout;
    private DocumentBean.DataBean dataBean;
    private HashMap<String, Object > map = new HashMap<>();
    public AiChatLiteratureTranslationView(Context context, DocumentBean.DataBean dataBean) {
        super(context);
        this.dataBean = dataBean;
        init();
    }
    /**
     * The Handler is bound to the Looper of the thread that constructs the view. The network
     * callback sends a message here so that the views are changed on that thread; the message's
     * what value is never read.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            mFrameLayout.setVisibility(GONE);
            mWebView.loadUrl("https://h5.medapp.example/translatePdf/index.html?token=" + SpzUtils.getString("token") + "&id=" + dataBean.getId());
            return false;
        }
    });

    private void init() {
        // The member flag is read from SpzUtils storage under the key "ishy". When it is false,
        // mWebView and mFrameLayout stay null and the view stays empty.
        boolean ishy = SpzUtils.getBoolean("ishy", false);
        if(ishy){
            EventBus.getDefault().register(this);
            LayoutInflater.from(getContext()).inflate(R.layout.layout_ai_chart_webview, this, true);
            mWebView = (WebView) findViewById(R.id.webView);
            mFrameLayout = (FrameLayout) findViewById(R.id.frameLayout);
            AiChatIntelligentProgressBarView mAiChatIntelligentProgressBarView = new AiChatIntelligentProgressBarView(getContext());
            mFrameLayout.addView(mAiChatIntelligentProgressBarView);
            initializeWebView();
            //准备就绪就请求接口
            getChinesePdf();
        }else {
            ToastUtils.showShort("该功能仅会员可用");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(EventMessageBean messageEvent) {
       // Unlike the Handler path, this path also removes the progress view before hiding its
       // frame.
       if(messageEvent.getId() == 1021){
           mFrameLayout.removeAllViews();
           mFrameLayout.setVisibility(GONE);
           mWebView.loadUrl("https://h5.medapp.example/translatePdf/index.html?token="+ SpzUtils.getString("token")+"&id="+ dataBean.getId());
       }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    private void getChinesePdf() {
        map.put("documentId", dataBean.getId());
        OkHttpUtils.build().postAsync(Urls.BASEURL+"home/getChinesePdfPro",map).setCallback(new OkHttpUtils.OkHttpCallback() {
            @Override
            public void onResponse(String result) {
                if (StringUtils.isNotBlank(result)) {
                    LogUtils.d(result);
                    ChinesePdfStatusBean resultBean = new Gson().fromJson(result, ChinesePdfStatusBean.class);
                    // Codes 403 and -1 show the server message, and code 0 triggers the page load.
                    // Any other code leaves the placeholder in place until a 1021 event arrives.
                    if (resultBean.getCode() == 403 || resultBean.getCode() == -1 )  { // 失败
                        com.hjq.toast.ToastUtils.show(resultBean.getMsg());
                    }else {
                        if(resultBean.getCode() == 0){
                            mHandler.sendEmptyMessage(1);
                        }
                    }

                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * Runs once from init, before any load, so every page gets these settings: JavaScript and DOM
     * storage are on, caching is off, and zoom works by gesture without on-screen controls.
     */
    public void initializeWebView() {
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.addJavascriptInterface(getContext(), "info");
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setMinimumFontSize(0);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
    }
}

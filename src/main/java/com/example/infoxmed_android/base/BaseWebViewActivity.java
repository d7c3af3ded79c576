/*
 * Hosts a WebView that loads the page named by the "url" extra, with JavaScript and DOM storage
 * turned on. The activity registers itself as the JavaScript object "info" only when the
 * blank-point-mining extra is present, and page scripts read that string back through
 * getBlankPointMining. initView must run before initData, because initData loads into the WebView
 * that initView looks up.
 */
package com.example.infoxmed_android.base;

import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.infoxmed_android.R;

/**
 * Shows the H5 page of extra "url"; a blank-spot analysis passed under AI_CHAT_BLANK_POINT_MINING_KEY is handed to
 * the page through the JavaScript interface "info".
 */
public class BaseWebViewActivity extends BaseActivity {

    /**
     * The presence of this extra alone decides whether "info" is given to the page.
     */
    public static final String AI_CHAT_BLANK_POINT_MINING_KEY = "ai_chat_blank_point_mining";

    private WebView mWebView;
    private String mBlankPointMining;

    @Override
    public int intiLayout() {
        return R.layout.activity_base_web_view;
    }

    @Override
    public void initView() {
        mWebView = findViewById(R.id.webView);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mBlankPointMining = getIntent().getStringExtra(AI_CHAT_BLANK_POINT_MINING_KEY);
        if (mBlankPointMining != null) {
            mWebView.addJavascriptInterface(this, "info");
        }
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    /** Called by the report page for the analysis it shows (JSON). */
    @JavascriptInterface
    public String getBlankPointMining() {
        return mBlankPointMining;
    }
}

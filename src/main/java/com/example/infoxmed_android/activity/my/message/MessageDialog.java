/*
 * Fills its text views with the sender, title and content type from the intent. It shows an open
 * button only when the message points to a document or a url. Both buttons share onClick: open
 * starts either the document details or a web page with the matching extras, and every click
 * finishes the dialog.
 */
package com.example.infoxmed_android.activity.my.message;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.activity.home.chat.AiChatDocumentDetailsActivity;
import com.example.infoxmed_android.base.BaseActivity;
import com.example.infoxmed_android.base.BaseWebViewActivity;
import com.example.infoxmed_android.util.IntentUtils;

/**
 * 推送消息弹窗：发送方、标题、内容类型；文献或链接可直接查看
 */
public class MessageDialog extends BaseActivity implements View.OnClickListener {

    private TextView mTvOpen;
    /**
     * Document id from the intent. When present, it takes precedence over mUrl.
     */
    private String mDocumentId;
    /**
     * Web link used only when there is no document id.
     */
    private String mUrl;

    @Override
    public int intiLayout() {
        return R.layout.activity_message_dialog;
    }

    @Override
    public void initView() {
        mTvOpen = findViewById(R.id.tv_open);
        mTvOpen.setOnClickListener(this);
        findViewById(R.id.tv_close).setOnClickListener(this);
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tv_message_sender)).setText(getIntent().getStringExtra("messageSender"));
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_content_type)).setText(getIntent().getStringExtra("contentType"));
        mDocumentId = getIntent().getStringExtra("documentId");
        mUrl = getIntent().getStringExtra("url");
        // Open is hidden only when both the document id and the url are missing or empty; either
        // one alone shows it.
        mTvOpen.setVisibility(StringUtils.isEmpty(mDocumentId) && StringUtils.isEmpty(mUrl) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Any other view id, which here means close, skips straight to finish.
        if (view.getId() == R.id.tv_open) {
            Bundle bundle = new Bundle();
            // A document id wins over a url when both are present. With both given, the document
            // details open, not the web page.
            if (!StringUtils.isEmpty(mDocumentId)) {
                bundle.putString(AiChatDocumentDetailsActivity.DOCUMENT_ID, mDocumentId);
                // The message title is passed on as the item title the details screen expects.
                bundle.putString(AiChatDocumentDetailsActivity.ITEM_TITLE, getIntent().getStringExtra("title"));
                IntentUtils.getIntents().Intent(this, AiChatDocumentDetailsActivity.class, bundle);
            } else {
                // The web screen gets the link under the plain "url" key.
                bundle.putString("url", mUrl);
                IntentUtils.getIntents().Intent(this, BaseWebViewActivity.class, bundle);
            }
        }
        // Runs for both buttons, so open also closes the dialog after starting its target.
        finish();
    }
}

/*
 * Shows the streamed speed-reading summary of one document as Markdown in a scroll view, with a
 * copy button and a loading placeholder. On creation it either re-renders a summary already held
 * in AiChatDocumentDetailsActivity's static fields or posts a request for one. The text then
 * arrives in pieces over EventBus: update appends each piece, re-renders the whole text and
 * scrolls to the bottom. The static fields isRequestSpeedReading, isReturnCompletion and
 * mSpeedReading are shared with that activity and carry the state across new instances of this
 * view. When the end marker arrives, the assembled text is stored and a completion event is
 * posted.
 */
package com.example.infoxmed_android.weight.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.activity.home.chat.AiChatDocumentDetailsActivity;
import com.example.infoxmed_android.bean.DocumentBean;
import com.example.infoxmed_android.bean.SuccesBean;
import com.example.infoxmed_android.net.OkHttpUtils;
import com.example.infoxmed_android.net.Urls;
import com.example.infoxmed_android.weight.chat.loading.AiChatIntelligentProgressBarView;
import com.google.gson.Gson;
import com.yf.module_data.event.EventMessageBean;
import com.yf.module_data.home.ai.AiChatSpeedReadingBean;

import dev.utils.app.AppUtils;

import io.noties.markwon.Markwon;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AiChatLiteratureSpeedReadingView extends RelativeLayout implements View.OnClickListener {
    private final String TAG = "AiChatLiteratureSpeedReadingView";
    private Markwon markDown;
    private DocumentBean.DataBean dataBean;
    private NestedScrollView mNestedScrollView;
    private TextView markdownView;
    private TextView mTvCopy,mTvHint;
    /**
     * Set to true only in the request callback after a success code. Chunks that arrive while it
     * is false are ignored, so an instance that skipped the request never appends stream text.
     */
    private boolean type = false;
    private HashMap<String, Object > map = new HashMap<>();
    private FrameLayout mFrameLayout;
    private RelativeLayout mRelativeLayout;
    /**
     * Collects every chunk this instance accepts, including the end marker, so each render shows
     * the whole text so far rather than only the newest piece.
     */
    StringBuilder contentBuilder = new StringBuilder();
    String content;

    public AiChatLiteratureSpeedReadingView(Context context, DocumentBean.DataBean dataBean, Markwon markDown) {
        super(context);
        this.dataBean = dataBean;
        this.markDown = markDown;
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.ai_chat_markdown_layout, this, true);
        // Registered during construction so chunks can arrive before the view is attached.
        // onDetachedFromWindow unregisters it and onAttachedToWindow registers it again.
        EventBus.getDefault().register(this);
        mNestedScrollView = findViewById(R.id.nestedScrollView);
        markdownView = findViewById(R.id.markdownView);
        mTvCopy = findViewById(R.id.tv_copy);
        mTvHint = findViewById(R.id.tv_hint);
        mRelativeLayout = findViewById(R.id.relativeLayout);
        mFrameLayout = findViewById(R.id.frameLayout);
        mTvHint.setText("文献速读");
        mRelativeLayout.setVisibility(VISIBLE);
        mTvCopy.setOnClickListener(this);
        // The progress view fills mFrameLayout until the first accepted chunk, a cached render or
        // event 8888 removes it.
        AiChatIntelligentProgressBarView mAiChatIntelligentProgressBarView = new AiChatIntelligentProgressBarView(getContext());
        mFrameLayout.addView(mAiChatIntelligentProgressBarView);
        getSpeedReading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(EventMessageBean messageEvent) {
        // A chunk is used only when its text is non-empty, its document id equals this view's
        // document and type is true. Any other event with this id changes nothing.
        if(messageEvent.getId() == 1023){
            //文献速读
            AiChatSpeedReadingBean mData = (AiChatSpeedReadingBean)  messageEvent.getObject();
            //判断返回内容是否为空
            if(!StringUtils.isEmpty(mData.getText())){
                //判断返回的文献id
                if(mData.getDocumentId() == dataBean.getId()){
                    //判断本次请求是否是本界面发起的
                    if(type){
                        // Only the first accepted chunk still finds a child here, so the
                        // placeholder is removed once.
                        if(mFrameLayout.getChildCount() > 0){
                            mFrameLayout.removeAllViews();
                            mFrameLayout.setVisibility(GONE);
                            LogUtils.d(TAG,"移除骨架图");
                        }
                        String text = mData.getText();
                        contentBuilder.append(text);
                        // The end marker arrives as a chunk of its own. It is appended first and
                        // then stripped from the stored copy, so chunks "A", "B", "[stop]" give
                        // the stored text "AB".
                        if(text.equals("[stop]")){
                            content = contentBuilder.toString().replace("[stop]", "");
                            mData.setText(content);
                            //把完整内容保存到全局变量中
                            AiChatDocumentDetailsActivity.mSpeedReading = mData;
                            //返回结束字段，证明内容 AI回答 结束了
                            AiChatDocumentDetailsActivity.isReturnCompletion = true;
                            //通知流式返回结束
                            EventMessageBean eventMessageBean = new EventMessageBean(9999);
                            EventBus.getDefault().post(eventMessageBean);
                        }else {
                            // Before the end, the shared bean is replaced on every chunk with one
                            // holding the full partial text, so the activity always has the latest
                            // accumulated summary.
                            mData.setText(contentBuilder.toString());
                            AiChatDocumentDetailsActivity.mSpeedReading = mData;
                        }
                        // Rendering and scrolling run later on the scroll view's message queue.
                        // The marker is stripped again here because contentBuilder still holds it,
                        // and scrolling to the child's bottom keeps the newest text in view.
                        mNestedScrollView.post(() -> {
                            markDown.setMarkdown(markdownView, contentBuilder.toString().replace("[stop]", ""));
                            LogUtils.d(TAG,"渲染markdown文本");
                            View childAt = mNestedScrollView.getChildAt(0);
                            if (childAt != null) {
                                mNestedScrollView.smoothScrollTo(0, childAt.getBottom());
                            }
                        });
                    }
                }
            }
        }else if(messageEvent.getId() == 8888){
            //再次进入界面时，主动渲染已经返回的文本
            markDown.setMarkdown(markdownView, AiChatDocumentDetailsActivity.mSpeedReading.getText());
            //移除加载动画
            if(mFrameLayout.getChildCount() > 0){
                mFrameLayout.removeAllViews();
                mFrameLayout.setVisibility(GONE);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attached again after a detach: the stream reaches the view again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // While the view is detached, no events reach it and nothing is appended to
        // contentBuilder.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if(viewId == R.id.tv_copy){
            // Copies the text as it is rendered in markdownView, that is the Markdown output
            // rather than the raw source.
            ClipboardManager clipboardManager = (ClipboardManager) AppUtils.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("label", markdownView.getText().toString());
            clipboardManager.setPrimaryClip(clipData);
            ToastUtils.showShort("复制成功");
        }
    }

    private void getSpeedReading() {
        // Once any instance has made the request, no new one is sent. Cached text is rendered only
        // when the stream has completed and the text is non-empty; otherwise the placeholder
        // stays.
        if(AiChatDocumentDetailsActivity.isRequestSpeedReading){
            if(AiChatDocumentDetailsActivity.isReturnCompletion && AiChatDocumentDetailsActivity.mSpeedReading != null){
                if(!StringUtils.isEmpty(AiChatDocumentDetailsActivity.mSpeedReading.getText())){
                    //移除骨架图
                    mFrameLayout.removeAllViews();
                    mFrameLayout.setVisibility(GONE);
                    //渲染markDown文本
                    markDown.setMarkdown(markdownView, AiChatDocumentDetailsActivity.mSpeedReading.getText());
                }
            }
        }else {
            // The document id is the only parameter. The callback reads just the code and the
            // message; the summary text itself comes later through update.
            map.put("documentId", dataBean.getId());
            OkHttpUtils.build().postAsync(Urls.BASEURL+"infoxmed20/getWenxiansudu",map).setCallback(new OkHttpUtils.OkHttpCallback() {
                @Override
                public void onResponse(String result) {
                    if (StringUtils.isNotBlank(result)) {
                        SuccesBean resultBean = new Gson().fromJson(result, SuccesBean.class);
                        if (resultBean != null && resultBean.getCode() == 0)  { // 成功
                            LogUtils.d("请求接口");
                            // Both flags are set together: type lets this instance accept chunks,
                            // and the static flag stops later instances from requesting again.
                            type = true;
                            AiChatDocumentDetailsActivity.isRequestSpeedReading = true;
                        }else {
                            //操作错误
                            ToastUtils.showShort(resultBean != null ? resultBean.getMsg() : "服务器错误");
                        }

                    }
                }

                @Override
                public void onError(Exception e) {

                }
            });
        }
    }
}

/*
 * Hosts a chat panel tied to one document. It inflates a message list and an input bar, seeds two
 * opening messages, and turns each typed or tapped question into a request posted on EventBus.
 * Both send paths build their message through getSendMessageData, which stamps the document id as
 * the attachment. They then call sendApiMessage, which strips client-only fields, posts the
 * request, and appends the user message plus an empty placeholder. update() receives replies on
 * the main thread while the view is attached and fills that placeholder, but only for replies
 * carrying this document's id. A global layout listener lifts the input bar above the soft
 * keyboard.
 */
package com.example.infoxmed_android.weight.chat;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.adapter.home.chat.OnAiItemClickListener;
import com.example.infoxmed_android.adapter.home.chat.RecyclerviewChatAdapter;
import com.example.infoxmed_android.bean.DocumentBean;
import com.example.infoxmed_android.util.PixelUtil;
import com.example.infoxmed_android.weight.ItemDecorationPowerful;
import com.example.infoxmed_android.weight.home.WrapContentLinearLayoutManager;
import com.example.infoxmed_android.weight.search.CustomChatBottomView;
import com.google.gson.Gson;
import com.yf.module_base.util.sp.SpzUtils;
import com.yf.module_data.event.EventMessageBean;
import com.yf.module_data.home.ai.AiChartMessageBean;
import com.yf.module_data.home.ai.AiChartRequestMessageBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AiChatConversationPDFView extends RelativeLayout implements CustomChatBottomView.onChatBottomListener, OnAiItemClickListener {
    /**
     * Sent with every outgoing message as the new-session flag. It stays 1 until the first send,
     * then sendApiMessage sets it to 0 so later requests carry 0.
     */
    private int isNew = 1;//是否新开会话 1是0否
    private CustomChatBottomView mCustomChatBottomView;
    private RecyclerviewChatAdapter mRecyclerviewChatAdapter;
    private List<AiChartMessageBean> chatMessageList = new ArrayList<>();
    private RecyclerView mRecyclerviewChat;
    /**
     * Supplies the id stamped into every message's attachment and compared against incoming
     * replies in update(). It must be set before init() runs, because the seeded messages already
     * read it.
     */
    private DocumentBean.DataBean dataBean;

    public AiChatConversationPDFView(Context context, DocumentBean.DataBean dataBean) {
        super(context);
        this.dataBean = dataBean;
        init();
    }


    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.ai_chat_conversation_pdf_layout, this, true);
        mRecyclerviewChat = findViewById(R.id.recyclerviewChat);
        mCustomChatBottomView = findViewById(R.id.customAiEditTextView);
        // 创建一个竖直方向的LinearLayoutManager
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerviewChat.setLayoutManager(layoutManager);
        // Adds a transparent 14dp gap between chat items.
        mRecyclerviewChat.addItemDecoration(new ItemDecorationPowerful(RecyclerView.VERTICAL, getContext().getColor(R.color.color_00000000), PixelUtil.dip2px(getContext(), 14)));
        // Routes send taps and the input bar's other callbacks to this view. Only
        // onSendContentListener acts on them.
        mCustomChatBottomView.setSendContentListener(this);
        //添加默认消息
        chatMessageList.add(getSendMessageData(2, 113, "对话PDF",
                "我是这篇文献的PDF原文，你想了解PDF中的任\n何内容都可以问我。", isNew, true));
        // The second seeded message is type 3 with no title and carries its suggested questions in
        // one string separated by $. Both seeded messages are clickable and use the initial isNew
        // value of 1.
        chatMessageList.add(getSendMessageData(3, 113, null,
                "你可以试着这样问我：$文献中研究的主要发现和结论是什么$文献中采取的实验方法和实验技术是什么$文献中研究的局限性和未来研究方向是什么", isNew, true));
        //聊天列表适配器
        mRecyclerviewChatAdapter = new RecyclerviewChatAdapter(getContext(), chatMessageList, this);
        // The adapter is built on chatMessageList, so the two seeded messages are its first items.
        mRecyclerviewChat.setAdapter(mRecyclerviewChatAdapter);

        // 使用 ViewTreeObserver 来监听键盘打开
        final View rootView = findViewById(R.id.relativeLayout);
        // Keyboard height is the screen height minus the bottom of the visible window frame. For
        // example, a 2400px screen with r.bottom at 1500 gives 900, which is over the 100px
        // threshold, so the keyboard counts as open. Any value of 100 or less counts as closed.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 获取 Activity 的根视图的可见区域大小
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                // 获取屏幕的高度
                int screenHeight = ScreenUtils.getAppScreenHeight();
                // 计算键盘的高度
                int keypadHeight = screenHeight - r.bottom;
                // 如果键盘的高度大于 100 像素，那么我们认为键盘打开了
                if (keypadHeight > 100) {
                    // 如果键盘打开了，那么我们将 mCustomAiEditTextView 向上移动到键盘的顶部
                    int[] location = new int[2];
                    mCustomChatBottomView.getLocationOnScreen(location);
                    // Example: if the bar starts at y 2220 and is 80px tall, its bottom is at
                    // 2300. With r.bottom at 1500, moveUpPixels is -800, which lifts the bar
                    // exactly to the keyboard's top edge. If the bar already ends above r.bottom,
                    // it is left where it is.
                    int mCustomAiEditTextViewBottomYPosition = location[1] + mCustomChatBottomView.getHeight();
                    if (mCustomAiEditTextViewBottomYPosition > r.bottom) {
                        int moveUpPixels = r.bottom - mCustomAiEditTextViewBottomYPosition;
                        mCustomChatBottomView.setTranslationY(moveUpPixels);
                    }
                    // 滚动到底部
                    scrollToBottom();
                } else {
                    // 如果键盘关闭了，那么我们将 mCustomAiEditTextView 移回原位
                    mRecyclerviewChat.post(new Runnable() {
                        @Override
                        public void run() {
                            // Posted to the list so the reset runs after the current layout pass.
                            // It returns the bar to its resting place and clears any list padding.
                            mCustomChatBottomView.setTranslationY(0);
                            mRecyclerviewChat.setPadding(0, 0, 0, 0);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onBottomFunctionListener(int functionType) {


    }

    @Override
    public void onSendContentListener(String text) {
        // Serializes the user message with the current isNew before sendApiMessage resets the
        // flag, so the first request still carries 1. The message is not clickable because a null
        // isClickable becomes false.
        String jsonMessage = new Gson().toJson(getSendMessageData(1, 113, null, text, isNew, null));
        sendApiMessage(jsonMessage, text);

    }

    @Override
    public void onSelectPhotos() {


    }

    @Override
    public void onSelectPicture() {


    }

    @Override
    public void onSelectFile() {


    }

    @Override
    public void onStartPracticingClick() {


    }

    @Override
    public void onPracticeSiteClick() {


    }

    @Override
    public void onDeleteAttachmentsListener() {


    }

    @Override
    public void onItemQuestionClick(String questionText) {
        // Tapping a suggested question follows the same path as typed text, so the question is
        // both sent and shown as the user's message.
        String jsonMessage = new Gson().toJson(getSendMessageData(1, 113, null, questionText, isNew, null));
        sendApiMessage(jsonMessage, questionText);


    }

    @Override
    public void onItemPPTClick(String fileDownloadUrl, String fileName) {

    }

    private void sendApiMessage(String jsonMessage, String message) {
        AiChartRequestMessageBean aiChartRequestMessageBean = null;
        if (jsonMessage != null) {
            // The Gson JSON is filtered down to request fields and wrapped in a request bean. The
            // bean is re-serialized and posted with event id 1024. A null jsonMessage skips the
            // post but still appends the chat bubbles below.
            aiChartRequestMessageBean = createFilteredMessageBean(jsonMessage);
        }
        if (aiChartRequestMessageBean != null) {
            //通过EventBus通知发送消息
            EventBus.getDefault().post(new EventMessageBean(new Gson().toJson(aiChartRequestMessageBean), 1024));
        }
        // Appends the user's message, then an empty type-0 item with isNew 0. update() later fills
        // the last list item through notifyLastItem, and at that point the last item is this
        // placeholder.
        mRecyclerviewChatAdapter.addChatMessageList(getSendMessageData(1, 113, null, message, isNew, null));
        mRecyclerviewChatAdapter.addChatMessageList(getSendMessageData(0, 113, "对话PDF", "", 0, null));
        scrollToBottom();
        // Drops to 0 after the first send, whatever the outcome of the post.
        if (isNew == 1) {
            isNew = 0;
        }
    }


    private void scrollToBottom() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(EventMessageBean messageEvent) {
        // Only events with id 1025 are handled; any other id posted on the bus is ignored.
        if (messageEvent.getId() == 1025) {
            AiChartMessageBean aiChartMessageBean = (AiChartMessageBean) messageEvent.getObject();
            //确定数据是否为当前文献的回复
            String attachment = (String) aiChartMessageBean.getAttachment();
            if (StringUtils.isEmpty(attachment.trim())) {
                return;
            }
            // Replies are matched by the document id that getSendMessageData writes into every
            // outgoing attachment. Panels open for other documents therefore ignore them. A blank
            // attachment returns before this comparison.
            if (attachment.trim().equals(String.valueOf(dataBean.getId()))) {
                mRecyclerviewChatAdapter.notifyLastItem(aiChartMessageBean);
                scrollToBottom();
            }
        }
    }

    /**
     * 共同内容部分
     */
    private AiChartMessageBean getSendMessageData(int functionType, int functionId, String title, String text, int isNew, Boolean isClickable) {
        // Shared builder for the seeded, outgoing and placeholder messages. messageType is always
        // 1, ts is the current time in milliseconds, and userId is parsed from the stored user id.
        // The attachment is always the document id, and a null isClickable becomes false.
        AiChartMessageBean aiChartMessageBean = new AiChartMessageBean();
        aiChartMessageBean.setFunctionType(functionType);
        aiChartMessageBean.setFunctionId(functionId);
        aiChartMessageBean.setMessageType(1);
        aiChartMessageBean.setTitle(title);
        aiChartMessageBean.setContent(text);
        aiChartMessageBean.setHeadUrl("https://img.medapp.example/icon_ai_chat_document_head.png");
        aiChartMessageBean.setTs(String.valueOf(System.currentTimeMillis()));
        aiChartMessageBean.setUserId(Integer.parseInt(SpzUtils.getUserID()));
        aiChartMessageBean.setAttachment(String.valueOf(dataBean.getId()));
        aiChartMessageBean.setIsNew(isNew);
        if (isClickable != null) {
            aiChartMessageBean.setClickable(isClickable);
        } else {
            aiChartMessageBean.setClickable(false);
        }
        return aiChartMessageBean;
    }


    /**
     * Round-trips the Gson JSON through JSONObject to drop fields the request does not carry, then
     * builds the request bean from the remaining JSON. Removing a key that is absent does nothing.
     * A JSONException is rethrown as an unchecked RuntimeException, so malformed input stops
     * sendApiMessage before anything is posted or appended.
     */
    private AiChartRequestMessageBean createFilteredMessageBean(String jsonMessage) {
        try {
            // 将JSON字符串转换为JSONObject
            JSONObject jsonObject = new JSONObject(jsonMessage);

            // 移除不需要的字段
            jsonObject.remove("functionType");
            jsonObject.remove("isDisplayed");
            jsonObject.remove("sendType");
            jsonObject.remove("isClickable");
            jsonObject.remove("isStop");
            jsonObject.remove("headUrl");
            // 通过传递修改后的JSONObject转换为String来创建AiChartRequestMessageBean的新实例
            return new AiChartRequestMessageBean(jsonObject.toString());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Replies reach update() only while the view is attached, so the bus holds no view that is
     * never shown and a view attached again gets its replies again.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    /**
     * Ends the EventBus subscription started in onAttachedToWindow().
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }
}

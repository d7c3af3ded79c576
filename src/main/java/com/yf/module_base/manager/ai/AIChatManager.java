/*
 * Builds chat message beans for the assistant screen and hands outgoing messages to the event bus.
 * The hosting Activity's intent supplies the assistant type and title. getHandleConversationType
 * turns these into a greeting and, for some types, a suggested-questions item. getSendMessageData
 * fills every bean the same way, and sendApiMessage strips display-only keys from a bean's JSON
 * and posts the result with event id 1024. mIsNew is shared state: it starts at 1, drops to 0
 * after a send, and setIsNew puts it back to 1.
 */
package com.yf.module_base.manager.ai;

import android.app.Activity;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.yf.module_base.util.sp.SpzUtils;
import com.yf.module_data.event.EventMessageBean;
import com.yf.module_data.home.ai.AiChartMessageBean;
import com.yf.module_data.home.ai.AiChartRequestMessageBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * AI 对话管理：当前助手类型、开场消息、发送消息的组装与发送（事件 1024 交给 MessageService）
 */
public class AIChatManager {

    /**
     * Prefix to which getHeadUrl appends an icon file name.
     */
    private static final String HEAD_HOST = "https://img.medchat.example/";
    /**
     * Marker that removePptOutline looks for; only its first occurrence counts.
     */
    private static final String PPT_OUTLINE = "[ppt-outline]";

    private final Activity mActivity;
    /**
     * Read by getHandleConversationType and getIsNew when messages are built.
     */
    private int mIsNew = 1;//是否新开会话 1是0否

    public AIChatManager(Activity activity) {
        mActivity = activity;
    }

    /**
     * 启动页面时传入的 "type"
     */
    public int getCurrentConversationType() {
        // Defaults to 0 when the extra is missing. 0 matches no case in the switch, so the
        // greeting gets the default icon and no suggestion item follows.
        return mActivity.getIntent().getIntExtra("type", 0);
    }

    public String getTitle() {
        String title = mActivity.getIntent().getStringExtra("title");
        // A missing title and an empty title both fall back to the same text.
        return StringUtils.isEmpty(title) ? "智能助手" : title;
    }

    /**
     * 开场消息：问候语，以及部分助手的推荐问题（$ 分隔，第一段为标题）
     */
    public List<AiChartMessageBean> getHandleConversationType() {
        int type = getCurrentConversationType();
        List<AiChartMessageBean> list = new ArrayList<>();
        // functionType 2 is used for the greeting and 3 for the suggestion text below; both carry
        // the current mIsNew.
        list.add(getSendMessageData(2, type, getTitle(), getHeadUrl(type),
                "您好，我是" + getTitle() + "，有什么问题都可以问我。", mIsNew, true));
        String question = null;
        switch (type) {
            case 414:
                question = "你可以试着这样问我：$肺癌免疫治疗的研究进展$糖尿病的最新疗法$点击下方的研究进展、最新疗法、病例报告切换功能";
                break;
            case 614:
                question = "你可以试着这样问我：$帮我出一道内科学练习题$心力衰竭的诊断要点$查看答题统计$也可以点击下方开始练习";
                break;
            case 615:
                question = "你可以试着这样问我：$帮我出一道职称考试练习题$这道题的考点是什么$查看答题统计";
                break;
            case 617:
                question = "你可以试着这样问我：$腹腔镜胆囊切除术视频$下方是为您推荐的手术视频";
                break;
            case 813:
                question = "你可以试着这样问我：$把ASCO会议的肺癌研究做成PPT";
                break;
        }
        // Example: type 813 yields two items, while type 111 yields only the greeting.
        if (question != null) {
            list.add(getSendMessageData(3, type, null, null, question, mIsNew, true));
        }
        return list;
    }

    public static String getHeadUrl(int functionId) {
        switch (functionId) {
            case 111:
                return HEAD_HOST + "icon_ai_chat_menu.png";
            case 211:
                return HEAD_HOST + "icon_ai_chat_menu3.png";
            case 311:
                return HEAD_HOST + "icon_ai_chat_menu5.png";
            case 312:
                return HEAD_HOST + "icon_ai_chat_menu49.png";
            case 617:
                return HEAD_HOST + "icon_ai_chat_menu42.png";
            case 815:
                return HEAD_HOST + "icon_ai_chat_menu44.png";
            case 832:
                return HEAD_HOST + "icon_ai_chat_menu29.png";
            case 833:
                return HEAD_HOST + "icon_ai_chat_menu30.png";
            case 834:
                return HEAD_HOST + "icon_ai_chat_menu31.png";
            case 835:
                return HEAD_HOST + "icon_ai_chat_menu32.png";
            // Any id not listed, including 414 or 0, gets the generic head icon.
            default:
                return HEAD_HOST + "icon_ai_chat_head.png";
        }
    }

    /**
     * 去掉 "[ppt-outline]" 及其后的大纲，只留展示的正文
     */
    public static String removePptOutline(String text) {
        if (text == null) {
            return null;
        }
        // Example: "abc[ppt-outline]xyz" gives "abc"; text without the marker comes back
        // unchanged.
        int index = text.indexOf(PPT_OUTLINE);
        return index == -1 ? text : text.substring(0, index);
    }

    public int getIsNew() {
        return mIsNew;
    }

    /**
     * 重新开始会话
     */
    public void setIsNew() {
        mIsNew = 1;
    }

    public AiChartMessageBean getSendMessageData(int functionType, int functionId, String title, String headUrl,
                                                 Object content, int isNew, Boolean isClickable) {
        return getSendMessageData(functionType, functionId, title, headUrl, content, isNew, null, isClickable);
    }

    public AiChartMessageBean getSendMessageData(int functionType, int functionId, String title, String headUrl,
                                                 Object content, int isNew, Object attachment, Boolean isClickable) {
        AiChartMessageBean aiChartMessageBean = new AiChartMessageBean();
        aiChartMessageBean.setFunctionType(functionType);
        aiChartMessageBean.setFunctionId(functionId);
        // messageType is always 1 for beans built here, whatever the caller passes.
        aiChartMessageBean.setMessageType(1);
        aiChartMessageBean.setTitle(title);
        aiChartMessageBean.setContent(content);
        aiChartMessageBean.setHeadUrl(headUrl);
        // The timestamp is the current time in milliseconds, stored as a string.
        aiChartMessageBean.setTs(String.valueOf(System.currentTimeMillis()));
        // getUserID returns "0" when no id is stored, so parseInt then still gets a number.
        aiChartMessageBean.setUserId(Integer.parseInt(SpzUtils.getUserID()));
        aiChartMessageBean.setAttachment(attachment);
        aiChartMessageBean.setIsNew(isNew);
        // A null isClickable counts as false instead of failing on unboxing.
        aiChartMessageBean.setClickable(isClickable != null && isClickable);
        return aiChartMessageBean;
    }

    /**
     * 去掉只供界面用的字段后，通过事件 1024 交给 MessageService 发送；首次发送后不再是新会话
     */
    public void sendApiMessage(String jsonMessage) {
        try {
            // The bean's JSON is edited as a JSONObject. remove on an absent key does nothing, so
            // messages lacking some of these keys pass through.
            JSONObject jsonObject = new JSONObject(jsonMessage);
            jsonObject.remove("functionType");
            jsonObject.remove("isDisplayed");
            jsonObject.remove("sendType");
            jsonObject.remove("isClickable");
            jsonObject.remove("isStop");
            jsonObject.remove("headUrl");
            // The reduced JSON is read into the request bean and written out again with Gson, and
            // that string becomes the event's message.
            AiChartRequestMessageBean requestMessageBean = new AiChartRequestMessageBean(jsonObject.toString());
            EventBus.getDefault().post(new EventMessageBean(new Gson().toJson(requestMessageBean), 1024));
        } catch (JSONException e) {
            // Malformed JSON ends here with an unchecked exception, before anything is posted and
            // before mIsNew changes.
            throw new RuntimeException(e);
        }
        // Reached only after a post, so later messages built from getIsNew or
        // getHandleConversationType carry 0 until setIsNew is called.
        mIsNew = 0;
    }
}

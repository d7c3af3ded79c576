/*
 * Routes push messages that arrive as JSON text from a WebSocket, choosing a handler by the
 * envelope's "type" field. Each handler turns its message into a dialog, a background database
 * update, a toast, or an EventBus event that carries a numeric code and a payload. For AI chat
 * messages, the body becomes a WSResponseBean, an event code is picked from its function id, and
 * the content is rebound into typed beans chosen by message type. The only mutable state kept
 * between calls is a lazily created BlankSpaceMessageManager for function id 312, whose callbacks
 * post their own events later.
 */
package com.example.infoxmed_android.service;

import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.example.infoxmed_android.App;
import com.example.infoxmed_android.activity.home.PlayStationActivity;
import com.example.infoxmed_android.activity.home.chat.AiChatDocumentDetailsActivity;
import com.example.infoxmed_android.activity.my.message.MessageDialog;
import com.example.infoxmed_android.bean.ChPdfBean;
import com.example.infoxmed_android.bean.MessageListBean;
import com.example.infoxmed_android.util.ActivityCollectorUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.yf.module_base.manager.ai.AIChatManager;
import com.yf.module_base.util.sp.SpzUtils;
import com.yf.module_data.event.EventMessageBean;
import com.yf.module_data.home.ai.AiChartMessageBean;
import com.yf.module_data.home.ai.AiChatSpeedReadingBean;
import com.yf.module_data.home.ai.AscoGuidelinesBean;
import com.yf.module_data.home.ai.WSResponseBean;
import com.yf.module_data.home.ai.WSResponseClinicalVideosBean;
import com.yf.module_data.home.ai.WSResponseConferenceSummaryBean;
import com.yf.module_data.home.ai.WSResponseDiseaseBean;
import com.yf.module_data.home.ai.WSResponseDrugBean;
import com.yf.module_data.home.ai.WSResponseDrugMarketBean;
import com.yf.module_data.home.ai.WSResponseGuiDeBean;
import com.yf.module_data.home.ai.WSResponseInformationBean;
import com.yf.module_data.home.ai.WSResponseInternationalConferenceBean;
import com.yf.module_data.home.ai.WSResponseJournalBean;
import com.yf.module_data.home.ai.WSResponseLiteratureBean;
import com.yf.module_data.home.ai.WSResponseMedicinesBean;
import com.yf.module_data.home.ai.WSResponseNationalBean;
import com.yf.module_data.home.ai.WSResponseNewDrugsWorldwide;
import com.yf.module_data.home.ai.WSResponseQuickExerciseBean;
import com.yf.module_data.home.ai.WSResponseResearchProgressBean;
import com.yf.module_data.home.ai.WSResponseSurgeryVideoBean;
import com.yf.module_data.home.ai.WSResponseVideoBean;
import com.yf.module_data.home.ai.WSResponseYkbQuestionBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送消息的管理类
 */
public class PushMessageManager {

    private final String TAG = "PushMessageManager";
    /**
     * Compared by exact string equality, so only a message that is exactly this text is skipped
     * before any JSON parsing.
     */
    private final String CONNECTION_SUCCESS = "连接成功";
    /**
     * Created on the first function-312, message-type-28 message and reused afterwards; other 312
     * messages reach it only once it exists.
     */
    private BlankSpaceMessageManager mBlankSpaceMessageManager;

    /**
     * Only JSONException is caught here, so a missing or non-JSON envelope is logged and dropped;
     * exceptions of other kinds thrown inside the handlers propagate to the caller.
     */
    public void handleMessage(String webSocketMsg) {
        LogUtils.d(TAG, "接收消息的回调---------" +  webSocketMsg);
        try {
            if (StringUtils.isEmpty(webSocketMsg) || webSocketMsg.equals(CONNECTION_SUCCESS)) {
                return;
            }

            JSONObject json = new JSONObject(webSocketMsg);
            // Both keys are required: getString throws JSONException when either is absent, so the
            // whole message is ignored apart from the log.
            String type = json.getString("type");
            String message = json.getString("message");
            // Stays -1 for any type outside "1" to "5", which lands in the second switch's default
            // and does nothing; for example, type "7" maps to -1 and is ignored.
            int messageTypeId = -1;
            switch (type) {
                case "1":
                    messageTypeId = 0;//系统消息
                    break;
                case "2":
                    messageTypeId = 1;//全文翻译成功
                    break;
                case "3":
                    messageTypeId = 2;//PPT
                    break;
                case "4":
                    messageTypeId = 3;//汉化切换
                    break;
                case "5":
                    messageTypeId = 4;//智能助手
                    break;
                default:
                    // 未知类型消息不处理
                    break;
            }
            switch (messageTypeId) {
                case 0:
                    // 系统消息
                    handleSystemMessage(message);
                    break;
                case 1:
                    // 全文翻译成功
                    handleFullTranslatedMessage(message);
                    break;
                case 2:
                    // PPT 消息
                    handlePPTMessage(message);
                    break;
                case 3:
                    handleChineseTranslationMessage(message);
                    break;
                case 4:
                    handleAiChatMessage(message);
                default:
                    break;
            }
        } catch (JSONException e) {
            LogUtils.e("PushMessageManagerJSON解析错误", e);
        }
    }

    /**
     * 处理系统消息
     *
     * @param message 消息内容
     */
    private void handleSystemMessage(String message) {
        // The whole message body is deserialized with Gson, and three of its fields are handed to
        // MessageDialog as extras.
        MessageListBean messageListBean = new Gson().fromJson(message, MessageListBean.class);
        Intent intent = new Intent(App.getContextObject(), MessageDialog.class);
        intent.putExtra("messageSender", messageListBean.getMessageSender());
        intent.putExtra("contentType", messageListBean.getContentType());
        intent.putExtra("title", messageListBean.getTitle());
        // The intent is started from the application context rather than an Activity, and Android
        // requires FLAG_ACTIVITY_NEW_TASK in that case.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getContextObject().startActivity(intent);
        // Posted after the dialog is launched, so listeners for code 1009 are notified whether or
        // not the dialog is shown yet.
        EventBus.getDefault().post(new EventMessageBean(null, 1009));
    }

    /**
     * 处理全文翻译消息
     *
     * @param message 消息内容
     */
    private void handleFullTranslatedMessage(String message) {
        // Posted before the body is parsed, so code 1014 goes out even when the body then fails to
        // parse.
        EventBus.getDefault().post(new EventMessageBean(null, 1014));
        try {
            JSONObject json = new JSONObject(message);
            String documentId = json.getString("documentId");
            String pmid = json.getString("pmid");

            // The database update runs on a new thread and is not awaited, so the dialog below can
            // appear before the row is updated.
            new Thread(() -> {
                ChPdfBean chPdfBean = new ChPdfBean();
                // A non-numeric pmid or user id throws NumberFormatException on this worker
                // thread, outside the JSONException handler.
                chPdfBean.setPmid(Integer.parseInt(pmid));
                chPdfBean.setUserId(Integer.parseInt(SpzUtils.getUserID()));
                chPdfBean.setStatus(0);
                chPdfBean.setTime(System.currentTimeMillis());
                App.getDatabase().MyDao().updateChPdf(chPdfBean);
            }).start();

            // The dialog is shown only when ActivityCollectorUtil reports no PlayStationActivity
            // instance.
            if(!ActivityCollectorUtil.isActivityExists(PlayStationActivity.class)){
                Intent intent = new Intent(App.getContextObject(), MessageDialog.class);
                intent.putExtra("documentId", documentId);
                intent.putExtra("pmid", pmid);
                intent.putExtra("messageSender", "全文翻译");
                intent.putExtra("contentType", "文本");
                // The title is read only here, so a body without "title" throws JSONException
                // after the event and the database thread have already gone out.
                intent.putExtra("title", json.getString("title"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.getContextObject().startActivity(intent);
            }
        } catch (JSONException e) {
            LogUtils.e(TAG, "JSON解析错误", e);
        }
    }

    /**
     * 处理PPT消息
     *
     * @param message 消息内容
     */
    private void handlePPTMessage(String message) {
        try {
            JSONObject json = new JSONObject(message);
            // Only codes "0", "1" and "2" are acted on; any other value does nothing.
            String code = json.getString("code");
            // Code "0" is handled by doing nothing.
            if ("0".equals(code)) {
                // PPT生成中
            } else if ("1".equals(code)) {
                // When the document details screen is present, the URL goes to it through event
                // 1022 instead of opening a dialog.
                if(ActivityCollectorUtil.isActivityExists(AiChatDocumentDetailsActivity.class)){
                    EventMessageBean eventMessageBean = new EventMessageBean(null, 1022);
                    eventMessageBean.setObject(json.getString("pptUrl"));
                    EventBus.getDefault().post(eventMessageBean);
                }else {
                    Intent intent = new Intent(App.getContextObject(), MessageDialog.class);
                    intent.putExtra("messageSender", "PPT");
                    intent.putExtra("contentType", "文本");
                    intent.putExtra("title", "PPT生成成功");
                    intent.putExtra("url", json.getString("pptUrl"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    App.getContextObject().startActivity(intent);
                }
            } else if ("2".equals(code)) {
                // A failure only shows a toast; no event is posted.
                ToastUtils.show("PPT生成失败");
            }
        } catch (JSONException e) {
            LogUtils.e(TAG, "JSON解析错误", e);
        }
    }

    /**
     * If AiChatDocumentDetailsActivity exists, only event 1021 is posted and the body is never
     * parsed. Otherwise this follows the full-translation path, but it keys the record by
     * documentId and uses a fixed title.
     */
    private void handleChineseTranslationMessage(String message){
        if(ActivityCollectorUtil.isActivityExists(AiChatDocumentDetailsActivity.class)){
            EventBus.getDefault().post(new EventMessageBean(null, 1021));
        } else {
            EventBus.getDefault().post(new EventMessageBean(null, 1014));
            try {
                JSONObject json = new JSONObject(message);
                String documentId = json.getString("documentId");

                new Thread(() -> {
                    ChPdfBean chPdfBean = new ChPdfBean();
                    chPdfBean.setUserId(Integer.parseInt(SpzUtils.getUserID()));
                    chPdfBean.setStatus(0);
                    // The documentId string is parsed into the pmid field, so it must be a decimal
                    // integer or the worker thread throws NumberFormatException.
                    chPdfBean.setPmid(Integer.parseInt(documentId));
                    chPdfBean.setTime(System.currentTimeMillis());
                    App.getDatabase().MyDao().updateChPdf(chPdfBean);
                }).start();

                if(!ActivityCollectorUtil.isActivityExists(PlayStationActivity.class)){
                    Intent intent = new Intent(App.getContextObject(), MessageDialog.class);
                    intent.putExtra("documentId", documentId);
                    intent.putExtra("messageSender", "全文翻译");
                    intent.putExtra("contentType", "文本");
                    // The title is fixed here rather than read from the body, so only "documentId"
                    // is required.
                    intent.putExtra("title", "全文翻译");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    App.getContextObject().startActivity(intent);
                }
            } catch (JSONException e) {
                LogUtils.e(TAG, "JSON解析错误", e);
            }
        }
    }


    /**
     * Empty messages and a null Gson result are dropped before any event is built.
     */
    private void handleAiChatMessage(String message){
        if (StringUtils.isEmpty(message)) {
            return;
        }
        WSResponseBean wsResponseBean = new Gson().fromJson(message, WSResponseBean.class);
        if(wsResponseBean == null){
            return;
        }
        EventMessageBean eventMessageBean = handleFunctionId(wsResponseBean);
        // An event is posted only when a payload was attached; a function-312 message that is
        // neither type 8 nor 28 leaves it null, so nothing is posted from here.
        if(eventMessageBean.getObject() != null){
            // 处理完消息后，发送给AI对话页面，并刷新列表
            EventBus.getDefault().post(eventMessageBean);
        }
    }

    /**
     * Function id 113 gives code 1025, ids 114 and 1151 take the speed-reading path, and every
     * other id gives code 1020. The returned bean is never null, but its object may be. For
     * example, id 312 with message type 5 yields code 1020 with no object and is dropped.
     */
    private EventMessageBean handleFunctionId(WSResponseBean wsResponseBean) {
        EventMessageBean eventMessageBean;
        switch (wsResponseBean.getFunctionId()){
            case 113:
                eventMessageBean = new EventMessageBean(null, 1025);
                AiChartMessageBean aiChartMessageBean = createChatMessageBean(wsResponseBean);
                if(aiChartMessageBean != null){
                    eventMessageBean.setObject(aiChartMessageBean);
                }
                break;
            case 114:
            case 1151:
                eventMessageBean = handleSpeedReadingOrInterpretation(wsResponseBean, wsResponseBean.getFunctionId());
                break;
            default:
                eventMessageBean = new EventMessageBean(null, 1020);
                AiChartMessageBean aiChartMessageBean1 = createChatMessageBean(wsResponseBean);
                if(aiChartMessageBean1 != null){
                    eventMessageBean.setObject(aiChartMessageBean1);
                }
                break;
        }
        return eventMessageBean;
    }

    /**
     * Id 1151 produces code 1023 and id 114 produces code 114; the payload pairs the text content
     * with a numeric id.
     */
    private EventMessageBean handleSpeedReadingOrInterpretation(WSResponseBean wsResponseBean, int functionId){
        EventMessageBean eventMessageBean;
        if(functionId == 1151){
            eventMessageBean = new EventMessageBean(null, 1023);
        } else {
            eventMessageBean = new EventMessageBean(null, 114);
        }
        // Both fields are cast to String, so this path expects them as JSON strings; a value of
        // another type throws ClassCastException.
        String content = (String) wsResponseBean.getContent();
        String attachment = (String) wsResponseBean.getAttachment();
        // The attachment must hold a decimal integer: "42" gives id 42, and anything else throws
        // NumberFormatException.
        int id = Integer.parseInt(attachment);
        AiChatSpeedReadingBean speedReadingBean = new AiChatSpeedReadingBean(content, id);
        eventMessageBean.setObject(speedReadingBean);
        return eventMessageBean;
    }


    private AiChartMessageBean createChatMessageBean(WSResponseBean wsResponseBean) {
        AiChartMessageBean model = new AiChartMessageBean();
        // The title, head URL and, below, the content and function type are all derived from the
        // function id or message type rather than copied from the response.
        model.setTitle(getTitleForFunctionId(wsResponseBean.getFunctionId()));
        model.setFunctionId(wsResponseBean.getFunctionId());
        model.setMessageType(wsResponseBean.getMessageType());
        model.setTs(String.valueOf(wsResponseBean.getTs()));
        model.setAttachment(wsResponseBean.getAttachment());
        model.setHeadUrl(AIChatManager.getHeadUrl(wsResponseBean.getFunctionId()));

        Object content = parseContentBasedOnType(wsResponseBean);
        // The function type comes from the same message type that chose the content parsing, so
        // the two stay consistent: type 3 gives a journal list with function type 5.
        model.setFunctionType(getFunctionType(wsResponseBean));
        model.setContent(content);

        // 功能ID是312代表是空白点挖掘功能，需要特殊处理
        if(wsResponseBean.getFunctionId() == 312){
            if(wsResponseBean.getMessageType() == 8){ // 消息类型是8代表的是介绍语，应该入库
                return model;
            } else  if(wsResponseBean.getMessageType() == 28){ // 消息类型是28时交给空白点挖掘管理类处理
                // The callback is registered once, at creation; later messages reuse the same
                // manager and callback.
                if(mBlankSpaceMessageManager == null){
                    mBlankSpaceMessageManager = new BlankSpaceMessageManager();
                    mBlankSpaceMessageManager.setNotifyCallback(new BlankSpaceMessageManager.NotifyCallback() {
                        @Override
                        public void notifySuccesPage(WSResponseBean wsResponseBean, String content) {
                            AiChartMessageBean aiChartMessageBean = new AiChartMessageBean();
                            aiChartMessageBean.setTitle(getTitleForFunctionId(wsResponseBean.getFunctionId()));
                            aiChartMessageBean.setFunctionId(wsResponseBean.getFunctionId());
                            aiChartMessageBean.setContent("成功");
                            aiChartMessageBean.setMessageType(28);
                            aiChartMessageBean.setFunctionType(12);
                            aiChartMessageBean.setTs(String.valueOf(wsResponseBean.getTs()));
                            aiChartMessageBean.setAttachment(wsResponseBean.getAttachment());
                            aiChartMessageBean.setHeadUrl(AIChatManager.getHeadUrl(wsResponseBean.getFunctionId()));
                            // The stored function type is the one getFunctionType computes from
                            // the incoming bean's message type, which replaces the 12 set above;
                            // for message type 28 it is 12 again.
                            aiChartMessageBean.setFunctionType(getFunctionType(wsResponseBean));

                            EventMessageBean eventMessageBean = new EventMessageBean(null, 1020);
                            eventMessageBean.setObject(aiChartMessageBean);
                            EventBus.getDefault().post(eventMessageBean);

                            EventMessageBean eventMessageBean1 = new EventMessageBean(null, 1033);
                            eventMessageBean1.setObject(content);
                            EventBus.getDefault().post(eventMessageBean1);
                        }

                        @Override
                        public void notifyFailurePage(WSResponseBean wsResponseBean) {
                            AiChartMessageBean aiChartMessageBean = new AiChartMessageBean();
                            aiChartMessageBean.setTitle(getTitleForFunctionId(wsResponseBean.getFunctionId()));
                            aiChartMessageBean.setFunctionId(wsResponseBean.getFunctionId());
                            aiChartMessageBean.setContent("失败");
                            aiChartMessageBean.setMessageType(28);
                            aiChartMessageBean.setFunctionType(12);
                            aiChartMessageBean.setTs(String.valueOf(wsResponseBean.getTs()));
                            aiChartMessageBean.setAttachment(wsResponseBean.getAttachment());
                            aiChartMessageBean.setHeadUrl(AIChatManager.getHeadUrl(wsResponseBean.getFunctionId()));
                            aiChartMessageBean.setFunctionType(getFunctionType(wsResponseBean));

                            EventMessageBean eventMessageBean = new EventMessageBean(null, 1020);
                            eventMessageBean.setObject(aiChartMessageBean);
                            EventBus.getDefault().post(eventMessageBean);
                            EventBus.getDefault().post(new EventMessageBean(null, 1034));
                        }
                    });
                }
                mBlankSpaceMessageManager.onMessageReceived(wsResponseBean);
                return model;
            } else if (mBlankSpaceMessageManager != null){
                mBlankSpaceMessageManager.onMessageReceived(wsResponseBean);
            }
            return null;
        }else {
            return model;
        }
    }

    /**
     * Types 1, 7, 8 and 28 pass the content through unchanged. Every other listed type serializes
     * the content back to JSON and reads it again with an explicit TypeToken, because Gson decodes
     * an untyped Object field into generic maps and lists; the round trip rebinds them into the
     * typed beans.
     */
    private Object parseContentBasedOnType(WSResponseBean wsResponseBean) {
        Object object = null;
        Gson gson = new Gson();
        int messageType = wsResponseBean.getMessageType();
        // Any message type not listed below, such as 4 or 24, leaves the result null, so the chat
        // message carries no content.
        Object content = wsResponseBean.getContent();

        switch (messageType) {
            case 1:
            case 7:
            case 8:
            case 28:
                object = content;
                break;
            case 2:
                object = gson.fromJson(gson.toJson(content), new TypeToken<List<WSResponseLiteratureBean>>() {}.getType());
                break;
            case 3:
            case 5:
                object = gson.fromJson(gson.toJson(content), new TypeToken<List<WSResponseJournalBean>>() {}.getType());
                break;
            case 6:
                // Type 6 is the only case that yields a single object rather than a list.
                object = gson.fromJson(gson.toJson(content), new TypeToken<WSResponseNationalBean>() {}.getType());
                break;
            case 9:
                object = gson.fromJson(gson.toJson(content), new TypeToken<List<WSResponseDiseaseBean>>() {}.getType());
                break;
            case 10:
                object = gson.fromJson(gson.toJson(content), new TypeToken<List<WSResponseResearchProgressBean>>() {}.getType());
                break;
            case 11:
                object = gson.fromJson(gson.toJson(content), new TypeToken<List<WSResponseGuiDeBean>>() {}.getType());
                break;
            case 12:
                object = gson.fromJson(gson.toJson(content), new TypeToken<List<WSResponseDrugBean>>() {}.getType());
                break;
            case 13:
                object = gson.fromJson(gson.toJson(content), new TypeToken<List<WSResponseVideoBean>>() {}.getType());
                break;
            case 14:
                object = gson.fromJson(gson.toJson(content), new TypeToken<List<WSResponseInternationalConferenceBean>>() {}.getType());
                break;
            case 15:
                object = gson.fromJson(gson.toJson(content), new TypeToken<List<AscoGuidelinesBean>>() {}.getType());
                break;
            case 16:
                object = gson.fromJson(gson.toJson(content), new TypeToken<List<WSResponseInformationBean>>() {}.getType());
                break;
            case 17:
                object = gson.fromJson(gson.toJson(content), new TypeToken<List<WSResponseDrugMarketBean>>() {}.getType());
                break;
            case 18:
                object = gson.fromJson(gson.toJson(content), new TypeToken<List<WSResponseMedicinesBean>>() {}.getType());
                break;
            case 19:
                object = gson.fromJson(gson.toJson(content), new TypeToken<List<WSResponseYkbQuestionBean>>() {}.getType());
                break;
            case 20:
                object = gson.fromJson(gson.toJson(content), new TypeToken<List<WSResponseQuickExerciseBean>>() {}.getType());
                break;
            case 21:
                object = gson.fromJson(gson.toJson(content), new TypeToken<List<WSResponseNewDrugsWorldwide>>() {}.getType());
                break;
            case 22:
                object = gson.fromJson(gson.toJson(content), new TypeToken<List<WSResponseClinicalVideosBean>>() {}.getType());
                break;
            case 23:
                object = gson.fromJson(gson.toJson(content), new TypeToken<List<WSResponseConferenceSummaryBean>>() {}.getType());
                break;
            case 29:
                object = gson.fromJson(gson.toJson(content), new TypeToken<List<WSResponseSurgeryVideoBean>>() {}.getType());
                break;
            case 30:
                // Types 23 and 30 both decode to conference summary lists.
                object = gson.fromJson(gson.toJson(content), new TypeToken<List<WSResponseConferenceSummaryBean>>() {}.getType());
                break;
        }

        return object;
    }

    /**
     * Every type that decodes to a typed bean list, plus type 6, maps to 4. Types 3, 5, 7 and 28
     * map to 5, 6, 9 and 12. Anything else, including 1 and 8, maps to 0.
     */
    private int getFunctionType(WSResponseBean wsResponseBean){
        int functionType;
        int messageType = wsResponseBean.getMessageType();
        switch (messageType) {
            case 2:
            case 6:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 29:
            case 30:
                functionType = 4;
                break;
            case 3:
                functionType = 5;
                break;
            case 5:
                functionType = 6;
                break;
            case 7:
                functionType = 9;
                break;
            case 28:
                functionType = 12;
                break;
            default:
                functionType = 0;
                break;
        }

        return functionType;
    }

    /**
     * Several ids share a title (412, 414 and 416; 616 and 617; 821 and 832), and any id not
     * listed, such as 999, gets "智能助手".
     */
    private String getTitleForFunctionId(int functionId) {
        switch (functionId) {
            case 0:
                return "全能助手";
            case 116:
                return "生成PPT";
            case 113:
                return "对话PDF";
            case 111:
                return "文献搜索";
            case 112:
                return "万能翻译";
            case 214:
                return "综述撰写";
            case 211:
                return "论文润色";
            case 212:
                return "投稿助手";
            case 311:
                return "国自然基金搜索";
            case 312:
                return "空白点挖掘";
            case 313:
                return "基金撰写";
            case 314:
                return "查新评估";
            case 315:
                return "数据分析方法";
            case 316:
                return "数据处理与分析";
            case 411:
                return "智能诊断";
            case 412:
                return "前沿进展";
            case 413:
                return "疾病谱";
            case 414:
                return "前沿进展";
            case 415:
                return "临床指南";
            case 416:
                return "前沿进展";
            case 515:
                return "全球新药";
            case 511:
                return "药品说明书";
            case 612:
                return "课程学习";
            case 614:
                return "规培考试";
            case 615:
                return "职称考试";
            case 616:
            case 617:
                return "临床操作视频";
            case 811:
                return "国际会议议程";
            case 812:
                return "会议创新";
            case 813:
                return "会议PPT";
            case 815:
                return "会议摘要";
            case 821:
                return "实时资讯"; //展示的时候和832显示一样
            case 831:
                return "ASCO指南";
            case 832:
                return "实时资讯";
            case 833:
                return "医药研发";
            case 834:
                return "全球洞察";
            case 835:
                return "国家政策";
            case 841:
                return "上市药品";
            case 842:
                return "FDA药品";

            default:
                return "智能助手";
        }
    }
}

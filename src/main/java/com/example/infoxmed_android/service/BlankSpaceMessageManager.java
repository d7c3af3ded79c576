/*
 * Gathers one batch of WebSocket responses into a map and reports once every expected key is
 * present, or reports failure when a five-minute countdown runs out. Each call to
 * onMessageReceived adds the message to the list and stores its value in the map. The first
 * message of a batch starts the timer. On completion, the map becomes JSON, goes into the first
 * message's attachment and is passed to the callback, and then stopTimer resets the batch. An
 * EventBus event with id 1037 also ends the batch, and it notifies nobody.
 */
package com.example.infoxmed_android.service;

import android.os.CountDownTimer;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.google.gson.Gson;
import com.yf.module_data.event.EventMessageBean;
import com.yf.module_data.home.ai.WSResponseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Describe：
 * 单页聊天消息接收 28，25，26，27,31,32,33消息
 */
public class BlankSpaceMessageManager {

    /**
     * Length of the countdown in milliseconds: 5 × 60 × 1000 = 300000.
     */
    private static final int TIMEOUT_DURATION = 5 * 60 * 1000;//5分钟

    private String TAG = "BlankSpaceMessageManager";
    private CountDownTimer timer;
    /**
     * Keeps every message of the current batch in arrival order; only the first one is ever
     * reported to the callback.
     */
    private List<WSResponseBean> receivedMessages = new ArrayList<>();
    /**
     * Keeps one value per key, so a second message of the same type overwrites the first one's
     * value.
     */
    private HashMap<String, Object> hashMap = new HashMap<>();
    private NotifyCallback mNotifyCallback;
    /**
     * The batch counts as complete only when all seven keys are in the map; "keyWords" comes only
     * from type 28 messages.
     */
    String[] keysToCheck = {"25", "26", "27", "keyWords", "31", "32", "33"};

    public BlankSpaceMessageManager() {
        EventBus.getDefault().register(this);
    }

    public void onMessageReceived(WSResponseBean m) {
        receivedMessages.add(m);
        // For type 28 the String attachment is stored under "keyWords"; an attachment of any other
        // type adds no key.
        if (m.getMessageType() == 28) {

            if (m != null && m.getAttachment() instanceof String) {
                hashMap.put("keyWords", m.getAttachment());
            }
        } else {
            // The key is the type as a string, so a type 25 message stores its content under "25".
            hashMap.put("" + m.getMessageType(), m.getContent());
        }

        // A null timer means no countdown is running, so this message opens a new batch.
        if (timer == null) {
            try {
                startTimer();
            } catch (Exception e) {
                LogUtils.e("MessageHandler", "Error starting timer: " + e.getMessage());
            }
        }

        // 检查是否收到所有消息
        if (containsAllKeys()) {
            // 发通知
            notifySucces("全部消息已接收");
            // Clears the list and map so the next batch begins empty.
            stopTimer();
        }

    }

    private void startTimer() {
        // The bus holds the manager only while a batch is pending: registered here again after
        // stopTimer ended the last batch.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The timer is created inside a posted UI-thread task, so the timer field stays null until
        // that task runs.
        ViewUtils.runOnUiThread(() -> {
            timer = new CountDownTimer(TIMEOUT_DURATION, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    LogUtils.d(TAG, "-------------剩余时间：" + millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    notifyFailure("超时未接收到所有消息");
                    stopTimer();
                }
            }.start();
        });


    }

    private void stopTimer() {
        // The list and map are cleared, and the manager leaves the bus, only while a timer exists,
        // so the next batch starts empty.
        if (timer != null) {
            timer.cancel();
            timer = null;
            receivedMessages.clear();
            hashMap.clear();
            EventBus.getDefault().unregister(this);
        }
    }

    private void notifySucces(String message) {
        // Nothing is sent without a callback or while the map is empty.
        if (mNotifyCallback != null && hashMap.size() > 0) {
            String json = new Gson().toJson(hashMap);
            // 合并后的内容写入第一条消息的附件
            if (receivedMessages.size() > 0) {
                // The first message of the batch carries the merged result; if it was of type 25,
                // its attachment is replaced by the JSON of all keys.
                WSResponseBean m = receivedMessages.get(0);
                m.setAttachment(json);
                mNotifyCallback.notifySuccesPage(m, json);
            }
        }
    }

    private void notifyFailure(String message) {
        LogUtils.d(TAG, "------------------" + message);
        // The first message goes to the callback with its attachment unchanged.
        if (mNotifyCallback != null && receivedMessages.size() > 0) {
            WSResponseBean m = receivedMessages.get(0);
            mNotifyCallback.notifyFailurePage(m);
        }
    }

    public boolean containsAllKeys() {
        for (String key : keysToCheck) {
            if (!hashMap.containsKey(key)) {
                return false;
            }
        }
        return true;
    }


    public interface NotifyCallback {
        void notifyFailurePage(WSResponseBean m);

        void notifySuccesPage(WSResponseBean m, String json);
    }

    public void setNotifyCallback(NotifyCallback callback) {
        mNotifyCallback = callback;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(EventMessageBean messageEvent) {
        // Ends the batch early and calls neither callback.
        if (messageEvent.getId() == 1037) {
            stopTimer();
        }
    }

}

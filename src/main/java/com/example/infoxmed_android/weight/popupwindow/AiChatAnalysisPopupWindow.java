/*
 * All data arrives through the constructor, and onCreate() only builds the summary text and wires
 * the two buttons. The confirm handler carries the whole flow: it packs the map, posts it,
 * dismisses the popup, then finishes the host Activity when the popup's context is one.
 */
package com.example.infoxmed_android.weight.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.infoxmed_android.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.yf.module_data.event.EventMessageBean;
import com.yf.module_data.home.ai.AiChartMessageBean;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

/**
 * One-click analysis of the listed documents. 开始分析 posts event 1032 with {functionId of the
 * message, documentIds}, which the chat sends on as the attachment of function 117, and closes the
 * list screen so the answer shows in the chat.
 */
public class AiChatAnalysisPopupWindow extends BottomPopupView {
    private final int mTotal;
    private final AiChartMessageBean mMessage;
    /**
     * This list object itself goes into the event map, so the receiver sees the same list the
     * caller passed.
     */
    private final List<Integer> mDocIds;

    public AiChatAnalysisPopupWindow(Context context, int total, AiChartMessageBean message, List<Integer> docIds) {
        super(context);
        mTotal = total;
        mMessage = message;
        mDocIds = docIds;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_ai_chat_analysis;
    }

    @Override
    protected void onCreate() {
        TextView content = findViewById(R.id.tv_content);
        // Shows two counts: total is the number found, while mDocIds.size() is the number
        // analysed. For example, 120 found with 20 loaded gives 共检索到120篇文献，将对已加载的20篇进行分析.
        content.setText("共检索到" + mTotal + "篇文献，将对已加载的" + mDocIds.size() + "篇进行分析");
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> analysis = new HashMap<>();
                // A null message yields functionId 0 rather than failing.
                analysis.put("functionId", mMessage == null ? 0 : mMessage.getFunctionId());
                analysis.put("documentIds", mDocIds);
                EventMessageBean event = new EventMessageBean(1032);
                event.setObject(analysis);
                EventBus.getDefault().post(event);
                dismiss();
                // The host is finished only when the context is an Activity; from any other
                // context only the popup closes.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }
}

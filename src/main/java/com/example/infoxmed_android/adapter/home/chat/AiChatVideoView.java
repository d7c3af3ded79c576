/*
 * Unlike the adapters around it, this is an AiChatListCardView subclass that builds its own rows
 * for course videos. The constructor passes the message to the superclass and hands the list to
 * init under the heading 课程学习. createRow supplies each row.
 */
package com.example.infoxmed_android.adapter.home.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.weight.chat.AiChatListCardView;
import com.yf.module_data.home.ai.AiChartMessageBean;
import com.yf.module_data.home.ai.WSResponseVideoBean;

import java.util.List;

/**
 * Course videos (message type 13, function 612); a row opens its video.
 */
public class AiChatVideoView extends AiChatListCardView<WSResponseVideoBean> {

    public AiChatVideoView(Context context, List<WSResponseVideoBean> list, AiChartMessageBean message) {
        super(context, message);
        // init runs only after super(context, message) has finished, so the base card is built
        // before the rows are given to it.
        init(list, "课程学习");
    }

    @Override
    protected View createRow(ViewGroup parent, WSResponseVideoBean item) {
        // Reuses the surgery video row layout through the inherited row helper: title, lecturer,
        // duration and cover.
        View view = row(parent, R.layout.item_ai_chat_surgery_video, item.getTitle(), item.getLecturer(), item.getDuration(), item.getCover());
        // The video id is captured per row, so each row opens its own video through the shared
        // helper.
        view.setOnClickListener(v -> openVideo(getContext(), item.getId()));
        return view;
    }
}

/*
 * List card of clinical videos; each row shows title, department, duration and cover image, and
 * opens the video page when tapped.
 */
package com.example.infoxmed_android.weight.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.example.infoxmed_android.R;
import com.yf.module_data.home.ai.AiChartMessageBean;
import com.yf.module_data.home.ai.WSResponseClinicalVideosBean;

import java.util.List;

/**
 * Clinical videos (message type 22, function 616); a row opens its video.
 */
public class AiChatClinicalVideosView extends AiChatListCardView<WSResponseClinicalVideosBean> {

    public AiChatClinicalVideosView(Context context, List<WSResponseClinicalVideosBean> list, AiChartMessageBean message) {
        super(context, message);
        init(list, "临床视频库");
    }

    @Override
    protected View createRow(ViewGroup parent, WSResponseClinicalVideosBean item) {
        View view = row(parent, R.layout.item_ai_chat_surgery_video, item.getTitle(), item.getDepartment(), item.getDuration(), item.getCover());
        // The id is read from the item captured for this row, so each row opens its own video.
        view.setOnClickListener(v -> openVideo(getContext(), item.getId()));
        return view;
    }
}

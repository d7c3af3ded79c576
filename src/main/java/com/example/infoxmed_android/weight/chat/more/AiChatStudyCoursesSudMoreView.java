/*
 * Pages through course videos with AiChatPagedMoreView, shown as plain text rows.
 */
package com.example.infoxmed_android.weight.chat.more;

import android.content.Context;

import com.yf.module_data.home.ai.WSResponseVideoBean;
import com.yf.module_data.home.ai.more.AiChatMoreListBean;

/**
 * 课程学习 (612): the course videos for the keywords.
 */
public class AiChatStudyCoursesSudMoreView extends AiChatPagedMoreView<WSResponseVideoBean> {

    public AiChatStudyCoursesSudMoreView(Context context, String keyWords) {
        super(context, keyWords, "infoxmed20/getCourseVideoList", AiChatMoreListBean.class, WSResponseVideoBean.class);
        // The lines are the title, the lecturer and the duration.
        load(rows(item -> new String[]{item.getTitle(), item.getLecturer(), item.getDuration()}));
    }
}

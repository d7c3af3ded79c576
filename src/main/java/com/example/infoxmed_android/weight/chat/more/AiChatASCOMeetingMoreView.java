/*
 * Pages through ASCO meeting abstracts by way of AiChatPagedMoreView. Unlike the other kinds, it
 * reads the answer as AscoPostMeetingListByCategoryBean. Each abstract is drawn as a plain
 * three-line text row.
 */
package com.example.infoxmed_android.weight.chat.more;

import android.content.Context;

import com.yf.module_data.home.ai.AscoPostMeetingListByCategoryBean;
import com.yf.module_data.home.ai.WSResponseConferenceSummaryBean;

/**
 * ASCO会议 (815): the ASCO meeting abstracts for the keywords, or of one category.
 */
public class AiChatASCOMeetingMoreView extends AiChatPagedMoreView<WSResponseConferenceSummaryBean> {

    public AiChatASCOMeetingMoreView(Context context, String keyWords) {
        this(context, keyWords, null);
    }

    /**
     * @param category a category of the meeting dictionary (ASCOMeetingFragment), or null for all
     */
    public AiChatASCOMeetingMoreView(Context context, String keyWords, String category) {
        super(context, keyWords, "infoxmed20/getAscoPostMeetingHomeList", AscoPostMeetingListByCategoryBean.class, WSResponseConferenceSummaryBean.class);
        // The category must be in map before load, because load sends the first request right
        // away. Null means no category.
        map.put("category", category);
        // The lines are the Chinese title, the original title, and the meeting's Chinese title
        // followed by the publish date.
        load(rows(item -> new String[]{item.getTitleCn(), item.getTitle(), item.getAscoPastMeetingTitleCn() + "  " + item.getPublishDate()}));
    }
}

/*
 * Paged more-list of international conferences. It hands the endpoint path and bean classes to
 * AiChatPagedMoreView and adds the year and month filters.
 */
package com.example.infoxmed_android.weight.chat;

import android.content.Context;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.adapter.home.chat.AiChatInternationalAdapter;
import com.example.infoxmed_android.weight.chat.more.AiChatPagedMoreView;
import com.yf.module_data.home.ai.WSResponseInternationalConferenceBean;
import com.yf.module_data.home.ai.more.AiChatMoreListBean;

/**
 * 国际会议 (811): the international conferences for the keywords from the year and month on.
 */
public class AiChatInternationalConferenceMoreView extends AiChatPagedMoreView<WSResponseInternationalConferenceBean> {

    public AiChatInternationalConferenceMoreView(Context context, String keyWords, String year, String month) {
        super(context, keyWords, "infoxmed20/getInternationalConferenceList", AiChatMoreListBean.class, WSResponseInternationalConferenceBean.class);
        // The year and month go into the inherited map before load is called with the adapter.
        map.put("year", year);
        map.put("month", month);
        load(new AiChatInternationalAdapter(context, R.layout.item_ai_chat_international, null));
    }
}

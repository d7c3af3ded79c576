/*
 * List card of conference abstracts; each row shows both titles and the meeting with its date, and
 * a tap opens the document details.
 */
package com.example.infoxmed_android.weight.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.example.infoxmed_android.R;
import com.yf.module_data.home.ai.AiChartMessageBean;
import com.yf.module_data.home.ai.WSResponseConferenceSummaryBean;

import java.util.List;

/**
 * Conference abstracts (message types 23 and 30, function 815); a row opens its document.
 */
public class AiChatConferenceSummaryView extends AiChatListCardView<WSResponseConferenceSummaryBean> {

    public AiChatConferenceSummaryView(Context context, List<WSResponseConferenceSummaryBean> list, AiChartMessageBean message) {
        super(context, message);
        init(list, "ASCO会议");
    }

    @Override
    protected View createRow(ViewGroup parent, WSResponseConferenceSummaryBean item) {
        // The meeting title and date are joined by two spaces. A null part prints as the word
        // null, because row only blanks texts that are null as a whole.
        View view = row(parent, R.layout.item_ai_chat_international, item.getTitleCn(), item.getTitle(),
                item.getAscoPastMeetingTitleCn() + "  " + item.getPublishDate(), null);
        view.setOnClickListener(v -> openDocument(getContext(), item.getDocumentId()));
        return view;
    }
}

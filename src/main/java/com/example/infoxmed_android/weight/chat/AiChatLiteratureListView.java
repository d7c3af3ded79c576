/*
 * List card of literature results. Its rows are full AiChatLiteratureView items rather than the
 * shared row layout, and its more page also receives the whole message.
 */
package com.example.infoxmed_android.weight.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.yf.module_data.home.ai.AiChartMessageBean;
import com.yf.module_data.home.ai.WSResponseLiteratureBean;

import java.util.List;

/**
 * Literature search results (message type 2; functions 111, 412, 416, 812): one AiChatLiteratureView per document.
 */
public class AiChatLiteratureListView extends AiChatListCardView<WSResponseLiteratureBean> {

    public AiChatLiteratureListView(Context context, List<WSResponseLiteratureBean> list, int functionId, AiChartMessageBean message) {
        super(context, message);
        init(list, "PubMed文献库");
    }

    @Override
    protected View createRow(ViewGroup parent, WSResponseLiteratureBean item) {
        return new AiChatLiteratureView(getContext(), item);
    }

    /** The literature more page also reads the message itself (for the analysis). */
    @Override
    protected void onMore(Bundle bundle) {
        // Added before the common extras; super.onMore writes those under other keys and then
        // starts the activity.
        bundle.putSerializable("data", mMessage);
        super.onMore(bundle);
    }
}

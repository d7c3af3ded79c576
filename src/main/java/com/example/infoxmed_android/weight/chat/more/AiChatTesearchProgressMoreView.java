/*
 * Pages through research progress entries with AiChatPagedMoreView. Rows are drawn by the research
 * progress adapter, on the row layout AiChatNationalListView also uses.
 */
package com.example.infoxmed_android.weight.chat.more;

import android.content.Context;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.adapter.home.chat.AiChatResearchProgressAdapter;
import com.yf.module_data.home.ai.WSResponseResearchProgressBean;
import com.yf.module_data.home.ai.more.AiChatMoreListBean;

/**
 * 研究进展 (414): the research progress for the keywords.
 */
public class AiChatTesearchProgressMoreView extends AiChatPagedMoreView<WSResponseResearchProgressBean> {

    public AiChatTesearchProgressMoreView(Context context, String keyWords) {
        super(context, keyWords, "infoxmed20/getResearchProgressList", AiChatMoreListBean.class, WSResponseResearchProgressBean.class);
        // Starts empty; each page response adds its items.
        load(new AiChatResearchProgressAdapter(context, R.layout.item_ai_chat_research_progress, null));
    }
}

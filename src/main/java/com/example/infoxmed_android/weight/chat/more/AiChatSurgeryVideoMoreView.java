/*
 * Pages through surgery videos with AiChatPagedMoreView. Rows are drawn by the surgery video
 * adapter with its own item layout.
 */
package com.example.infoxmed_android.weight.chat.more;

import android.content.Context;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.adapter.home.chat.AiChatSurgeryVideoAdapter;
import com.yf.module_data.home.ai.WSResponseSurgeryVideoBean;
import com.yf.module_data.home.ai.more.AiChatMoreListBean;

/**
 * 手术视频 (617): the surgery videos for the keywords.
 */
public class AiChatSurgeryVideoMoreView extends AiChatPagedMoreView<WSResponseSurgeryVideoBean> {

    public AiChatSurgeryVideoMoreView(Context context, String keyWords) {
        super(context, keyWords, "infoxmed20/getOperationVideoList", AiChatMoreListBean.class, WSResponseSurgeryVideoBean.class);
        // The item layout is the one AiChatPPTStencilView also reuses for its template rows.
        load(new AiChatSurgeryVideoAdapter(context, R.layout.item_ai_chat_surgery_video, null));
    }
}

/*
 * Pages through drug manuals with AiChatPagedMoreView. Rows are drawn by the drug adapter, and the
 * list only fills as pages arrive.
 */
package com.example.infoxmed_android.weight.chat.more;

import android.content.Context;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.adapter.home.chat.AiChatDrugAdapter;
import com.yf.module_data.home.ai.WSResponseDrugBean;
import com.yf.module_data.home.ai.more.AiChatMoreListBean;

/**
 * 药品说明书 (511): the drug manuals for the keywords.
 */
public class AiChatDrugManualMoreView extends AiChatPagedMoreView<WSResponseDrugBean> {

    public AiChatDrugManualMoreView(Context context, String keyWords) {
        super(context, keyWords, "infoxmed20/getDrugManualList", AiChatMoreListBean.class, WSResponseDrugBean.class);
        // The adapter starts with a null list; page 1 fills it.
        load(new AiChatDrugAdapter(context, R.layout.item_ai_chat_drug, null));
    }
}

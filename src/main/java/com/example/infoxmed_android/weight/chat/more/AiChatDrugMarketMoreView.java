/*
 * Pages through drugs on the market with AiChatPagedMoreView. Rows are drawn by the drug market
 * adapter, the same layout the chat card uses.
 */
package com.example.infoxmed_android.weight.chat.more;

import android.content.Context;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.adapter.home.chat.AiChatDrugMarketAdapter;
import com.yf.module_data.home.ai.WSResponseDrugMarketBean;
import com.yf.module_data.home.ai.more.AiChatMoreListBean;

/**
 * 药品上市 (841): the drugs on the market for the keywords.
 */
public class AiChatDrugMarketMoreView extends AiChatPagedMoreView<WSResponseDrugMarketBean> {

    public AiChatDrugMarketMoreView(Context context, String keyWords) {
        super(context, keyWords, "infoxmed20/getDrugMarketList", AiChatMoreListBean.class, WSResponseDrugMarketBean.class);
        // The adapter is built empty; success fills it page by page.
        load(new AiChatDrugMarketAdapter(context, R.layout.item_ai_chat_drug_market, null));
    }
}

/*
 * Pages through diseases with AiChatPagedMoreView, filtered by department as well as keywords.
 * Rows are drawn by the disease adapter.
 */
package com.example.infoxmed_android.weight.chat.more;

import android.content.Context;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.adapter.home.chat.AiChatDiseaseAdapter;
import com.yf.module_data.home.ai.WSResponseDiseaseBean;
import com.yf.module_data.home.ai.more.AiChatMoreListBean;

/**
 * 疾病百科 (413): the diseases for the keywords in the department.
 */
public class AiChatDiseaseEncyclopediaMoreView extends AiChatPagedMoreView<WSResponseDiseaseBean> {

    public AiChatDiseaseEncyclopediaMoreView(Context context, String keyWords, String departmentName) {
        super(context, keyWords, "infoxmed20/getDiseaseList", AiChatMoreListBean.class, WSResponseDiseaseBean.class);
        // Put into map before load, so page 1 is already filtered by department.
        map.put("departmentName", departmentName);
        load(new AiChatDiseaseAdapter(context, R.layout.item_ai_chat_disease, null));
    }
}

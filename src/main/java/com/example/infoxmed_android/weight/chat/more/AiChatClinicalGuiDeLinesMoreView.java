/*
 * Pages through guide entries with AiChatPagedMoreView, filtered by the department as well as the
 * keywords. Rows are drawn by the guide adapter.
 */
package com.example.infoxmed_android.weight.chat.more;

import android.content.Context;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.adapter.home.chat.AiChatGuiDeAdapter;
import com.yf.module_data.home.ai.WSResponseGuiDeBean;
import com.yf.module_data.home.ai.more.AiChatMoreListBean;

/**
 * 415: the guide entries for the keywords in the department.
 */
public class AiChatClinicalGuiDeLinesMoreView extends AiChatPagedMoreView<WSResponseGuiDeBean> {

    public AiChatClinicalGuiDeLinesMoreView(Context context, String keyWords, String departmentName) {
        super(context, keyWords, "infoxmed20/getGuideList", AiChatMoreListBean.class, WSResponseGuiDeBean.class);
        // Added before load so the first page request already carries the department.
        map.put("departmentName", departmentName);
        // Given a null list, because the data only arrives through the page responses.
        load(new AiChatGuiDeAdapter(context, R.layout.layout_item_guide, null));
    }
}

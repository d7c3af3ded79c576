/*
 * Pages through worldwide new drug approvals with AiChatPagedMoreView, shown as plain text rows.
 */
package com.example.infoxmed_android.weight.chat.more;

import android.content.Context;

import com.yf.module_data.home.ai.WSResponseNewDrugsWorldwide;
import com.yf.module_data.home.ai.more.AiChatMoreListBean;

/**
 * 全球新药 (515): the new drugs worldwide for the keywords.
 */
public class AiChatNewDrugsWorldWideMoreView extends AiChatPagedMoreView<WSResponseNewDrugsWorldwide> {

    public AiChatNewDrugsWorldWideMoreView(Context context, String keyWords) {
        super(context, keyWords, "infoxmed20/getNewDrugsWorldwideList", AiChatMoreListBean.class, WSResponseNewDrugsWorldwide.class);
        // The title is the Chinese and original names joined by a space. The bottom line is
        // country, company and approval date.
        load(rows(item -> new String[]{item.getDrugNameCn() + " " + item.getDrugName(), item.getIndication(), item.getCountry() + "  " + item.getCompany() + "  " + item.getApprovalDate()}));
    }
}

/*
 * Pages through FDA-approved drugs with AiChatPagedMoreView, shown as plain text rows.
 */
package com.example.infoxmed_android.weight.chat.more;

import android.content.Context;

import com.yf.module_data.home.ai.WSResponseMedicinesBean;
import com.yf.module_data.home.ai.more.AiChatMoreListBean;

/**
 * FDA (842): the FDA approved drugs for the keywords.
 */
public class AiChatSearchFDAMoreView extends AiChatPagedMoreView<WSResponseMedicinesBean> {

    public AiChatSearchFDAMoreView(Context context, String keyWords) {
        super(context, keyWords, "infoxmed20/getFdaDrugList", AiChatMoreListBean.class, WSResponseMedicinesBean.class);
        // The title joins drug name and active ingredient. The bottom line is applicant and
        // approval date.
        load(rows(item -> new String[]{item.getDrugName() + " " + item.getActiveIngredient(), item.getIndication(), item.getApplicant() + "  " + item.getApprovalDate()}));
    }
}

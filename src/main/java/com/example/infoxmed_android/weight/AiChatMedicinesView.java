/*
 * List card of FDA drug entries; each row shows the drug with its active ingredient, the
 * indication, and the applicant with the approval date.
 */
package com.example.infoxmed_android.weight;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.weight.chat.AiChatListCardView;
import com.yf.module_data.home.ai.AiChartMessageBean;
import com.yf.module_data.home.ai.WSResponseMedicinesBean;

import java.util.List;

/**
 * FDA drugs (message type 18, function 842).
 */
public class AiChatMedicinesView extends AiChatListCardView<WSResponseMedicinesBean> {

    public AiChatMedicinesView(Context context, List<WSResponseMedicinesBean> list, AiChartMessageBean message) {
        super(context, message);
        init(list, "FDA");
    }

    @Override
    protected View createRow(ViewGroup parent, WSResponseMedicinesBean item) {
        // Name and ingredient are joined with full-width parentheses. A null getter shows as the
        // word null, because row only blanks texts that are null as a whole.
        return row(parent, R.layout.item_ai_chat_drug_market, item.getDrugName() + "（" + item.getActiveIngredient() + "）",
                item.getIndication(), item.getApplicant() + "  " + item.getApprovalDate(), null);
    }
}

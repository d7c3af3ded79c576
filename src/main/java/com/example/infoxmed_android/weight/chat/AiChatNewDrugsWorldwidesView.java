/*
 * Turns a list of worldwide new drug approvals into a list card. The constructor passes the list
 * and card title to the parent's init, and createRow turns one approval into a row of the drug
 * market layout.
 */
package com.example.infoxmed_android.weight.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.example.infoxmed_android.R;
import com.yf.module_data.home.ai.AiChartMessageBean;
import com.yf.module_data.home.ai.WSResponseNewDrugsWorldwide;

import java.util.List;

/**
 * New drugs approved worldwide (message type 21, function 515).
 */
public class AiChatNewDrugsWorldwidesView extends AiChatListCardView<WSResponseNewDrugsWorldwide> {

    public AiChatNewDrugsWorldwidesView(Context context, List<WSResponseNewDrugsWorldwide> list, AiChartMessageBean message) {
        super(context, message);
        init(list, "全球新药");
    }

    @Override
    protected View createRow(ViewGroup parent, WSResponseNewDrugsWorldwide item) {
        // The title joins the Chinese name and the original name with full-width brackets, giving
        // "A（B）". The third line is country, company and approval date, separated by two spaces.
        return row(parent, R.layout.item_ai_chat_drug_market, item.getDrugNameCn() + "（" + item.getDrugName() + "）",
                item.getIndication(), item.getCountry() + "  " + item.getCompany() + "  " + item.getApprovalDate(), null);
    }
}

/*
 * Turns an NSFC search answer into a list card. The constructor unwraps the bean's list and hands
 * it, with the card title, to the parent's init. A null bean becomes a null list instead of an
 * exception. createRow fills the project row.
 */
package com.example.infoxmed_android.weight.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.example.infoxmed_android.R;
import com.yf.module_data.home.ai.AiChartMessageBean;
import com.yf.module_data.home.ai.WSResponseNationalBean;

/**
 * NSFC project search results (message type 6, function 311).
 */
public class AiChatNationalListView extends AiChatListCardView<WSResponseNationalBean.DataBean> {

    public AiChatNationalListView(Context context, WSResponseNationalBean nationalBean, AiChartMessageBean message) {
        super(context, message);
        init(nationalBean == null ? null : nationalBean.getList(), "国家自然科学基金");
    }

    @Override
    protected View createRow(ViewGroup parent, WSResponseNationalBean.DataBean item) {
        // Each project uses the research progress row layout with three lines: the project name,
        // the leader followed by the unit, and year, project type and amount. The amount is
        // followed by 万元, so 50 shows as "50万元".
        return row(parent, R.layout.item_ai_chat_research_progress, item.getProjectName(),
                "负责人：" + item.getLeader() + "  " + item.getUnit(),
                item.getYear() + "  " + item.getProjectType() + "  " + item.getAmount() + "万元", null);
    }
}

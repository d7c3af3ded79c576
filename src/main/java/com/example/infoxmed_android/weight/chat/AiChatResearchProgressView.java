/*
 * Shows research-progress results from an AI chat reply as a header, up to three rows in a
 * RecyclerView and an optional more button. init runs from the constructor and does nothing when
 * the list is null or empty. The more button opens AiChaMoreListPagesActivity with the message's
 * title, function id and keywords.
 */
package com.example.infoxmed_android.weight.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.activity.home.chat.AiChaMoreListPagesActivity;
import com.example.infoxmed_android.adapter.home.chat.AiChatResearchProgressAdapter;
import com.example.infoxmed_android.util.IntentUtils;
import com.example.infoxmed_android.util.PixelUtil;
import com.example.infoxmed_android.util.shape.ShapeUtils;
import com.example.infoxmed_android.weight.ItemDecorationPowerful;
import com.yf.module_data.home.ai.AiChartMessageBean;
import com.yf.module_data.home.ai.WSResponseResearchProgressBean;

import java.util.List;
import java.util.Map;

/**
 * Description : 研究进展
 */

public class AiChatResearchProgressView extends FrameLayout {


    List<WSResponseResearchProgressBean> wsResponseResearchProgressBeanList;
    /**
     * Read only inside the click handler, so it must be non-null by the time more is tapped.
     */
    AiChartMessageBean chartMessageBean;
    public AiChatResearchProgressView(Context context,List<WSResponseResearchProgressBean> wsResponseResearchProgressBeanList , AiChartMessageBean chartMessageBean) {
        super(context);
        this.chartMessageBean =  chartMessageBean;
        this.wsResponseResearchProgressBeanList = wsResponseResearchProgressBeanList;
        init();
    }
    private void init() {
        if (wsResponseResearchProgressBeanList == null || wsResponseResearchProgressBeanList.isEmpty()) return;
        LayoutInflater.from(getContext()).inflate(R.layout.ai_chat_research_progress, this, true);
        TextView mTvNumber = findViewById(R.id.tv_number);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        TextView tv_more = findViewById(R.id.tv_more);
        mTvNumber.setBackground(ShapeUtils.createRoundRect(ConvertUtils.dp2px(14f) ,
                ConvertUtils.dp2px(14f),
                ConvertUtils.dp2px(4f), ConvertUtils.dp2px(14f),
                getContext().getColor(R.color.color_FFFFFF), getContext().getColor(R.color.color_FFFFFF), 0 ));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Adds 8 dp of spacing between rows, drawn in R.color.color_00FFFFFF.
        recyclerView.addItemDecoration(new ItemDecorationPowerful(RecyclerView.VERTICAL, getContext().getColor(R.color.color_00FFFFFF) , PixelUtil.dip2px(getContext(),8)));
        // Example: 5 results give the generic header, and 2 give 已为您检索2条 followed by the source.
        mTvNumber.setText(wsResponseResearchProgressBeanList.size() > 3 ? "已为您找到相关内容 来源：国自然项目研究进展数据库" : "已为您检索"
                +wsResponseResearchProgressBeanList.size() +"条 来源：国自然项目研究进展数据库");
        tv_more.setVisibility(wsResponseResearchProgressBeanList.size() > 3 ? VISIBLE : GONE);

        // Trimmed after the header and button have used the full size, so both still reflect every
        // result. subList returns a view over the original list, not a copy.
        if (wsResponseResearchProgressBeanList.size() > 3){
            wsResponseResearchProgressBeanList = wsResponseResearchProgressBeanList.subList(0, 3);
        }
        // The adapter starts with no data and receives the trimmed list through refreshAdapter.
        AiChatResearchProgressAdapter researchProgressAdapter = new AiChatResearchProgressAdapter(getContext(), R.layout.item_ai_chat_research_progress, null);
        recyclerView.setAdapter(researchProgressAdapter);
        researchProgressAdapter.refreshAdapter(wsResponseResearchProgressBeanList);

        tv_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The attachment must be a Map whose "keywords" value is a String, or none (no
                // keywords). The cast fails otherwise.
                String keywords = chartMessageBean.getAttachment() == null ? null : (String) ((Map) chartMessageBean.getAttachment()).get("keywords");
                Bundle bundle = new Bundle();
                // The title and function id come from the chat message, not from the results.
                bundle.putString("title", chartMessageBean.getTitle());
                bundle.putInt("functionId", chartMessageBean.getFunctionId());
                bundle.putString("keyWords", keywords);
                IntentUtils.getIntents().Intent(getContext(), AiChaMoreListPagesActivity.class, bundle);

            }
        });

    }
}

/*
 * Renders a drug-market search result card inside a chat message and inflates nothing for a null
 * or empty list. It shows a result-count header and at most three drugs in a vertical list. Past
 * three results, it also shows a more link that opens the full list page. That page receives the
 * message title, the function id and the keywords entry from the message attachment.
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
import com.example.infoxmed_android.adapter.home.chat.AiChatDrugMarketAdapter;
import com.example.infoxmed_android.util.IntentUtils;
import com.example.infoxmed_android.util.PixelUtil;
import com.example.infoxmed_android.util.shape.ShapeUtils;
import com.example.infoxmed_android.weight.ItemDecorationPowerful;
import com.yf.module_data.home.ai.AiChartMessageBean;
import com.yf.module_data.home.ai.WSResponseDrugMarketBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AiChatDrugMarketView extends FrameLayout {
    private AiChartMessageBean message;
    /**
     * Replaced by a three-item sublist when longer than three, so after init() it holds only the
     * items displayed.
     */
    List<WSResponseDrugMarketBean> wsResponseDrugMarketBeanList;

    public AiChatDrugMarketView(Context context, List<WSResponseDrugMarketBean> wsResponseDrugMarketBeanList,AiChartMessageBean message) {
        super(context);
        this.message = message;
        this.wsResponseDrugMarketBeanList = wsResponseDrugMarketBeanList;
        init();
    }

    private void init() {

        if (wsResponseDrugMarketBeanList != null && !wsResponseDrugMarketBeanList.isEmpty()) {
            LayoutInflater.from(getContext()).inflate(R.layout.ai_chat_research_progress, this, true);

            TextView tv_number = findViewById(R.id.tv_number);
            RecyclerView mRecyclerView = findViewById(R.id.recyclerView);

            TextView tx_more = findViewById(R.id.tv_more);

            tv_number.setBackground(ShapeUtils.createRoundRect(ConvertUtils.dp2px(14), ConvertUtils.dp2px(14), ConvertUtils.dp2px(4), ConvertUtils.dp2px(14),
                    getContext().getColor(R.color.color_FFFFFF), getContext().getColor(R.color.color_FFFFFF), 0));
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            mRecyclerView.addItemDecoration(new ItemDecorationPowerful(RecyclerView.VERTICAL, getContext().getColor(R.color.color_00FFFFFF), PixelUtil.dip2px(getContext(), 8)));
            String numberString;
            // 检查数据列表的大小
            if (wsResponseDrugMarketBeanList.size() > 3) {
                numberString = "已为您找到相关内容 来源：NMPA";
            } else {
                numberString = "已为您检索" + wsResponseDrugMarketBeanList.size() + "条 来源：NMPA";
            }
            tv_number.setText(numberString);
            // 决定是否显示按钮
            tx_more.setVisibility(wsResponseDrugMarketBeanList.size() > 3 ? View.VISIBLE : View.GONE);
            if(wsResponseDrugMarketBeanList.size()>3){
                // subList returns a view backed by the caller's list rather than a copy. Later
                // changes to that list show through here.
                wsResponseDrugMarketBeanList = wsResponseDrugMarketBeanList.subList(0, 3);

            }
            AiChatDrugMarketAdapter aiChatDrugMarketAdapter = new AiChatDrugMarketAdapter(getContext(), R.layout.item_ai_chat_drug_market, null);
            mRecyclerView.setAdapter(aiChatDrugMarketAdapter);
            // The adapter gets at most three items, because the truncation above runs before this
            // call.
            aiChatDrugMarketAdapter.refreshAdapter(wsResponseDrugMarketBeanList);

            tx_more.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The attachment must be null or a map of strings. A missing keywords entry is
                    // passed on as an empty string.
                    Map<String,String> hashMap = message.getAttachment() == null ? new HashMap<>() : (Map<String, String>) message.getAttachment();
                    String keywords = hashMap.getOrDefault("keywords","");
                    Bundle bundle = new Bundle();
                    bundle.putString("title",message.getTitle());
                    bundle.putInt("functionId",message.getFunctionId());
                    bundle.putString("keyWords",keywords);

                    IntentUtils.getIntents().Intent(getContext(), AiChaMoreListPagesActivity.class,bundle);

                }
            });


        }
    }
}

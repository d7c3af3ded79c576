/*
 * Builds a chat card that shows drug results for one AI chat message and links to a full list
 * screen. The constructor stores the result list and the message, then calls init. init inflates
 * the shared result layout, styles the header and shows at most three rows through the adapter. It
 * reveals a more link only when there were more than three results. The link reads keywords from
 * the message attachment at click time and opens the more-list activity with a bundle. A null or
 * empty list leaves the view with no children.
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
import com.example.infoxmed_android.adapter.home.chat.AiChatDrugAdapter;
import com.example.infoxmed_android.util.IntentUtils;
import com.example.infoxmed_android.util.PixelUtil;
import com.example.infoxmed_android.util.shape.ShapeUtils;
import com.example.infoxmed_android.weight.ItemDecorationPowerful;
import com.yf.module_data.home.ai.AiChartMessageBean;
import com.yf.module_data.home.ai.WSResponseDrugBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AiChatDrugView extends FrameLayout {
    /**
     * Holds the caller's list as given; init may reassign it to subList(0, 3), which is a view
     * backed by the caller's list rather than a copy.
     */
    private List<WSResponseDrugBean> wsResponseDrugBeans;

    /**
     * Read again inside the click listener, so its attachment, title and functionId are taken when
     * the link is tapped, not when the view is built.
     */
    private AiChartMessageBean message;

    public AiChatDrugView(Context context, List<WSResponseDrugBean> drugBeans,AiChartMessageBean message) {
        super(context);
        this.message=message;
        this.wsResponseDrugBeans = drugBeans;
        // init runs last so that both fields are set before it reads them.
        init();
    }

    private void init() {
        // Returning before inflation adds nothing to this FrameLayout, so an empty result produces
        // no visible card and no listener.
        if (wsResponseDrugBeans == null || wsResponseDrugBeans.isEmpty()) {
            return;
        }
        LayoutInflater.from(getContext()).inflate(R.layout.ai_chat_research_progress, this, true);
        TextView tvNumber = findViewById(R.id.tv_number);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        TextView tv_more = findViewById(R.id.tv_more);
        tvNumber.setBackground(ShapeUtils.createRoundRect(
                ConvertUtils.dp2px(14),
                ConvertUtils.dp2px(14),
                ConvertUtils.dp2px(4),
                ConvertUtils.dp2px(14),
                getContext().getColor(R.color.color_FFFFFF),
                getContext().getColor(R.color.color_FFFFFF),
                0
        ));
        // The same layout manager and 8dp decoration setup is repeated in each card of this
        // package.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new ItemDecorationPowerful(RecyclerView.VERTICAL, getContext().getColor(R.color.color_00FFFFFF), PixelUtil.dip2px(getContext(), 8)));
        // The header and the more link both test the full size before it is cut down. With 5
        // results the header shows the generic found text and the link is visible. With 2 results
        // the header embeds the number 2 and the link is gone.
        tvNumber.setText(wsResponseDrugBeans.size() > 3 ? "已为您找到相关内容 来源：药品数据库" : "已为您检索" + wsResponseDrugBeans.size() + "条 来源：药品数据库");
        tv_more.setVisibility(wsResponseDrugBeans.size() > 3 ? VISIBLE : GONE);
        if(wsResponseDrugBeans.size() > 3){
            // Truncation must stay after the two size checks above; done earlier, the size could
            // never exceed 3, the link would always be hidden and the header would always show a
            // count.
            wsResponseDrugBeans=wsResponseDrugBeans.subList(0, 3);
        }
        // The adapter is created with no data; refreshAdapter then supplies the rows, at most
        // three of them.
        AiChatDrugAdapter adapter = new AiChatDrugAdapter(getContext(), R.layout.item_ai_chat_drug, null);
        recyclerView.setAdapter(adapter);
        adapter.refreshAdapter(wsResponseDrugBeans);


        tv_more.setOnClickListener(new OnClickListener() {
            /**
             * 关键词条件
             */
            private String keywords;
            @Override
            public void onClick(View view) {

                // A missing attachment becomes an empty map, so getOrDefault yields an empty
                // keywords string. The attachment is cast to a map and the value to String.
                Map<String, Object> attachment = message.getAttachment() == null ? new HashMap<>() : (Map<String, Object>) message.getAttachment();
                keywords = (String) attachment.getOrDefault("keywords", "");

                Bundle bundle = new Bundle();
                bundle.putString("title", message.getTitle());
                bundle.putInt("functionId", message.getFunctionId());
                // The keyword goes in under keyWords with a capital W, not the attachment's own
                // key spelling.
                bundle.putString("keyWords", keywords);

                IntentUtils.getIntents().Intent(getContext(), AiChaMoreListPagesActivity.class, bundle);

            }
        });


    }
}

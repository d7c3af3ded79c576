/*
 * Builds a chat card that shows guideline results for one AI chat message, with a link to the full
 * list. Construction stores the list and message and then runs init. init inflates the shared
 * result layout, styles the header and fills the adapter with at most three rows. It shows the
 * more link only when there were more than three results. On click, keywords and departmentName
 * are read from the message attachment and passed to the more-list activity together with the
 * title and functionId. With a null or empty list, init returns before inflating anything.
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
import com.example.infoxmed_android.adapter.home.chat.AiChatGuiDeAdapter;
import com.example.infoxmed_android.util.IntentUtils;
import com.example.infoxmed_android.util.PixelUtil;
import com.example.infoxmed_android.util.shape.ShapeUtils;
import com.example.infoxmed_android.weight.ItemDecorationPowerful;
import com.yf.module_data.home.ai.AiChartMessageBean;
import com.yf.module_data.home.ai.WSResponseGuiDeBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AiChatGuideView  extends FrameLayout {
    /**
     * Package-private; init may replace it with a subList view of its first three elements.
     */
    List<WSResponseGuiDeBean> wsResponseGuiDeBeanList;

    private List<WSResponseGuiDeBean> wsResponseGuiDeBeanList1;

    /**
     * Used by the click listener, so the message's current attachment, title and functionId are
     * read when the link is tapped.
     */
    AiChartMessageBean message;


    public AiChatGuideView(Context context, List<WSResponseGuiDeBean> wsResponseGuiDeBeanList,AiChartMessageBean messageBean) {
        super(context);
        this.message=messageBean;
        this.wsResponseGuiDeBeanList = wsResponseGuiDeBeanList;
        // init must come after both assignments because it reads both fields.
        init();
    }

    private void init() {
        // An empty or null list leaves the view with no children and no click handling.
        if (wsResponseGuiDeBeanList == null || wsResponseGuiDeBeanList.isEmpty()) {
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

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new ItemDecorationPowerful(RecyclerView.VERTICAL, getContext().getColor(R.color.color_00FFFFFF), PixelUtil.dip2px(getContext(), 8)));

        // The adapter is attached before any data is given to it; rows arrive only through
        // refreshAdapter below.
        AiChatGuiDeAdapter adapter = new AiChatGuiDeAdapter(getContext(), R.layout.layout_item_guide, null);
        recyclerView.setAdapter(adapter);
        // Header text and link visibility use the size before truncation. With 4 results the
        // generic found text shows and the link is visible. With 3 results the header embeds 3 and
        // the link is gone.
        tvNumber.setText(wsResponseGuiDeBeanList.size() > 3 ? "已为您找到相关内容 来源：指南数据库" : "已为您检索" + wsResponseGuiDeBeanList.size() + "条 来源：指南数据库");
        tv_more.setVisibility(wsResponseGuiDeBeanList.size() > 3 ? VISIBLE : GONE);
        // Truncation runs after the size checks; moving it above them would cap the count at 3 and
        // always hide the link.
        if(wsResponseGuiDeBeanList.size() > 3){
            wsResponseGuiDeBeanList=wsResponseGuiDeBeanList.subList(0, 3);
        }
        // Passes the at most three rows along with a true flag to the adapter's two-argument
        // refresh.
        adapter.refreshAdapter(wsResponseGuiDeBeanList,true);


        tv_more.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // Both values are read on every click and default to an empty string when the key
                // or the attachment is missing. departmentName goes into the bundle under the same
                // key, while keywords goes in as keyWords.
                Map<String, Object> attachment = message.getAttachment() == null ? new HashMap<>() : (Map<String, Object>) message.getAttachment();

                String keywords = (String) attachment.getOrDefault("keywords", "");
                String department = (String) attachment.getOrDefault("departmentName", "");

                // The bundle keys title, functionId, keyWords and departmentName are what this
                // card hands to the more-list activity.
                Bundle bundle = new Bundle();
                bundle.putString("title", message.getTitle());
                bundle.putInt("functionId", message.getFunctionId());
                bundle.putString("keyWords", keywords);
                bundle.putString("departmentName", department);

                IntentUtils.getIntents().Intent(getContext(), AiChaMoreListPagesActivity.class, bundle);

            }
        });


    }
}

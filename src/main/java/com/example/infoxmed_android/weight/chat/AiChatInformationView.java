/*
 * Builds a chat card that shows news-style information results for one AI chat message and opens a
 * full list on demand. init chooses one of two display modes from the message's isNew flag. A new
 * message gets a fixed header and up to five rows. Any other message gets a count header and up to
 * three rows. The more link appears only when rows were dropped. On click, keywords and category
 * come from the attachment. For new messages, certain functionIds replace the category before the
 * bundle is sent to the more-list activity. A null or empty list leaves the view empty.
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
import com.example.infoxmed_android.adapter.home.chat.AiChatInformationAdapter;
import com.example.infoxmed_android.util.IntentUtils;
import com.example.infoxmed_android.util.PixelUtil;
import com.example.infoxmed_android.util.shape.ShapeUtils;
import com.example.infoxmed_android.weight.ItemDecorationPowerful;
import com.yf.module_data.home.ai.AiChartMessageBean;
import com.yf.module_data.home.ai.WSResponseInformationBean;

import java.util.List;
import java.util.Map;

public class AiChatInformationView extends FrameLayout {
    /**
     * Package-private; init may replace it with a subList view holding the first five or three
     * elements.
     */
    List<WSResponseInformationBean> wsResponseInformationBeanList;


    /**
     * Kept for the click listener, which reads attachment, isNew, title and functionId at tap
     * time.
     */
    private AiChartMessageBean message;

    public AiChatInformationView(Context context, List<WSResponseInformationBean> wsResponseInformationBeanList,AiChartMessageBean chartMessageBean) {
        super(context);
        this.message=chartMessageBean;
        this.wsResponseInformationBeanList = wsResponseInformationBeanList;
        // init is called last so that both fields are already set.
        init();
    }

    private void init() {
        // Returning here means nothing is inflated, so an empty result shows no card.
        if (wsResponseInformationBeanList == null || wsResponseInformationBeanList.isEmpty()) {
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


        // The row limit depends on isNew. For example, with 7 results and isNew 1, the header has
        // no count, the link is visible and 5 rows show. With 7 results and any other isNew, the
        // header is the generic found text and 3 rows show. With 2 results and isNew 0, the header
        // embeds 2 and the link is gone.
        if (message.getIsNew() == 1) {
            tvNumber.setText("来源：资讯");
            tv_more.setVisibility(wsResponseInformationBeanList.size() > 5 ? VISIBLE : GONE);
            // Each branch cuts the list only after setting link visibility, so the visibility
            // reflects the full size.
            if (wsResponseInformationBeanList.size() > 5) {
                wsResponseInformationBeanList = wsResponseInformationBeanList.subList(0, 5);
            }
        } else {
            tvNumber.setText(wsResponseInformationBeanList.size() > 3 ? "已为您找到相关内容 来源：资讯" : "已为您检索" + wsResponseInformationBeanList.size() + "条 来源：资讯");
            tv_more.setVisibility(wsResponseInformationBeanList.size() > 3 ? VISIBLE : GONE);
            if (wsResponseInformationBeanList.size() > 3) {
                wsResponseInformationBeanList = wsResponseInformationBeanList.subList(0, 3);
            }
        }

        // The adapter starts with no data and receives the trimmed list through refreshAdapter.
        AiChatInformationAdapter adapter = new AiChatInformationAdapter(getContext(), R.layout.item_ai_chat_information, null);
        recyclerView.setAdapter(adapter);
        adapter.refreshAdapter(wsResponseInformationBeanList);

        tv_more.setOnClickListener(new OnClickListener() {

            // Listener fields keep their values between clicks on this instance. They stay null
            // until an attachment has been read, and a null value is put into the bundle as is.
            String keyWords;

            String category;

            @Override
            public void onClick(View view) {

                // When the attachment is null, both fields keep whatever they held before, which
                // is null on a first click.
                if (message.getAttachment() != null) {
                    // The attachment is cast to a map of strings, so missing keys fall back to an
                    // empty string.
                    Map<String, String> attachment = (Map<String, String>) message.getAttachment();
                    keyWords = attachment.getOrDefault("keywords", "");
                    category = attachment.getOrDefault("category", "");
                }
                Bundle bundle = new Bundle();
                bundle.putString("title", message.getTitle());
                bundle.putInt("functionId", message.getFunctionId());
                bundle.putString("keyWords", keyWords);

                // For new messages, functionIds 832 to 835 override the attachment's category with
                // "1" to "4". For example, functionId 834 sends category "3". Any other
                // functionId, or any message with isNew not equal to 1, keeps the attachment
                // value.
                if (message.getIsNew() == 1) {
                    switch (message.getFunctionId()) {
                        case 832:
                            category="1";
                            break;
                        case 833:
                            category="2";
                            break;
                        case 834:
                            category="3";
                            break;
                        case 835:
                            category="4";
                            break;
                    }

                }



                // Written after the switch so that the override, when one applies, is the value
                // sent.
                bundle.putString("category", category);

                IntentUtils.getIntents().Intent(getContext(), AiChaMoreListPagesActivity.class, bundle);

            }
        });


    }
}

/*
 * Builds a chat card that shows conference results for one AI chat message and links to the full
 * list. The constructor stores the list and message and runs init. init inflates the shared result
 * layout, styles the header and shows up to three rows through the adapter. It shows the more link
 * only when the full list had more than three entries. On click, the listener logs the attachment
 * and reads keywords, year and month from it, accepting year and month as either String or Double.
 * It then opens the more-list activity with those values plus title and functionId. A null or
 * empty list leaves the view without children.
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
import com.blankj.utilcode.util.LogUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.activity.home.chat.AiChaMoreListPagesActivity;
import com.example.infoxmed_android.adapter.home.chat.AiChatInternationalAdapter;
import com.example.infoxmed_android.util.IntentUtils;
import com.example.infoxmed_android.util.PixelUtil;
import com.example.infoxmed_android.util.shape.ShapeUtils;
import com.example.infoxmed_android.weight.ItemDecorationPowerful;
import com.yf.module_data.home.ai.AiChartMessageBean;
import com.yf.module_data.home.ai.WSResponseInternationalConferenceBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AiChatInternationalView  extends FrameLayout {
    /**
     * May be replaced in init by a subList view of its first three elements.
     */
    private List<WSResponseInternationalConferenceBean> wsResponseInternationalConferenceBeanList;
    /**
     * Read by the click listener at tap time for attachment, title and functionId.
     */
    private AiChartMessageBean message;

    public AiChatInternationalView(Context context,List<WSResponseInternationalConferenceBean> wsResponseInternationalConferenceBeanList,AiChartMessageBean messageBean) {
        super(context);
        this.message=messageBean;
        this.wsResponseInternationalConferenceBeanList = wsResponseInternationalConferenceBeanList;
        // init needs both fields, so it runs after they are assigned.
        init();
    }

    private void init() {

        // Nothing is inflated for a null or empty list, so no card or listener is created.
        if (wsResponseInternationalConferenceBeanList == null || wsResponseInternationalConferenceBeanList.isEmpty()) {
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
        // Uses the full size for both header and link. With 6 results the generic found text and
        // the link show. With 1 result the header embeds 1 and the link is hidden.
        tvNumber.setText(wsResponseInternationalConferenceBeanList.size() > 3 ? "已为您找到相关内容 来源：ASCO会议" : "已为您检索" + wsResponseInternationalConferenceBeanList.size() + "条 来源：ASCO会议");
        tv_more.setVisibility(wsResponseInternationalConferenceBeanList.size() > 3 ? VISIBLE : GONE);
        // Truncation comes after the checks above; done first, the link would never show.
        if(wsResponseInternationalConferenceBeanList.size() > 3){
            wsResponseInternationalConferenceBeanList=wsResponseInternationalConferenceBeanList.subList(0, 3);
        }
        AiChatInternationalAdapter adapter = new AiChatInternationalAdapter(getContext(), R.layout.item_ai_chat_international, null);
        recyclerView.setAdapter(adapter);
        adapter.refreshAdapter(wsResponseInternationalConferenceBeanList);
        // These fields live on the listener and keep their values across clicks. keywords starts
        // as null, while year and month start as empty strings. A key absent on a later click
        // leaves the earlier value in place.
        tv_more.setOnClickListener(new OnClickListener() {
            /**
             * 关键词条件
             */
            private String keywords;
            //年份
            String year = "";
            //月份
            String month = "";



            @Override
            public void onClick(View view) {

                // Logs the attachment's string form, or "null" when there is none, before reading
                // it.
                LogUtils.d(String.valueOf(message.getAttachment()));

                // A null attachment becomes an empty map, so none of the three keys is found and
                // the fields keep their current values.
                Map<String, Object> attachment = message.getAttachment() == null ? new HashMap<>() : (Map<String, Object>) message.getAttachment();

                // containsKey is used rather than a default, so a key present with a null value
                // sets keywords to null.
                if (attachment.containsKey("keywords")) {
                    keywords = (String) attachment.get("keywords");
                }
                // Year may be a String, used as is, or a Double, truncated to an int and written
                // without a fraction. Any other type leaves year unchanged.
                if (attachment.containsKey("year")) {
                    Object yearObj = attachment.get("year");
                    if (yearObj instanceof String) {
                        year = (String) yearObj;
                    } else if (yearObj instanceof Double) {
                        year = String.valueOf(((Double) yearObj).intValue());
                    }
                }
                // Month follows the same rules: a Double such as 7.0 becomes "7", a String is used
                // as is, and other types change nothing.
                if (attachment.containsKey("month")) {
                    Object monthObj = attachment.get("month");
                    if (monthObj instanceof String) {
                        month = (String) monthObj;
                    } else if (monthObj instanceof Double) {
                        month = String.valueOf(((Double) monthObj).intValue());
                    }
                }

                // All five values are strings or an int, and keywords travels under the key
                // keyWords.
                Bundle bundle = new Bundle();
                bundle.putString("title", message.getTitle());
                bundle.putInt("functionId", message.getFunctionId());
                bundle.putString("keyWords", keywords);
                bundle.putString("year", year);
                bundle.putString("month", month);
                IntentUtils.getIntents().Intent(getContext(), AiChaMoreListPagesActivity.class, bundle);

            }
        });
    }
}

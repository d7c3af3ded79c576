/*
 * Shows surgery-video results from an AI chat reply as a header, a short video list and an
 * optional more button. init runs from the constructor and picks one of two layouts from
 * chartMessageBean.getIsNew(). A value of 1 shows up to five videos under a fixed header; any
 * other value shows up to three under a count header. The more button follows the same split,
 * opening AllSurgicalVideoActivity or AiChaMoreListPagesActivity.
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
import com.example.infoxmed_android.activity.home.chat.AllSurgicalVideoActivity;
import com.example.infoxmed_android.adapter.home.chat.AiChatSurgeryVideoAdapter;
import com.example.infoxmed_android.util.IntentUtils;
import com.example.infoxmed_android.util.PixelUtil;
import com.example.infoxmed_android.util.shape.ShapeUtils;
import com.example.infoxmed_android.weight.ItemDecorationPowerful;
import com.yf.module_data.home.ai.AiChartMessageBean;
import com.yf.module_data.home.ai.WSResponseSurgeryVideoBean;

import java.util.List;
import java.util.Map;

/**
 * Description : 手术视频
 */

public class AiChatSurgeryVideoView extends FrameLayout {


    private List<WSResponseSurgeryVideoBean> wsResponseSurgeryVideoBeanList;
    /**
     * Read during init, so it must be non-null whenever the list is non-empty.
     */
    private AiChartMessageBean chartMessageBean;
    public AiChatSurgeryVideoView(Context context, List<WSResponseSurgeryVideoBean> wsResponseSurgeryVideoBeanList, AiChartMessageBean chartMessageBean) {
        super(context);
        this.chartMessageBean = chartMessageBean;
        this.wsResponseSurgeryVideoBeanList = wsResponseSurgeryVideoBeanList;
        init();
    }

    private void init() {
        if (wsResponseSurgeryVideoBeanList == null || wsResponseSurgeryVideoBeanList.isEmpty()) return;
        LayoutInflater.from(getContext()).inflate(R.layout.layout_ai_chat_surgery_video, this, true);
        TextView mTvNumber = findViewById(R.id.tv_number);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        TextView tv_more = findViewById(R.id.tv_more);
        mTvNumber.setBackground(ShapeUtils.createRoundRect(ConvertUtils.dp2px(14f), ConvertUtils.dp2px(14f),
                ConvertUtils.dp2px(4f), ConvertUtils.dp2px(14f),
                getContext().getColor(R.color.color_FFFFFF), getContext().getColor(R.color.color_FFFFFF), 0 ));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new ItemDecorationPowerful(RecyclerView.VERTICAL , getContext().getColor(R.color.color_00FFFFFF),
                 PixelUtil.dip2px(getContext(), 8)));
        // For isNew 1 the header names only the source. With 7 videos, more appears and the list
        // is cut to the first 5.
        if (chartMessageBean.getIsNew() == 1){
            mTvNumber.setText("来源：临床操作视频库");
            tv_more.setVisibility(wsResponseSurgeryVideoBeanList.size() > 5 ? VISIBLE : GONE);
            if (wsResponseSurgeryVideoBeanList.size() > 5) {
                wsResponseSurgeryVideoBeanList = wsResponseSurgeryVideoBeanList.subList(0 , 5);
            }

        } else {
            // For other values, 4 videos give the generic header, the more button and 3 rows. 2
            // videos give 已为您检索2条 and no more button.
            tv_more.setVisibility(wsResponseSurgeryVideoBeanList.size() > 3 ? VISIBLE : GONE);
            mTvNumber.setText(wsResponseSurgeryVideoBeanList.size() > 3 ? "已为您找到相关内容 来源：临床操作视频库" : "已为您检索"
                    + wsResponseSurgeryVideoBeanList.size() + "条  来源：临床操作视频库");
            if (wsResponseSurgeryVideoBeanList.size() > 3) {
                wsResponseSurgeryVideoBeanList = wsResponseSurgeryVideoBeanList.subList(0 , 3);
            }
        }

        // The adapter starts empty and receives the possibly trimmed list through refreshAdapter.
        AiChatSurgeryVideoAdapter surgeryVideoAdapter = new AiChatSurgeryVideoAdapter(getContext(), R.layout.item_ai_chat_surgery_video, null);
        recyclerView.setAdapter(surgeryVideoAdapter);
        surgeryVideoAdapter.refreshAdapter(wsResponseSurgeryVideoBeanList);

        tv_more.setOnClickListener(new OnClickListener() {
            // A field of the listener, so a value read on one tap carries over to the next. It
            // stays null when the message has no attachment.
            private String keyWords;
            @Override
            public void onClick(View v) {

                if (chartMessageBean.getIsNew() == 1 ){
                    // The new-style message opens the full video list with no extras.
                    IntentUtils.getIntents().Intent(getContext(), AllSurgicalVideoActivity.class, null);

                } else {//旧版查看更多跳转
                    // The attachment is cast to a Map. A missing keywords key gives an empty
                    // string, while a non-String value fails the cast.
                    if (chartMessageBean.getAttachment() != null)
                        keyWords = (String) ((Map) chartMessageBean.getAttachment()).getOrDefault("keywords", "");
                    Bundle bundle = new Bundle();
                    bundle.putString("title", chartMessageBean.getTitle());
                    bundle.putInt("functionId", chartMessageBean.getFunctionId());
                    bundle.putString("keyWords", keyWords);
                    IntentUtils.getIntents().Intent(getContext(), AiChaMoreListPagesActivity.class, bundle);
                }
            }
        });
    }
}

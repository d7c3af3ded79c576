/*
 * List card of ASCO guideline items; each is shown with the shared row layout, and the card adds
 * no click handling of its own.
 */
package com.example.infoxmed_android.weight.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.example.infoxmed_android.R;
import com.yf.module_data.home.ai.AiChartMessageBean;
import com.yf.module_data.home.ai.AscoGuidelinesBean;

import java.util.List;

/**
 * ASCO guidelines (message type 15, function 831).
 */
public class AiChatAscoGuidelinesView extends AiChatListCardView<AscoGuidelinesBean> {

    public AiChatAscoGuidelinesView(Context context, List<AscoGuidelinesBean> list, AiChartMessageBean message) {
        super(context, message);
        init(list, "ASCO指南");
    }

    @Override
    protected View createRow(ViewGroup parent, AscoGuidelinesBean item) {
        // The Chinese title, original title and publish date fill the title, content and time
        // views, and no picture is passed.
        return row(parent, R.layout.layout_item_guide, item.getTitleCn(), item.getTitle(), item.getPublishDate(), null);
    }
}

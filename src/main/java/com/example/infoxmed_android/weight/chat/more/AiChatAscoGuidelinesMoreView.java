/*
 * Pages through ASCO guidelines with AiChatPagedMoreView, using the shared list bean and plain
 * three-line text rows.
 */
package com.example.infoxmed_android.weight.chat.more;

import android.content.Context;

import com.yf.module_data.home.ai.AscoGuidelinesBean;
import com.yf.module_data.home.ai.more.AiChatMoreListBean;

/**
 * ASCO指南 (831): the ASCO guidelines for the keywords.
 */
public class AiChatAscoGuidelinesMoreView extends AiChatPagedMoreView<AscoGuidelinesBean> {

    public AiChatAscoGuidelinesMoreView(Context context, String keyWords) {
        super(context, keyWords, "infoxmed20/getAscoGuidelinesList", AiChatMoreListBean.class, AscoGuidelinesBean.class);
        // The lines are the Chinese title, the original title and the publish date.
        load(rows(item -> new String[]{item.getTitleCn(), item.getTitle(), item.getPublishDate()}));
    }
}

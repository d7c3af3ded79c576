/*
 * Pages through clinical videos with AiChatPagedMoreView and shows each as a plain text row.
 */
package com.example.infoxmed_android.weight.chat.more;

import android.content.Context;

import com.yf.module_data.home.ai.WSResponseClinicalVideosBean;
import com.yf.module_data.home.ai.more.AiChatMoreListBean;

/**
 * 临床视频 (616): the clinical videos for the keywords.
 */
public class AiChatClinicalVideoMoreView extends AiChatPagedMoreView<WSResponseClinicalVideosBean> {

    public AiChatClinicalVideoMoreView(Context context, String keyWords) {
        super(context, keyWords, "infoxmed20/getClinicalVideoList", AiChatMoreListBean.class, WSResponseClinicalVideosBean.class);
        // The lines are the title, the department and the duration.
        load(rows(item -> new String[]{item.getTitle(), item.getDepartment(), item.getDuration()}));
    }
}

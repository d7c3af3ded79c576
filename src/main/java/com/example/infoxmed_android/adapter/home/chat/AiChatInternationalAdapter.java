/*
 * Lists international conferences in a chat card. Each row shows the Chinese name, the original
 * name, and a footer built from the dates and the location.
 */
package com.example.infoxmed_android.adapter.home.chat;

import android.content.Context;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.base.adapter.BaseAdapter;
import com.example.infoxmed_android.base.adapter.BaseViewHolder;
import com.yf.module_data.home.ai.WSResponseInternationalConferenceBean;

import java.util.List;

/**
 * Rows of the international meeting card.
 */
public class AiChatInternationalAdapter extends BaseAdapter<WSResponseInternationalConferenceBean> {

    public AiChatInternationalAdapter(Context context, int layoutId, List<WSResponseInternationalConferenceBean> data) {
        super(context, layoutId, data);
    }

    @Override
    public void bind(BaseViewHolder viewHolder, WSResponseInternationalConferenceBean itemData, int position) {
        viewHolder.setText(R.id.tv_title, itemData.getMeetingNameCn());
        viewHolder.setText(R.id.tv_content, itemData.getMeetingName());
        // Produces "start ~ end  location". Dates appear as stored, and missing parts print
        // "null".
        viewHolder.setText(R.id.tv_time, itemData.getStartDate() + " ~ " + itemData.getEndDate() + "  " + itemData.getLocation());
    }
}

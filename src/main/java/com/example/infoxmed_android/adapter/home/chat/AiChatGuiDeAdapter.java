/*
 * Lists clinical guide entries in a chat card. Each row shows the disease name as title, the
 * advice as content, and the department name in tv_time.
 */
package com.example.infoxmed_android.adapter.home.chat;

import android.content.Context;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.base.adapter.BaseAdapter;
import com.example.infoxmed_android.base.adapter.BaseViewHolder;
import com.yf.module_data.home.ai.WSResponseGuiDeBean;

import java.util.List;

/**
 * Rows of the clinical guide card.
 */
public class AiChatGuiDeAdapter extends BaseAdapter<WSResponseGuiDeBean> {

    public AiChatGuiDeAdapter(Context context, int layoutId, List<WSResponseGuiDeBean> data) {
        super(context, layoutId, data);
    }

    @Override
    public void bind(BaseViewHolder viewHolder, WSResponseGuiDeBean itemData, int position) {
        viewHolder.setText(R.id.tv_title, itemData.getDiseaseName());
        viewHolder.setText(R.id.tv_content, itemData.getAdvice());
        // The department name fills the slot other cards use for a time.
        viewHolder.setText(R.id.tv_time, itemData.getDepartmentName());
    }
}

/*
 * Lists research progress items with title, content and publish time. The constructor registers a
 * click listener on the BaseAdapter that hands the item's document id to
 * AiChatListCardView.openDocument. Opening is therefore handled inside the adapter rather than by
 * the host, and long presses do nothing.
 */
package com.example.infoxmed_android.adapter.home.chat;

import android.content.Context;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.base.adapter.BaseAdapter;
import com.example.infoxmed_android.base.adapter.BaseViewHolder;
import com.example.infoxmed_android.weight.chat.AiChatListCardView;
import com.yf.module_data.home.ai.WSResponseResearchProgressBean;

import java.util.List;

/**
 * Rows of the research progress card; a row opens its document.
 */
public class AiChatResearchProgressAdapter extends BaseAdapter<WSResponseResearchProgressBean> {

    public AiChatResearchProgressAdapter(Context context, int layoutId, List<WSResponseResearchProgressBean> data) {
        super(context, layoutId, data);
        setOnItemClickListener(new BaseViewHolder.OnItemClickListener<WSResponseResearchProgressBean>() {
            @Override
            public void onItemClick(BaseViewHolder holder, int position, WSResponseResearchProgressBean itemData, Object type) {
                // The static helper does the navigation. This adapter only supplies the context it
                // was built with and the document id.
                AiChatListCardView.openDocument(context, itemData.getDocumentId());
            }

            @Override
            public void onItemLongClick(BaseViewHolder holder, int position, WSResponseResearchProgressBean itemData, Object type) {
            }
        });
    }

    @Override
    public void bind(BaseViewHolder viewHolder, WSResponseResearchProgressBean itemData, int position) {
        viewHolder.setText(R.id.tv_title, itemData.getTitle());
        viewHolder.setText(R.id.tv_content, itemData.getContent());
        // The publish time is shown as stored, without formatting.
        viewHolder.setText(R.id.tv_time, itemData.getPublishTime());
    }
}

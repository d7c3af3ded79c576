/*
 * Lists surgery videos with cover, Chinese title, author and duration. The constructor wires row
 * taps to AiChatListCardView.openVideo with the video's id, so the host needs no click handling.
 * Long presses are ignored.
 */
package com.example.infoxmed_android.adapter.home.chat;

import android.content.Context;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.base.adapter.BaseAdapter;
import com.example.infoxmed_android.base.adapter.BaseViewHolder;
import com.example.infoxmed_android.weight.chat.AiChatListCardView;
import com.yf.module_data.home.ai.WSResponseSurgeryVideoBean;

import java.util.List;

/**
 * Rows of the surgery video card; a row opens its video.
 */
public class AiChatSurgeryVideoAdapter extends BaseAdapter<WSResponseSurgeryVideoBean> {

    public AiChatSurgeryVideoAdapter(Context context, int layoutId, List<WSResponseSurgeryVideoBean> data) {
        super(context, layoutId, data);
        setOnItemClickListener(new BaseViewHolder.OnItemClickListener<WSResponseSurgeryVideoBean>() {
            @Override
            public void onItemClick(BaseViewHolder holder, int position, WSResponseSurgeryVideoBean itemData, Object type) {
                // Uses the constructor's context and the item id. Navigation details live in the
                // shared static helper.
                AiChatListCardView.openVideo(context, itemData.getId());
            }

            @Override
            public void onItemLongClick(BaseViewHolder holder, int position, WSResponseSurgeryVideoBean itemData, Object type) {
            }
        });
    }

    @Override
    public void bind(BaseViewHolder viewHolder, WSResponseSurgeryVideoBean itemData, int position) {
        // The cover comes from getCoverSo and the title from getTitleZh, not from generic cover or
        // title fields.
        viewHolder.setImageUrl(R.id.iv_pic, itemData.getCoverSo());
        viewHolder.setText(R.id.tv_title, itemData.getTitleZh());
        viewHolder.setText(R.id.tv_content, itemData.getAuthor());
        // The duration is shown as stored.
        viewHolder.setText(R.id.tv_time, itemData.getDuration());
    }
}

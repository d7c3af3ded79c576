/*
 * Binds an outgoing user message: its text, plus an attachment preview built from the "path" entry
 * when the attachment is a Map.
 */
package com.example.infoxmed_android.adapter.home.chat.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.weight.chat.AiChatAttachmentsView;
import com.yf.module_data.home.ai.AiChartMessageBean;

import java.util.Map;

public class ToUserMsgViewHolder extends RecyclerView.ViewHolder {
    TextView mTvContent;
    FrameLayout mFrameLayoutAttachments;
    public ToUserMsgViewHolder(View itemView) {
        super(itemView);
        mTvContent = itemView.findViewById(R.id.tv_content);
        mFrameLayoutAttachments = itemView.findViewById(R.id.frameLayoutAttachments);
    }

    public static void toMsgUserLayout(ToUserMsgViewHolder holder, AiChartMessageBean message, int position){
        // Content that is not a String leaves mTvContent as the earlier bind left it. An empty
        // String hides it.
        if (message.getContent() instanceof String) {
            String content = (String) message.getContent();
            if (!StringUtils.isEmpty(content)) {
                holder.mTvContent.setText(content);
                holder.mTvContent.setVisibility(View.VISIBLE);
            } else {
                holder.mTvContent.setVisibility(View.GONE);
            }
        }
        // Cleared first so a recycled holder keeps no preview of an earlier message.
        holder.mFrameLayoutAttachments.removeAllViews();
        if (message.getAttachment()!=null&&message.getAttachment() instanceof Map){
            // A map without "path" yields "", which adds no preview.
            String path = (String) ((Map) message.getAttachment()).getOrDefault("path", "");
            if (!StringUtils.isEmpty(path)) {
                // At most one preview is added per message, however many entries the map holds.
                holder.mFrameLayoutAttachments.addView(new AiChatAttachmentsView(holder.itemView.getContext(),path,false));
            }
        }
    }
}

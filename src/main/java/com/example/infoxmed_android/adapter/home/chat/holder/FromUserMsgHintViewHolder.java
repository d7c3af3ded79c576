/*
 * Shows a received hint message as a white rounded card with an avatar, a title and text. A PDF
 * title line is shown only for function id 113. The constructor builds the card background once
 * for each holder, and the adapter calls the static bind method every time the row is bound.
 */
package com.example.infoxmed_android.adapter.home.chat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.util.GlideUtils;
import com.example.infoxmed_android.util.shape.ShapeUtils;
import com.yf.module_data.home.ai.AiChartMessageBean;

public class FromUserMsgHintViewHolder extends RecyclerView.ViewHolder {
    private TextView mTvPdfTitle;
    private TextView mTvTitle;//标题
    private TextView mTvContent;//内容
    private ImageView mIvHead;//头像
    private LinearLayout mLinearlayout;//背景

    public FromUserMsgHintViewHolder(@NonNull View itemView) {
        super(itemView);
        mIvHead = itemView.findViewById(R.id.iv_head);
        mTvTitle = itemView.findViewById(R.id.tv_title);
        mTvContent = itemView.findViewById(R.id.tv_content);
        mLinearlayout = itemView.findViewById(R.id.linearlayout);
        mTvPdfTitle = itemView.findViewById(R.id.tv_pdf_title);
        // The background is set when the holder is created, not on each bind, so every message
        // this holder shows gets the same card: three 14dp values and one 4dp value, with white
        // passed as both colors.
        mLinearlayout.setBackground(ShapeUtils.createRoundRect(
                ConvertUtils.dp2px(14),
                ConvertUtils.dp2px(14),
                ConvertUtils.dp2px(4),
                ConvertUtils.dp2px(14),
                itemView.getContext().getColor(R.color.color_FFFFFF),
                itemView.getContext().getColor(R.color.color_FFFFFF), 0)
        );

    }


    public static void fromMsgUserHintLayout(FromUserMsgHintViewHolder holder,
                                             AiChartMessageBean item,
                                             int position
    ) {
        // Head, title and content are set on every bind, so a recycled holder keeps none of the
        // previous item's values when the new item has none.
        GlideUtils.loadImage(holder.itemView.getContext(), item.getHeadUrl(), holder.mIvHead);
        holder.mTvTitle.setText(item.getTitle());
        // The content must be a String or null here, or the cast fails.
        holder.mTvContent.setText((String) item.getContent());
        // Both branches set the visibility, so a recycled holder never keeps the PDF title left
        // over from a 113 message.
        if (item.getFunctionId() == 113) {
            holder.mTvPdfTitle.setVisibility(View.VISIBLE);
        } else {
            holder.mTvPdfTitle.setVisibility(View.GONE);
        }
    }
}

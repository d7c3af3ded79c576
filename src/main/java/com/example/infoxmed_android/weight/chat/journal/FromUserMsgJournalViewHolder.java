/*
 * Binds the journal recommendation message into a recycled chat row. It loads the avatar and
 * title, then rebuilds a white rounded list inside the row's frame, with one numbered text line
 * per journal. The static bind method takes the holder that the constructor filled with the row's
 * views.
 */
package com.example.infoxmed_android.weight.chat.journal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.util.GlideUtils;
import com.example.infoxmed_android.util.shape.ShapeUtils;
import com.yf.module_data.home.ai.AiChartMessageBean;
import com.yf.module_data.home.ai.WSResponseJournalBean;

import java.util.List;

/**
 * Recommended journals (messageType 5, content List of WSResponseJournalBean): one row per
 * journal with its impact factor and zone.
 */
public class FromUserMsgJournalViewHolder extends RecyclerView.ViewHolder {
    /**
     * Avatar, title and container found once per inflated row and reused on every bind.
     */
    ImageView mIvHead;
    TextView mTvTitle;
    FrameLayout mFrameLayout;

    public FromUserMsgJournalViewHolder(View itemView) {
        super(itemView);
        mIvHead = itemView.findViewById(R.id.imageview);
        mTvTitle = itemView.findViewById(R.id.tv_title);
        mFrameLayout = itemView.findViewById(R.id.frame_layout);
    }

    /**
     * Static binder, called with the holder and the message it should show.
     */
    public static void fromMsgUserLiteratureLayout(FromUserMsgJournalViewHolder holder, AiChartMessageBean message, int position) {
        GlideUtils.loadImage(holder.itemView.getContext(), message.getHeadUrl(), holder.mIvHead);
        holder.mTvTitle.setText(message.getTitle());
        // Holders are recycled, so the previous message's list has to be removed before this one
        // is built or one is added. An empty or non-list message would otherwise keep showing
        // stale journals.
        holder.mFrameLayout.removeAllViews();
        // Content that is not a List, or is an empty list, leaves just the avatar and title.
        if (!(message.getContent() instanceof List) || ((List<?>) message.getContent()).isEmpty()) {
            return;
        }
        LinearLayout list = new LinearLayout(holder.itemView.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = ConvertUtils.dp2px(12);
        list.setPadding(padding, padding, padding, padding);
        // White background with three 14dp corners and one 4dp corner.
        list.setBackground(ShapeUtils.createRoundRect(ConvertUtils.dp2px(14), ConvertUtils.dp2px(14), ConvertUtils.dp2px(4), ConvertUtils.dp2px(14), holder.itemView.getContext().getColor(R.color.color_FFFFFF), holder.itemView.getContext().getColor(R.color.color_FFFFFF), 0));
        List<?> journals = (List<?>) message.getContent();
        for (int i = 0; i < journals.size(); i++) {
            // Every element must be a WSResponseJournalBean; any other element type throws
            // ClassCastException.
            WSResponseJournalBean journal = (WSResponseJournalBean) journals.get(i);
            TextView row = new TextView(holder.itemView.getContext());
            row.setTextColor(holder.itemView.getContext().getColor(R.color.color_000000));
            row.setPadding(0, ConvertUtils.dp2px(4), 0, ConvertUtils.dp2px(4));
            // Numbering starts at 1, and the impact factor goes on a second line. The first
            // journal reads "1. name", then "IF：value  zone" below it.
            row.setText((i + 1) + ". " + journal.getJournalName() + "\nIF：" + journal.getImpactFactor() + "  " + journal.getZkyArea());
            list.addView(row);
        }
        holder.mFrameLayout.addView(list);
    }
}

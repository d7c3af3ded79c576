/*
 * Binds a chat item for a generated PPT. The static bind method checks that the message content is
 * a non-empty String URL. If it is, the file name from the URL and the download button are shown,
 * and the button posts the URL on EventBus. If not, a failure text is shown and the button is
 * hidden. The holder finds its views once in the constructor.
 */
package com.example.infoxmed_android.adapter.home.chat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.util.FileUtils;
import com.example.infoxmed_android.util.GlideUtils;
import com.example.infoxmed_android.util.shape.ShapeUtils;
import com.yf.module_data.event.EventMessageBean;
import com.yf.module_data.home.ai.AiChartMessageBean;

import org.greenrobot.eventbus.EventBus;

/**
 * The generated PPT (messageType 7, content = the PPT's URL): its name and "下载分享", which posts
 * event 1027 with the URL so the chat screen downloads and shares it.
 */
public class FromUserMsgPptShowViewHolder extends RecyclerView.ViewHolder {
    ImageView mImageHead;
    TextView mTvTitle, mTvContent, mTvMore;
    LinearLayout mLinearlayout;

    public FromUserMsgPptShowViewHolder(View itemView) {
        super(itemView);
        mImageHead = itemView.findViewById(R.id.imageHead);
        mTvTitle = itemView.findViewById(R.id.tv_title);
        mTvContent = itemView.findViewById(R.id.tv_content);
        mTvMore = itemView.findViewById(R.id.tv_more);
        mLinearlayout = itemView.findViewById(R.id.linearlayout);
        // Card background with three 14 dp corners and one 4 dp corner, in white; the last
        // argument is 0.
        mLinearlayout.setBackground(ShapeUtils.createRoundRect(ConvertUtils.dp2px(14), ConvertUtils.dp2px(14), ConvertUtils.dp2px(4), ConvertUtils.dp2px(14), itemView.getContext().getColor(R.color.color_FFFFFF), itemView.getContext().getColor(R.color.color_FFFFFF), 0));
    }

    public static void fromMsgUserPptShowLayout(FromUserMsgPptShowViewHolder holder, AiChartMessageBean message, int position) {
        // The avatar is loaded only when a head URL is present.
        if (!StringUtils.isEmpty(message.getHeadUrl())) {
            GlideUtils.loadImage(holder.itemView.getContext(), message.getHeadUrl(), holder.mImageHead);
        }
        holder.mTvTitle.setText(message.getTitle());
        // Any non-String content, including null, is treated as an empty URL and leads to the
        // failure text.
        String url = message.getContent() instanceof String ? (String) message.getContent() : "";
        if (StringUtils.isEmpty(url)) {
            holder.mTvContent.setText("PPT生成失败，请重试");
            // The button is hidden and the method returns before any click listener is set, so a
            // failed item offers nothing to tap.
            holder.mTvMore.setVisibility(View.GONE);
            return;
        }
        holder.mTvContent.setText("PPT已生成：" + FileUtils.getNameFromUrl(url));
        // It is made visible again explicitly because a recycled holder may have hidden it for a
        // failed message.
        holder.mTvMore.setVisibility(View.VISIBLE);
        // The lambda captures this message's URL. The event carries it with code 1027 to whoever
        // subscribes.
        holder.mTvMore.setOnClickListener(v -> EventBus.getDefault().post(new EventMessageBean(url, 1027)));
    }
}

/*
 * Binds an incoming AI chat message: the avatar, the title and a body rendered as Markdown. The
 * Markwon instance sits in a static field, so every holder renders with the one passed to the most
 * recently built holder. While the body is an empty string, a looping animation stands in for it.
 * Once text arrives the animation is hidden, and when message.isStop() is true a copy action and a
 * hint appear. Copy puts the body on the clipboard as plain text after removeMarkdown strips the
 * common Markdown marks.
 */
package com.example.infoxmed_android.adapter.home.chat.holder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.util.GlideUtils;
import com.example.infoxmed_android.util.shape.ShapeUtils;
import com.hjq.toast.ToastUtils;
import com.yf.module_data.home.ai.AiChartMessageBean;

import dev.utils.app.AppUtils;

import io.noties.markwon.Markwon;

public class FromUserMsgViewHolder extends RecyclerView.ViewHolder {
    ImageView mImageHead;
    TextView mTvTitle, mTvContent, mTvCopy, mTvAiChatHint;
    LinearLayout mLinearlayout;
    private final LottieAnimationView lottieAnimationView;
    static Markwon markDown;

    public FromUserMsgViewHolder(View itemView, Markwon markDown) {
        super(itemView);
        FromUserMsgViewHolder.markDown = markDown;
        mImageHead = itemView.findViewById(R.id.imageHead);
        mTvTitle = itemView.findViewById(R.id.tv_title);
        mTvContent = itemView.findViewById(R.id.tv_content);
        lottieAnimationView = itemView.findViewById(R.id.lottieAnimationView);
        mLinearlayout = itemView.findViewById(R.id.linearlayout);
        mTvCopy = itemView.findViewById(R.id.tv_copy);
        mTvAiChatHint = itemView.findViewById(R.id.tv_ai_chat_hint);
        // A white bubble with three 14dp corners and one 4dp corner, set once for the holder's
        // life.
        mLinearlayout.setBackground(ShapeUtils.createRoundRect(ConvertUtils.dp2px(14), ConvertUtils.dp2px(14), ConvertUtils.dp2px(4), ConvertUtils.dp2px(14), itemView.getContext().getColor(R.color.color_FFFFFF), itemView.getContext().getColor(R.color.color_FFFFFF),0));
    }

    public static void fromMsgUserLayout(FromUserMsgViewHolder holder,AiChartMessageBean message,int position){
        // With no head URL the ImageView is left untouched, so a recycled holder keeps the avatar
        // of its earlier message.
        if(!StringUtils.isEmpty(message.getHeadUrl())) {
            GlideUtils.loadImage(holder.itemView.getContext(), message.getHeadUrl(), holder.mImageHead);
        }
        // Cleared before branching, so no earlier body survives when the new content fails the
        // checks below.
        markDown.setMarkdown(holder.mTvContent, "");
        holder.mTvTitle.setText(message.getTitle());
        if (message.getContent() != null && message.getContent() instanceof String && !StringUtils.isEmpty(String.valueOf(message.getContent()))) {
            markDown.setMarkdown(holder.mTvContent, String.valueOf(message.getContent()));
            if (holder.lottieAnimationView.getVisibility() != View.GONE) {
                holder.lottieAnimationView.setVisibility(View.GONE);
            }
            // Both are visible only while message.isStop() is true, so they appear when the
            // message is bound again after that flag turns true.
            holder.mTvCopy.setVisibility(message.isStop()?View.VISIBLE:View.GONE);
            holder.mTvAiChatHint.setVisibility(message.isStop()?View.VISIBLE:View.GONE);
            holder.mTvCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 从系统服务中获取剪贴板管理器
                    ClipboardManager clipboard = AppUtils.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建一个新的剪贴板数据对象，这里我们使用纯文本格式
                    if(message.getContent() instanceof String) {
                        // The content is read again at tap time from the message captured at bind,
                        // so the copy holds the latest text.
                        String content = (String) message.getContent();
                        if (!StringUtils.isEmpty(content)) {
                            ClipData clip = ClipData.newPlainText("label", removeMarkdown(content));
                            // 设置数据到剪贴板
                            clipboard.setPrimaryClip(clip);
                            ToastUtils.show("复制成功");
                        }
                    }
                }
            });
        } else {
            // Empty String content shows the looping animation at double speed.
            // Content that is not a String leaves the rest of the view unchanged.
            holder.mTvCopy.setVisibility(View.GONE);
            holder.mTvAiChatHint.setVisibility(View.GONE);
            if (message.getContent() instanceof String) {
                holder.mTvContent.setText((String) message.getContent());
                holder.lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
                holder.lottieAnimationView.setSpeed(2f);
                holder.lottieAnimationView.playAnimation();
                holder.lottieAnimationView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Steps run in order. For "## **Hi** [doc](x)", the heading step gives " **Hi** [doc](x)", the
     * bold step gives " Hi [doc](x)", the link step gives " Hi doc", and trim gives "Hi doc".
     * Every * and _ is removed, even inside a word, so snake_case becomes snakecase.
     */
    public static String removeMarkdown(String markdownText) {
        // 移除 Markdown 特殊字符
        markdownText = markdownText.replaceAll("#+", "");  // 标题
        markdownText = markdownText.replaceAll("[*_]{1,2}", "");  // 加粗、斜体
        markdownText = markdownText.replaceAll("\\[([^\\]]+)\\]\\(([^\\)]+)\\)", "$1");  // 链接
        markdownText = markdownText.replaceAll("`+", "");  // 行内代码
        markdownText = markdownText.replaceAll("```[\\s\\S]*?```", "");  // 代码块
        return markdownText.trim();
    }
}

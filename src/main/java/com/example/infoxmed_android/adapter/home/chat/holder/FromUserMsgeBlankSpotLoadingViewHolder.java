/*
 * Binds the chat item that tracks blank-spot mining, choosing one of three states from the
 * message's String content. "成功" and "失败" are final and stop and hide the Lottie animation. Any
 * other content is progress: it is shown as text, with a default line when empty, while the
 * animation loops. The message content is expected to be replaced and this item rebound as the job
 * moves on.
 */
package com.example.infoxmed_android.adapter.home.chat.holder;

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
import com.yf.module_data.home.ai.AiChartMessageBean;

/**
 * Blank-spot mining (312, messageType 28): a loading item while the parts of the analysis arrive,
 * then "成功" (the result page opens) or "失败" (the parts did not all arrive in time).
 */
public class FromUserMsgeBlankSpotLoadingViewHolder extends RecyclerView.ViewHolder {
    ImageView mImageHead;
    TextView mTvTitle, mTvContent;
    LinearLayout mLinearlayout;
    LottieAnimationView mLottieAnimationView;

    public FromUserMsgeBlankSpotLoadingViewHolder(View itemView) {
        super(itemView);
        mImageHead = itemView.findViewById(R.id.imageHead);
        mTvTitle = itemView.findViewById(R.id.tv_title);
        mTvContent = itemView.findViewById(R.id.tv_content);
        mLinearlayout = itemView.findViewById(R.id.linearlayout);
        mLottieAnimationView = itemView.findViewById(R.id.lottieAnimationView);
        // White card with three 14 dp corners and one 4 dp corner.
        mLinearlayout.setBackground(ShapeUtils.createRoundRect(ConvertUtils.dp2px(14), ConvertUtils.dp2px(14), ConvertUtils.dp2px(4), ConvertUtils.dp2px(14), itemView.getContext().getColor(R.color.color_FFFFFF), itemView.getContext().getColor(R.color.color_FFFFFF), 0));
    }

    public static void fromMsgBlankSpotLoadingLayout(FromUserMsgeBlankSpotLoadingViewHolder holder, AiChartMessageBean message, int position) {
        // The avatar is loaded only when a head URL is present.
        if (!StringUtils.isEmpty(message.getHeadUrl())) {
            GlideUtils.loadImage(holder.itemView.getContext(), message.getHeadUrl(), holder.mImageHead);
        }
        holder.mTvTitle.setText(message.getTitle());
        // Non-String content counts as empty and so falls into the in-progress branch.
        String content = message.getContent() instanceof String ? (String) message.getContent() : "";
        // These are exact string matches; any other text, even one containing 成功, is treated as
        // progress.
        if ("成功".equals(content)) {
            holder.mTvContent.setText("空白点挖掘完成，已为您打开分析报告");
            // The animation is cancelled before hiding so it does not keep running off-screen.
            holder.mLottieAnimationView.cancelAnimation();
            holder.mLottieAnimationView.setVisibility(View.GONE);
        } else if ("失败".equals(content)) {
            holder.mTvContent.setText("空白点挖掘失败，请稍后重试");
            holder.mLottieAnimationView.cancelAnimation();
            holder.mLottieAnimationView.setVisibility(View.GONE);
        } else {
            // Non-empty progress content is shown verbatim; only empty content gets the default
            // waiting text.
            holder.mTvContent.setText(StringUtils.isEmpty(content) ? "正在进行空白点挖掘，请稍候" : content);
            // It is made visible again because a recycled holder may have hidden it for a finished
            // message.
            holder.mLottieAnimationView.setVisibility(View.VISIBLE);
            holder.mLottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
            // playAnimation runs on every bind of an in-progress message, which restarts the loop.
            holder.mLottieAnimationView.playAnimation();
        }
    }
}

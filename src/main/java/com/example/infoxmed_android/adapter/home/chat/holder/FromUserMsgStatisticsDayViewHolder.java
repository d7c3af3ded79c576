/*
 * Binds a chat item showing today's answer statistics. The static method shares the class name and
 * reads a TodayStatisticsBean from the message attachment. If that bean or its data is missing, a
 * placeholder line is shown. Otherwise a five-line summary is written into one TextView. The
 * holder finds its views and sets the rounded card background once in the constructor.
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
import com.example.infoxmed_android.bean.TodayStatisticsBean;
import com.example.infoxmed_android.util.GlideUtils;
import com.example.infoxmed_android.util.shape.ShapeUtils;
import com.yf.module_data.home.ai.AiChartMessageBean;

/**
 * 614 "答题统计": the day's answer statistics of the chosen 规培 category (attachment
 * TodayStatisticsBean).
 */
public class FromUserMsgStatisticsDayViewHolder extends RecyclerView.ViewHolder {
    ImageView mImageHead;
    TextView mTvTitle, mTvContent;
    LinearLayout mLinearlayout;

    public FromUserMsgStatisticsDayViewHolder(View itemView) {
        super(itemView);
        mImageHead = itemView.findViewById(R.id.imageHead);
        mTvTitle = itemView.findViewById(R.id.tv_title);
        mTvContent = itemView.findViewById(R.id.tv_content);
        mLinearlayout = itemView.findViewById(R.id.linearlayout);
        // White card with three 14 dp corners and one 4 dp corner.
        mLinearlayout.setBackground(ShapeUtils.createRoundRect(ConvertUtils.dp2px(14), ConvertUtils.dp2px(14), ConvertUtils.dp2px(4), ConvertUtils.dp2px(14), itemView.getContext().getColor(R.color.color_FFFFFF), itemView.getContext().getColor(R.color.color_FFFFFF), 0));
    }

    public static void FromUserMsgStatisticsDayViewHolder(FromUserMsgStatisticsDayViewHolder holder, AiChartMessageBean message, int position) {
        // The avatar is loaded only when a head URL is present.
        if (!StringUtils.isEmpty(message.getHeadUrl())) {
            GlideUtils.loadImage(holder.itemView.getContext(), message.getHeadUrl(), holder.mImageHead);
        }
        holder.mTvTitle.setText(message.getTitle());
        // An attachment of any other type, null included, is treated the same as a bean with no
        // data.
        TodayStatisticsBean.DataBean data = message.getAttachment() instanceof TodayStatisticsBean
                ? ((TodayStatisticsBean) message.getAttachment()).getData() : null;
        if (data == null) {
            // The method returns early, so only the placeholder text is written.
            holder.mTvContent.setText("暂无今日答题数据");
            return;
        }
        // Five lines: category, total, answered, correct and accuracy. Each value is printed as
        // the bean returns it, so a missing one reads "null".
        holder.mTvContent.setText("今日答题统计（" + data.getCategory() + "）"
                + "\n题库总数：" + data.getTotal()
                + "\n已答题数：" + data.getDone()
                + "\n答对题数：" + data.getCorrect()
                + "\n正确率：" + data.getAccuracy());
    }
}

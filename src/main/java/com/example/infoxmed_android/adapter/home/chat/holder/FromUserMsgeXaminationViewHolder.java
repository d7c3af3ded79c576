/*
 * Binds the chat item showing the user's statistics for a question bank. The static method, which
 * shares the class name, reads a UserStatisticsInfoBean from the attachment. It shows a
 * placeholder when the bean or its data is missing, and otherwise a five-line summary. The views
 * are found and the card background is set once in the constructor.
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
import com.example.infoxmed_android.bean.UserStatisticsInfoBean;
import com.example.infoxmed_android.util.GlideUtils;
import com.example.infoxmed_android.util.shape.ShapeUtils;
import com.yf.module_data.home.ai.AiChartMessageBean;

/**
 * 615 "答题统计": the user's statistics in the chosen question bank (attachment
 * UserStatisticsInfoBean).
 */
public class FromUserMsgeXaminationViewHolder extends RecyclerView.ViewHolder {
    ImageView mImageHead;
    TextView mTvTitle, mTvContent;
    LinearLayout mLinearlayout;

    public FromUserMsgeXaminationViewHolder(View itemView) {
        super(itemView);
        mImageHead = itemView.findViewById(R.id.imageHead);
        mTvTitle = itemView.findViewById(R.id.tv_title);
        mTvContent = itemView.findViewById(R.id.tv_content);
        mLinearlayout = itemView.findViewById(R.id.linearlayout);
        // White card with three 14 dp corners and one 4 dp corner.
        mLinearlayout.setBackground(ShapeUtils.createRoundRect(ConvertUtils.dp2px(14), ConvertUtils.dp2px(14), ConvertUtils.dp2px(4), ConvertUtils.dp2px(14), itemView.getContext().getColor(R.color.color_FFFFFF), itemView.getContext().getColor(R.color.color_FFFFFF), 0));
    }

    public static void FromUserMsgeXaminationViewHolder(FromUserMsgeXaminationViewHolder holder, AiChartMessageBean message, int position) {
        // The avatar is loaded only when a head URL is present.
        if (!StringUtils.isEmpty(message.getHeadUrl())) {
            GlideUtils.loadImage(holder.itemView.getContext(), message.getHeadUrl(), holder.mImageHead);
        }
        holder.mTvTitle.setText(message.getTitle());
        // Any other attachment type, null included, ends in the placeholder branch.
        UserStatisticsInfoBean.DataBean data = message.getAttachment() instanceof UserStatisticsInfoBean
                ? ((UserStatisticsInfoBean) message.getAttachment()).getData() : null;
        if (data == null) {
            // The method returns early so only the placeholder is written.
            holder.mTvContent.setText("暂无答题数据");
            return;
        }
        // Shows category, total, answered, correct and accuracy. Values print as returned, so a
        // missing one reads "null".
        holder.mTvContent.setText("当前题库：" + data.getCategory()
                + "\n题库总数：" + data.getTotal()
                + "\n已答题数：" + data.getDone()
                + "\n答对题数：" + data.getCorrect()
                + "\n正确率：" + data.getAccuracy());
    }
}

/*
 * Shows one fixed notice in a white rounded bubble saying the uploaded PDF has been parsed and the
 * user can keep asking. It takes no message data, so every instance looks the same.
 */
package com.example.infoxmed_android.weight.chat;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.util.shape.ShapeUtils;

/**
 * The answer to an uploaded PDF (function type 5): the holder hands it no content, so it only tells the PDF was read.
 */
public class AiChatLiteraturePdfView extends FrameLayout {

    public AiChatLiteraturePdfView(Context context) {
        super(context);
        TextView textView = new TextView(context);
        textView.setText("已为您解析上传的PDF文献，可继续提问");
        textView.setTextSize(14);
        textView.setTextColor(context.getColor(R.color.color_666666));
        // The padding is 12dp at the sides and 10dp at the top and bottom, converted to pixels for
        // the screen density. The 14dp corner radius is the same one AiChatTrainingAssessmentView
        // gives its card.
        textView.setPadding(ConvertUtils.dp2px(12), ConvertUtils.dp2px(10), ConvertUtils.dp2px(12), ConvertUtils.dp2px(10));
        textView.setBackground(ShapeUtils.createRoundRect(ConvertUtils.dp2px(14), context.getColor(R.color.color_FFFFFF)));
        addView(textView);
    }
}

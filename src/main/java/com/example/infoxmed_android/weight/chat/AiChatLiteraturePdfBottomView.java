/*
 * Builds a horizontally scrolling row of rounded label chips, in list order, and reports a tapped
 * chip's index to the listener. The listener is read at tap time, so it can be set after the view
 * is built, and taps before that are ignored.
 */
package com.example.infoxmed_android.weight.chat;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.util.shape.ShapeUtils;

import java.util.List;

/**
 * A scrolling row of labels under a card; a tap reports the label's index.
 */
public class AiChatLiteraturePdfBottomView extends FrameLayout {
    private onListener mListener;

    public AiChatLiteraturePdfBottomView(Context context, List<String> labels) {
        super(context);
        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        LinearLayout linearLayout = new LinearLayout(context);
        // Only a 10 dp top padding separates the row from what sits above it.
        linearLayout.setPadding(0, ConvertUtils.dp2px(10), 0, 0);
        for (int i = 0; i < labels.size(); i++) {
            // A final copy of i is made per label, so each click reports its own index: the third
            // label reports 2.
            final int position = i;
            TextView label = new TextView(context);
            label.setText(labels.get(i));
            label.setTextSize(13);
            label.setTextColor(context.getColor(R.color.color_4B639F));
            label.setGravity(Gravity.CENTER);
            label.setPadding(ConvertUtils.dp2px(12), ConvertUtils.dp2px(5), ConvertUtils.dp2px(12), ConvertUtils.dp2px(5));
            label.setBackground(ShapeUtils.createRoundRect(ConvertUtils.dp2px(13), context.getColor(R.color.color_F5F7FB)));
            label.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.OnListener(position);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Every chip, the last one included, gets an 8 dp gap on its right.
            params.rightMargin = ConvertUtils.dp2px(8);
            linearLayout.addView(label, params);
        }
        scrollView.addView(linearLayout);
        addView(scrollView);
    }

    public void setListener(onListener listener) {
        mListener = listener;
    }

    public interface onListener {
        void OnListener(int position);
    }
}

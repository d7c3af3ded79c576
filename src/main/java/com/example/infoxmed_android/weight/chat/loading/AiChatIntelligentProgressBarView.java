/*
 * Stacks an indeterminate spinner above a grey "AI is loading" text, centred both ways. It holds
 * no state and takes no data.
 */
package com.example.infoxmed_android.weight.chat.loading;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.infoxmed_android.R;

/**
 * Loading indicator shown while AI content (PDF, translation, speed reading) is on its way; the
 * caller hides or removes it when the content arrives.
 */
public class AiChatIntelligentProgressBarView extends LinearLayout {

    public AiChatIntelligentProgressBarView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // A ProgressBar built from code alone uses the default indeterminate spinner style.
        addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setText("AI正在努力加载中...");
        textView.setTextColor(context.getColor(R.color.color_666666));
        addView(textView);
    }
}

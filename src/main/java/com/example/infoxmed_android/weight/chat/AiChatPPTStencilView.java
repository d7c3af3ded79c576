/*
 * Builds a vertical list under a "choose a template" hint, with one tappable row per PPT template
 * showing its name and cover. The listener is read when a row is tapped, not when the row is
 * built, so setListener may come after construction. A tap with no listener set does nothing.
 */
package com.example.infoxmed_android.weight.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.util.GlideUtils;
import com.yf.module_data.home.ai.AiChartPptTemplateBean;

/**
 * The PPT templates to choose from (function type 8); a tap reports the template's key.
 */
public class AiChatPPTStencilView extends FrameLayout {
    /**
     * Receives the key of the tapped template; stays null until setListener is called.
     */
    private onListener mListener;

    public AiChatPPTStencilView(Context context, AiChartPptTemplateBean templateBean) {
        super(context);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        TextView tvHint = new TextView(context);
        tvHint.setText("请选择PPT模板");
        tvHint.setTextSize(14);
        tvHint.setTextColor(context.getColor(R.color.color_666666));
        linearLayout.addView(tvHint);
        // With a null bean or null data, only the hint is shown.
        if (templateBean != null && templateBean.getData() != null) {
            for (AiChartPptTemplateBean.DataBean template : templateBean.getData()) {
                // The row reuses the surgery video item layout, which supplies tv_title and
                // iv_pic. Passing the parent with attachToRoot false lets the layout resolve its
                // parameters without being added yet; it is added below with its own params.
                View item = LayoutInflater.from(context).inflate(R.layout.item_ai_chat_surgery_video, linearLayout, false);
                ((TextView) item.findViewById(R.id.tv_title)).setText(template.getName());
                GlideUtils.loadImage(context, template.getCover(), (ImageView) item.findViewById(R.id.iv_pic));
                item.setOnClickListener(v -> {
                    if (mListener != null) {
                        // Each lambda captures its own loop variable, so every row reports the key
                        // of its own template.
                        mListener.OnListener(template.getKey());
                    }
                });
                // Rows are full width with an 8dp gap above each one, including the first one
                // below the hint.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                params.topMargin = ConvertUtils.dp2px(8);
                linearLayout.addView(item, params);
            }
        }
        addView(linearLayout);
    }

    public void setListener(onListener listener) {
        mListener = listener;
    }

    /**
     * Callback for a template choice; it gets the template's key.
     */
    public interface onListener {
        void OnListener(String templateKey);
    }
}

/*
 * Binds an AI chat card whose content is one string split on "$" into a title and question rows,
 * with functionId choosing the layout, the arrow icons and the click handlers. The constructor
 * styles the rows once. The static fromMsgUserQuestionLayout then runs on every bind and resets
 * visibility, text, arrows and handlers on the same recycled views. Row taps and the practice
 * buttons report through a static listener that all holders share, so the listener given to the
 * most recently built holder receives every event. When isClickable() is false, no arrows are
 * drawn and row taps do nothing.
 */
package com.example.infoxmed_android.adapter.home.chat.holder;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.activity.question.RapidFocusDrillActivity;
import com.example.infoxmed_android.adapter.home.chat.OnAiItemClickListener;
import com.example.infoxmed_android.util.IntentUtils;
import com.example.infoxmed_android.util.shape.ShapeUtils;
import com.yf.module_data.home.ai.AiChartMessageBean;

import java.util.Arrays;
import java.util.List;

public class FromUserMsgQuestionViewHolder extends RecyclerView.ViewHolder {
    private TextView mTvTilte, mTvContent, mTvContent1, mTvContent2, mTvContent3, mTvContent4, mTvContent5, mTvContent6;
    /**
     * Static, so each constructor call replaces it for every holder. Handlers read it when tapped,
     * not when bound.
     */
    static OnAiItemClickListener listener;
    private LinearLayout mLinearlayout;

    public FromUserMsgQuestionViewHolder(View itemView, OnAiItemClickListener listener) {
        super(itemView);
        mTvTilte = itemView.findViewById(R.id.tv_tilte);
        mTvContent = itemView.findViewById(R.id.tv_content);
        mTvContent1 = itemView.findViewById(R.id.tv_content1);
        mTvContent2 = itemView.findViewById(R.id.tv_content2);
        mTvContent3 = itemView.findViewById(R.id.tv_content3);
        mTvContent4 = itemView.findViewById(R.id.tv_content4);
        mTvContent5 = itemView.findViewById(R.id.tv_content5);
        mTvContent6 = itemView.findViewById(R.id.tv_content6);
        mLinearlayout = itemView.findViewById(R.id.linearlayout);
        // Rows mTvContent to mTvContent3 get a flat color_80FFFFFF fill. The button views
        // mTvContent4 to mTvContent6 get a left-to-right gradient. All use 8dp corners, and they
        // are set only here because binds never change backgrounds.
        mTvContent.setBackground(ShapeUtils.createRoundRect(ConvertUtils.dp2px(8), itemView.getContext().getColor(R.color.color_80FFFFFF)));
        mTvContent1.setBackground(ShapeUtils.createRoundRect(ConvertUtils.dp2px(8), itemView.getContext().getColor(R.color.color_80FFFFFF)));
        mTvContent2.setBackground(ShapeUtils.createRoundRect(ConvertUtils.dp2px(8), itemView.getContext().getColor(R.color.color_80FFFFFF)));
        mTvContent3.setBackground(ShapeUtils.createRoundRect(ConvertUtils.dp2px(8), itemView.getContext().getColor(R.color.color_80FFFFFF)));
        mTvContent4.setBackground(ShapeUtils.createRoundRect(ConvertUtils.dp2px(8), itemView.getContext().getColor(R.color.color_03D7FF), itemView.getContext().getColor(R.color.color_7F25FC), GradientDrawable.Orientation.LEFT_RIGHT));
        mTvContent5.setBackground(ShapeUtils.createRoundRect(ConvertUtils.dp2px(8), itemView.getContext().getColor(R.color.color_03D7FF), itemView.getContext().getColor(R.color.color_7F25FC), GradientDrawable.Orientation.LEFT_RIGHT));
        mTvContent6.setBackground(ShapeUtils.createRoundRect(ConvertUtils.dp2px(8), itemView.getContext().getColor(R.color.color_03D7FF), itemView.getContext().getColor(R.color.color_7F25FC), GradientDrawable.Orientation.LEFT_RIGHT));
        FromUserMsgQuestionViewHolder.listener = listener;
    }

    public static void fromMsgUserQuestionLayout(FromUserMsgQuestionViewHolder holder, AiChartMessageBean message, int position) {
        int functionId = message.getFunctionId();
        // String.valueOf turns a null content into the text "null", which is not empty, so a null
        // content is shown as a title rather than hidden.
        String content = String.valueOf(message.getContent());
        TextView[] textViews;
        if (!StringUtils.isEmpty(content)) {
            // Splits on a literal "$". Java drops trailing empty parts, so "Title$Q1$Q2$" gives
            // three parts: the title and two rows.
            List<String> split = Arrays.asList(content.split("\\$"));
            // 614 uses five slots (the title plus four rows, the last being mTvContent3) and the
            // single start button mTvContent4. 615 and every other id use four slots, and 615 also
            // shows mLinearlayout and wires mTvContent5 and mTvContent6.
            if (functionId == 614) {
                holder.mTvContent4.setVisibility(View.VISIBLE);
                holder.mLinearlayout.setVisibility(View.GONE);
                textViews = new TextView[]{holder.mTvTilte, holder.mTvContent, holder.mTvContent1, holder.mTvContent2, holder.mTvContent3};
                // Sends onStartPracticingClick whatever isClickable() returns, unlike the row
                // handlers below.
                holder.mTvContent4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onStartPracticingClick();
                        }
                    }
                });
            } else if (functionId == 615) {
                holder.mLinearlayout.setVisibility(View.VISIBLE);
                holder.mTvContent4.setVisibility(View.GONE);
                // mTvContent3 is outside the four-slot array here, so it must be hidden explicitly
                // or a holder recycled from a 614 card would keep showing it.
                holder.mTvContent3.setVisibility(View.GONE);
                holder.mTvContent5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens RapidFocusDrillActivity directly rather than going through the
                        // listener.
                        IntentUtils.getIntents().Intent(v.getContext(), RapidFocusDrillActivity.class,null);
                    }
                });
                holder.mTvContent6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onPracticeSiteClick();
                        }
                    }
                });
                textViews = new TextView[]{holder.mTvTilte, holder.mTvContent, holder.mTvContent1, holder.mTvContent2};
            } else {
                holder.mTvContent4.setVisibility(View.GONE);
                holder.mLinearlayout.setVisibility(View.GONE);
                // Hidden for the same reason as in the 615 branch.
                holder.mTvContent3.setVisibility(View.GONE);
                textViews = new TextView[]{holder.mTvTilte, holder.mTvContent, holder.mTvContent1, holder.mTvContent2};
            }
            // Slots beyond the split parts are hidden, and parts beyond the slots are dropped. For
            // example, "T$A" in a four-slot card shows the title "T" and the row "A", and hides
            // the other two rows.
            for (int i = 0; i < textViews.length; i++) {
                if (i < split.size()) {
                    textViews[i].setVisibility(View.VISIBLE);
                    textViews[i].setText(split.get(i));
                } else {
                    textViews[i].setVisibility(View.GONE);
                }
            }
            // Stays null when the message is not clickable, so every setCompoundDrawables call
            // below then draws no arrow.
            Drawable icon_next_step = null;
            if (message.isClickable()) {
                icon_next_step = ContextCompat.getDrawable(holder.itemView.getContext(), R.mipmap.icon_next_step);
            }
            for (int i = 0; i < textViews.length; i++) {
                // Cleared first, so a row the branches below skip keeps no arrow of an earlier bind.
                textViews[i].setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                if (i == 0) {
                    // The title slot never gets an arrow.
                    textViews[i].setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else {
                    // Arrows go on index 1 only for 813, indices 1 to 3 for 614 (index 4,
                    // mTvContent3, excluded), indices 1 and 2 for 414, and indices 1 and 3 for
                    // 617. Any other id, 615 included, puts an arrow on every index after the
                    // title.
                    if (functionId == 813) {
                        if (i == 1) {
                            textViews[i].setCompoundDrawablesWithIntrinsicBounds(null, null, icon_next_step, null);
                        }
                    } else if (functionId == 614) {
                        if (i != 4) {
                            textViews[i].setCompoundDrawablesWithIntrinsicBounds(null, null, icon_next_step, null);
                        }
                    } else if (functionId == 414) {
                        if (i != 3) {
                            textViews[i].setCompoundDrawablesWithIntrinsicBounds(null, null, icon_next_step, null);
                        }
                    } else if (functionId == 617) {
                        if (i != 2) {
                            textViews[i].setCompoundDrawablesWithIntrinsicBounds(null, null, icon_next_step, null);
                        }
                    } else {
                        textViews[i].setCompoundDrawablesWithIntrinsicBounds(null, null, icon_next_step, null);
                    }
                }
            }
            // Which rows get a click handler is decided per functionId, separately from the arrows
            // above. For example, 617 puts an arrow on index 3 but no handler there. A row that
            // gets no handler has none, so a recycled row keeps no handler of an earlier bind.
            for (int i = 0; i < textViews.length; i++) {
                TextView textView = textViews[i];
                textView.setOnClickListener(null);
                // Handlers go on index 1 for 813, indices 1 to 3 for 614, indices 1 and 2 for 414,
                // and index 1 for 617. Any other id gets one on every index after the title. Each
                // handler checks isClickable() again when tapped and sends the row's text at that
                // moment, which is its split part, to onItemQuestionClick.
                if (functionId == 813) {
                    if (i == 1) {
                        // Debounced, so a burst of quick taps sends the question once.
                        textView.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                            @Override
                            public void onDebouncingClick(View v) {
                                if (message.isClickable()) {
                                    listener.onItemQuestionClick(textView.getText().toString());
                                }
                            }
                        });
                    }
                } else if (functionId == 614) {
                    if (i == 1 || i == 2 || i == 3) {
                        textView.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                            @Override
                            public void onDebouncingClick(View v) {
                                if (message.isClickable()) {
                                    listener.onItemQuestionClick(textView.getText().toString());
                                }
                            }
                        });
                    }
                } else if (functionId == 414) {
                    if (i == 1 || i == 2) {
                        textView.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                            @Override
                            public void onDebouncingClick(View v) {
                                if (message.isClickable()) {
                                    listener.onItemQuestionClick(textView.getText().toString());
                                }
                            }
                        });
                    }
                } else if (functionId == 617) {
                    if (i == 1) {
                        textView.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                            @Override
                            public void onDebouncingClick(View v) {
                                if (message.isClickable()) {
                                    listener.onItemQuestionClick(textView.getText().toString());
                                }
                            }
                        });
                    }
                } else {
                    if (i != 0) {
                        textView.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                            @Override
                            public void onDebouncingClick(View v) {
                                if (message.isClickable()) {
                                    listener.onItemQuestionClick(textView.getText().toString());
                                }
                            }
                        });
                    }
                }
            }
        } else {
            // The title, the rows and the buttons are all hidden.
            holder.mTvTilte.setVisibility(View.GONE);
            holder.mTvContent.setVisibility(View.GONE);
            holder.mTvContent1.setVisibility(View.GONE);
            holder.mTvContent2.setVisibility(View.GONE);
            holder.mTvContent3.setVisibility(View.GONE);
            holder.mTvContent4.setVisibility(View.GONE);
            holder.mLinearlayout.setVisibility(View.GONE);
        }
    }
}

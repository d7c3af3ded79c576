/*
 * Turns an order value into a row index at construction. onChoose reports the tapped row index
 * unchanged, not an order.
 */
package com.example.infoxmed_android.weight.popupwindow;

import android.content.Context;

import java.util.Arrays;

/**
 * The literature sort choices. Position 0 is the default; 1 to 4 are orders 0 to 3 (relevance,
 * newest, most cited, highest impact factor), so the current order marks position order + 1.
 */
public class LiteratureRankingPopupWindow extends ChoicePopupWindow {
    private onListener mListener;

    public LiteratureRankingPopupWindow(Context context, int order) {
        // Order 0 marks position 0 (默认排序); any other order marks order + 1, e.g. order 2 marks
        // position 3, 被引次数.
        super(context, Arrays.asList("默认排序", "相关度", "最新发表", "被引次数", "影响因子"), order == 0 ? 0 : order + 1);
    }

    @Override
    protected void onChoose(int position) {
        if (mListener != null) {
            mListener.OnListener(position);
        }
    }

    public interface onListener {
        void OnListener(int position);
    }

    public void setListener(onListener listener) {
        mListener = listener;
    }
}

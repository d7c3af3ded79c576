/*
 * Passes its two constructors straight to FlowLayout and adds no behaviour, so placing and
 * wrapping the tags is all FlowLayout's work.
 */
package com.example.infoxmed_android.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.example.infoxmed_android.weight.searchhistory.flowlayout.FlowLayout;

/**
 * Wrapping row of category tags; the tags are its direct children, in data order.
 */
public class TikuFlowLayout extends FlowLayout {

    public TikuFlowLayout(Context context) {
        super(context);
    }

    public TikuFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

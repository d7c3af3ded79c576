/*
 * A LinearLayout with only the code and XML-inflation constructors; it arranges its children
 * exactly as LinearLayout does.
 */
package com.example.infoxmed_android.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A card of the funding type layout (FundingTypeLayoutBinding).
 */
public class SharpView extends LinearLayout {

    public SharpView(Context context) {
        super(context);
    }

    public SharpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.example.infoxmed_android.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout drawn as a rounded white card with a light border.
 */
public class SharpView extends LinearLayout {

    public SharpView(Context context) {
        super(context);
        init();
    }

    public SharpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.WHITE);
        shape.setCornerRadius(8 * density);
        shape.setStroke((int) density, Color.parseColor("#E5E5E5"));
        setBackground(shape);
    }
}

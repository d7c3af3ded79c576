package com.example.infoxmed_android.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.example.infoxmed_android.R;

/**
 * Rounded grey search field: a search icon and a one-line input.
 */
public class CustomSearchBox extends LinearLayout {

    public CustomSearchBox(Context context) {
        super(context);
        init();
    }

    public CustomSearchBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.custom_search_box, this, true);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.parseColor("#F5F7FB"));
        shape.setCornerRadius(18 * density);
        setBackground(shape);
        setPadding((int) (12 * density), (int) (6 * density), (int) (12 * density), (int) (6 * density));
    }
}

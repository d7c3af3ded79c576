/*
 * Fills one activity's shared title bar through chained setters. The views are looked up once in
 * the constructor, so the activity's layout must already be set.
 */
package com.example.infoxmed_android.util;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.infoxmed_android.R;

/**
 * Fills the shared title bar (include_title_bar) of an activity.
 */
public class TitleBuilder {

    private final TextView mTitleText;
    private final ImageView mLeftIco;

    public TitleBuilder(Activity activity) {
        mTitleText = activity.findViewById(R.id.title_text);
        mLeftIco = activity.findViewById(R.id.title_leftIco);
    }

    public TitleBuilder setTitleText(String text) {
        mTitleText.setText(text);
        return this;
    }

    public TitleBuilder setLeftIco(int resId) {
        mLeftIco.setImageResource(resId);
        // The icon is made visible only here, so a bar without setLeftIco keeps its layout
        // visibility.
        mLeftIco.setVisibility(View.VISIBLE);
        return this;
    }

    public TitleBuilder setLeftIcoListening(View.OnClickListener listener) {
        mLeftIco.setOnClickListener(listener);
        return this;
    }
}

/*
 * Adds nothing to LinearLayout but the code and XML-inflation constructors, so its look and
 * children come entirely from its layout.
 */
package com.example.infoxmed_android.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The search field of the college page (FragmentCollegeBinding).
 */
public class CustomSearchBox extends LinearLayout {

    public CustomSearchBox(Context context) {
        super(context);
    }

    public CustomSearchBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

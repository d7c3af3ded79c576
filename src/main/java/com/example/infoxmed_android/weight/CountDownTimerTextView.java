/*
 * Adds nothing to TextView but the code and XML-inflation constructors, so the text it shows is
 * whatever its users set.
 */
package com.example.infoxmed_android.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The "send code" text of the register form (RegisterLayoutBinding).
 */
public class CountDownTimerTextView extends TextView {

    public CountDownTimerTextView(Context context) {
        super(context);
    }

    public CountDownTimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Adds nothing to EditText but the code and XML-inflation constructors, so it behaves as a plain
 * EditText wherever it is used.
 */
package com.example.infoxmed_android.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The input of the register forms (RegisterLayoutBinding, RegisterSetPasswordLayoutBinding).
 */
public class ClearableEditText extends EditText {

    public ClearableEditText(Context context) {
        super(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Shows the point cost notice for full-text translation and only closes itself; it reports no
 * choice back to the caller.
 */
package com.example.infoxmed_android.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.example.infoxmed_android.R;

/**
 * Tells the user that a full-text translation costs points; both buttons close it.
 */
public class IntegralTranslationDialog extends Dialog {

    public IntegralTranslationDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.integral_translation_dialog);
        // A transparent window background lets the layout's rounded shape show instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> dismiss());
    }
}

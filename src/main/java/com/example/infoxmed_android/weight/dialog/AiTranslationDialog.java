/*
 * Asks whether to translate one document. Cancel just closes the dialog, and confirm closes it and
 * opens the translation web page with the document id appended. Nothing is shown until the caller
 * calls show.
 */
package com.example.infoxmed_android.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.util.JumpUtil;

/**
 * Offers the AI full-text translation of one document; confirming opens the translation page for
 * it.
 */
public class AiTranslationDialog extends Dialog {

    public AiTranslationDialog(Context context, int documentId) {
        super(context);
        // The no-title feature must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ai_translation_dialog);
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
            // The dialog is dismissed first so it is not left over the page that opens.
            dismiss();
            JumpUtil.mH5Jump(getContext(), "https://h5.medapp.example/translatePdf/index.html?token=&id=" + documentId);
        });
    }
}

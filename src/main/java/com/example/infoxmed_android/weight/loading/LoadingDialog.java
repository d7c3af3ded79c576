/*
 * The message is fixed at construction. Callers show() it and later call close(), which does
 * nothing when the dialog is not showing, so it may be called more than once.
 */
package com.example.infoxmed_android.weight.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.example.infoxmed_android.R;

/**
 * Modal spinner with a message, shown while a page loads.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.loading_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) findViewById(R.id.tv_loading_message)).setText(message);
        // Neither back nor an outside tap closes it, so close() or dismiss() is the only way out;
        // every path that shows it must reach one of them.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void close() {
        if (isShowing()) {
            dismiss();
        }
    }
}

/*
 * Wraps a plain Dialog instead of extending it, so callers must chain builder() before show(). The
 * constructor only strips the title bar. builder() sets the layout and the transparent window
 * background, and gives both buttons a handler that only dismisses.
 */
package com.example.infoxmed_android.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.example.infoxmed_android.R;

/**
 * "Members only" prompt shown when a non-member taps a member feature. It only informs: both
 * buttons close it, and it changes no membership state.
 */
public class MmemberDialog {
    /**
     * Owned and never exposed, so only show() and the two button handlers act on it.
     */
    private final Dialog mDialog;

    public MmemberDialog(Context context) {
        mDialog = new Dialog(context);
        // Android requires window features before any content view is set, which is why this runs
        // in the constructor and not in builder().
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public MmemberDialog builder() {
        mDialog.setContentView(R.layout.mmember_dialog);
        // The transparent background lets the layout's own shape show instead of the default
        // dialog frame.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> mDialog.dismiss());
        mDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> mDialog.dismiss());
        return this;
    }

    public void show() {
        mDialog.show();
    }
}

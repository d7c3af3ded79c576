/*
 * Everything is built once in the constructor: the binding is inflated, the window is pinned full
 * width at the bottom, and the year list is filled and handed to the wheel. show(year) only moves
 * the wheel before showing. The confirm handler reads the wheel position back as an index into the
 * same list, so the list and the wheel must keep the same length and order.
 */
package com.example.infoxmed_android.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import com.example.infoxmed_android.databinding.WheeiviewDialogLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with a year wheel. show(year) opens it on that year; 确定 hands the chosen year to
 * the listener, 取消 just closes it.
 */
public class WheeiViewDialog extends Dialog {
    /** Years the NSFC search covers; the last is the newest data year the search screen names. */
    private static final int FIRST_YEAR = 1986;
    /**
     * The bound is inclusive, so the loop below yields 2023 - 1986 + 1 = 38 entries, at indexes 0
     * to 37.
     */
    private static final int LAST_YEAR = 2023;

    private final WheeiviewDialogLayoutBinding mBinding;
    private final List<String> mYears = new ArrayList<>();
    private onListener mListener;

    public interface onListener {
        void OnListener(String year);
    }

    public WheeiViewDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = WheeiviewDialogLayoutBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int year = FIRST_YEAR; year <= LAST_YEAR; year++) {
            mYears.add(String.valueOf(year));
        }
        mBinding.wheelview.setWheelData(mYears);
        mBinding.tvCancel.setOnClickListener(v -> dismiss());
        mBinding.tvConfirm.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                // The wheel position indexes mYears directly, e.g. position 0 gives "1986".
                // dismiss() runs first, so the listener is called after the dialog starts closing.
                mListener.OnListener(mYears.get(mBinding.wheelview.getCurrentPosition()));
            }
        });
    }

    public void setListener(onListener listener) {
        mListener = listener;
    }

    public void show(String year) {
        int position = mYears.indexOf(year);
        // A year not in the list (indexOf gives -1, e.g. "1980" or null) falls back to the last
        // entry, the newest year. "2000" selects position 14.
        mBinding.wheelview.setSelection(position < 0 ? mYears.size() - 1 : position);
        show();
    }
}

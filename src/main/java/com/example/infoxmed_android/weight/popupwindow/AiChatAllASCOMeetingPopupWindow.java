/*
 * Reuses ChoicePopupWindow's list for the category labels and forwards the tapped index unchanged
 * to a SurgicalClassificationPopupWindow.onListener.
 */
package com.example.infoxmed_android.weight.popupwindow;

import android.content.Context;

import java.util.List;

/**
 * The ASCO meeting categories; the chosen one's position goes to the listener.
 */
public class AiChatAllASCOMeetingPopupWindow extends ChoicePopupWindow {
    private SurgicalClassificationPopupWindow.onListener mListener;

    /**
     * selected is the index of the row to mark at first; an index outside the list marks none.
     */
    public AiChatAllASCOMeetingPopupWindow(Context context, List<String> categories, int selected) {
        super(context, categories, selected);
    }

    @Override
    protected void onChoose(int position) {
        if (mListener != null) {
            mListener.OnListener(position);
        }
    }

    public void setListener(SurgicalClassificationPopupWindow.onListener listener) {
        mListener = listener;
    }
}

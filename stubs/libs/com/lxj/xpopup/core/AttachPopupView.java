// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: a popup attached to the Builder's atView,
// below it (or above it with PopupPosition.Top), lined up with its left edge.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    void place(FrameLayout.LayoutParams lp, ViewGroup root) {
        if (popupInfo.atView == null) {
            lp.gravity = Gravity.TOP;
            return;
        }
        int[] rootAt = new int[2];
        int[] viewAt = new int[2];
        root.getLocationInWindow(rootAt);
        popupInfo.atView.getLocationInWindow(viewAt);
        if (lp.width != LayoutParams.MATCH_PARENT) {
            lp.leftMargin = viewAt[0] - rootAt[0];
        }
        if (popupInfo.popupPosition == PopupPosition.Top) {
            lp.gravity = Gravity.BOTTOM | Gravity.START;
            lp.bottomMargin = rootAt[1] + root.getHeight() - viewAt[1];
        } else {
            lp.gravity = Gravity.TOP | Gravity.START;
            lp.topMargin = viewAt[1] + popupInfo.atView.getHeight() - rootAt[1];
        }
    }
}

// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: a popup in the centre of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    void place(FrameLayout.LayoutParams lp, ViewGroup root) {
        lp.gravity = Gravity.CENTER;
    }
}

// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: the options a Builder hands to a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public View atView;
    public PopupPosition popupPosition;
    public boolean enableDrag = true;
    public boolean isViewMode;
    public boolean isLightStatusBar;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean moveUpToKeyboard = true;
    public boolean isDestroyOnDismiss;
}

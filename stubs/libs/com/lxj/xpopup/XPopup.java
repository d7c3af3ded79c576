// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: the Builder that sets a popup's options.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;

public class XPopup {

    public static class Builder {
        private final PopupInfo mInfo = new PopupInfo();

        /**
         * The context is dropped here, whereas the library's Builder keeps it.
         */
        public Builder(Context context) {
        }

        public Builder atView(View v) {
            mInfo.atView = v;
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            mInfo.popupPosition = position;
            return this;
        }

        public Builder enableDrag(boolean enable) {
            mInfo.enableDrag = enable;
            return this;
        }

        public Builder isViewMode(boolean viewMode) {
            mInfo.isViewMode = viewMode;
            return this;
        }

        public Builder isLightStatusBar(boolean light) {
            mInfo.isLightStatusBar = light;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            mInfo.dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            mInfo.dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder moveUpToKeyboard(boolean move) {
            mInfo.moveUpToKeyboard = move;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            mInfo.isDestroyOnDismiss = destroy;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo = mInfo;
            return popup;
        }
    }
}

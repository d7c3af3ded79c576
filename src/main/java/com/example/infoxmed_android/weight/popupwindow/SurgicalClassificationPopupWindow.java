/*
 * Holds no state or view code; it serves only as the outer type of onListener.
 */
package com.example.infoxmed_android.weight.popupwindow;

/**
 * Only its listener type is used: AiChatAllASCOMeetingPopupWindow reports the chosen category
 * through it.
 */
public class SurgicalClassificationPopupWindow {

    public interface onListener {
        void OnListener(int potion);
    }
}

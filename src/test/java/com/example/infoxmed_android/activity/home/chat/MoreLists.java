/*
 * Flattens a view tree into text: a visible TextView yields its text, a visible ViewGroup yields
 * its children's texts in child order, and a null or non-visible view yields nothing.
 */
package com.example.infoxmed_android.activity.home.chat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** The texts a view shows. */
final class MoreLists {

    /** The texts of the visible TextViews under view, in order, each followed by a newline. */
    static String text(View view) {
        // Returning here also skips every child of a hidden group, whatever each child's own
        // visibility.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}

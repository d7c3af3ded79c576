/*
 * Used in place of a plain LinearLayoutManager. Every layout pass goes through the overridden
 * onLayoutChildren, which delegates to the superclass and only logs an IndexOutOfBoundsException.
 */
package com.example.infoxmed_android.weight.home;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that swallows the inconsistency error RecyclerView throws when the list
 * changes under it while it lays out (the chat list is changed from socket callbacks).
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // If the pass throws this exception, that layout pass is abandoned and the stack trace
            // is printed. Other exception types still propagate.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}

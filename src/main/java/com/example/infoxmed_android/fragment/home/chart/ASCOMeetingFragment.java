/*
 * Fragment that only hosts an AiChatASCOMeetingMoreView built for the category passed to
 * newInstance; the view goes into frameLayout when the fragment's view is created.
 */
package com.example.infoxmed_android.fragment.home.chart;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.base.BasesFragment;
import com.example.infoxmed_android.weight.chat.more.AiChatASCOMeetingMoreView;

/**
 * One tab of AiChatAllASCOMeetingActivity: the paged meeting abstracts of its category.
 */
public class ASCOMeetingFragment extends BasesFragment {
    /**
     * Argument key shared by newInstance and initViews.
     */
    private static final String CATEGORY = "category";

    public static ASCOMeetingFragment newInstance(String category) {
        ASCOMeetingFragment fragment = new ASCOMeetingFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CATEGORY, category);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_asco_meeting;
    }

    @Override
    public void initViews(View view) {
        FrameLayout frameLayout = view.findViewById(R.id.frameLayout);
        // requireArguments throws when the fragment has no arguments, so a fragment created
        // without newInstance fails here.
        frameLayout.addView(new AiChatASCOMeetingMoreView(getContext(), null, requireArguments().getString(CATEGORY)));
    }

    @Override
    public void loadData() {
    }
}

/*
 * Base for fragments that inflate the layout from getLayout and then, once the view exists, call
 * initViews on it and then loadData. Because of this fixed order, loadData can use the views that
 * initViews found. Both calls run again each time the fragment's view is recreated.
 */
package com.example.infoxmed_android.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BasesFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayout(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        loadData();
    }

    public abstract int getLayout();

    public abstract void initViews(View view);

    public abstract void loadData();
}

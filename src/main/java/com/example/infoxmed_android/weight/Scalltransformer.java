/*
 * Scales each page by its distance from the centre, from full size at position 0 down to
 * MIN_SCALE.
 */
package com.example.infoxmed_android.weight;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Shrinks the pages beside the current one, so the centred page stands out.
 */
public class Scalltransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Position 0.5 gives 1 - 0.5 * 0.15 = 0.925; at 1 or beyond, the max holds the scale at
        // 0.85.
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}

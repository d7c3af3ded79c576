/*
 * Converts dp to pixels with the screen density, adding 0.5 to round; e.g. 10 dp at density 2.75
 * gives 28.
 */
package com.example.infoxmed_android.util;

import android.content.Context;

public class PixelUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}

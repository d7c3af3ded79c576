/*
 * Builds GradientDrawable backgrounds in code. Every overload creates a new drawable and sets its
 * corner rounding, then either a solid fill with an optional stroke or a two-colour gradient. The
 * shorter overloads pass defaults down to the four-argument solid one, so every plain solid shape
 * comes from that method.
 */
package com.example.infoxmed_android.util.shape;

import android.graphics.drawable.GradientDrawable;

/**
 * Rounded-rectangle backgrounds; every size is in px.
 */
public class ShapeUtils {

    public static GradientDrawable createRoundRect(int solidColor) {
        return createRoundRect(0, solidColor);
    }

    public static GradientDrawable createRoundRect(int radius, int solidColor) {
        // The stroke gets the fill colour and width 0, so no border shows.
        return createRoundRect(radius, solidColor, solidColor, 0);
    }

    public static GradientDrawable createRoundRect(int radius, int solidColor, int strokeColor, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(solidColor);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    /**
     * This differs from the stroked overload only in its last parameter type: an Orientation picks
     * this gradient version, an int picks the stroked one.
     */
    public static GradientDrawable createRoundRect(int radius, int startColor, int endColor, GradientDrawable.Orientation orientation) {
        GradientDrawable drawable = new GradientDrawable(orientation, new int[]{startColor, endColor});
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * Corners in the order top-left, top-right, bottom-right, bottom-left.
     */
    public static GradientDrawable createRoundRect(int topLeft, int topRight, int bottomRight, int bottomLeft,
                                                   int solidColor, int strokeColor, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        // Each corner takes two floats, its x and y radius; repeating one value per pair keeps
        // every corner circular.
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft});
        drawable.setColor(solidColor);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }
}

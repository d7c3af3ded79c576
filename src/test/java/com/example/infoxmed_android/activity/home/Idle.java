/*
 * Lets tests drive screens whose network answers come from other threads: waits idle the paused
 * main looper in short rounds until a condition holds, requests can be made to fail by changing
 * the shared base address for a while, and view trees are searched depth first.
 */
package com.example.infoxmed_android.activity.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.example.infoxmed_android.net.Urls;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Test support: runs the paused main looper until a condition holds (network answers arrive on
 * other threads), and finds views by class.
 */
public final class Idle {

    private Idle() {
    }

    public static void until(String what, BooleanSupplier condition) {
        // At most 800 rounds of 25 ms, about 20 seconds; the condition is checked before each
        // round, so one that already holds skips the loop.
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // Wraps the interrupt so that until needs no throws clause.
                throw new AssertionError(e);
            }
        }
        // One last idle before the check, so a result posted during the final sleep still counts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** Runs steps with the app's base address on a path the stand-in answers with 404 (a failed request), then points it back. */
    public static void withServerGone(Runnable steps) {
        String base = Urls.BASEURL;
        // Only requests built while steps run use the changed base; the finally restores it even
        // when an assertion inside fails.
        Urls.BASEURL = base + "gone/";
        try {
            steps.run();
        } finally {
            Urls.BASEURL = base;
        }
    }

    /**
     * FileProvider keeps the roots it first read in a static cache, but each Robolectric test has
     * its own files directory: forget them so a test's downloads resolve. An earlier test's download
     * may still land on the main looper and fill the cache: let it land first.
     */
    public static void freshFileProvider() {
        try {
            // The sleep comes before the idle, so a download still running on another thread can
            // post its result before the cache is cleared.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            // sCache is a private static map, so reflection reads it with a null target.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the TextViews under root, one per line. */
    public static String text(View root) {
        // A TextView gives its own text and ends the walk there; invisible and empty views are
        // included, unlike in StartScreen's walk.
        if (root instanceof TextView) {
            return ((TextView) root).getText() + "\n";
        }
        StringBuilder sb = new StringBuilder();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                sb.append(text(((ViewGroup) root).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** The first view of the given class under root, depth first, or null. */
    public static <T extends View> T find(View root, Class<T> cls) {
        // Checks root before its children, so an outer match wins over any nested inside it.
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

/*
 * Builds one activity under Robolectric from system properties, idles its looper, then saves its
 * window as a PNG and prints every visible non-empty text.
 */
package com.example.infoxmed_android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as the host would: App, then the launcher (or the activity named by -Dstart.activity,
 * with extras from -Dstart.extras=key=value,key=value; whole numbers go in as int, s:value as a String), runs the main looper, writes the window to
 * -Dstart.screenshot (default target/screenshot.png) and prints the visible texts. Run through {@link Start}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = App.class)
public class StartScreen {

    @Test
    public void start() throws Exception {
        // Falls back to the chat home screen when start.activity is unset; an unknown name fails
        // with ClassNotFoundException.
        String name = System.getProperty("start.activity", "com.example.infoxmed_android.activity.home.chat.AiChatHomeActivity");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
        // An unset property yields an empty string, which splits into one empty pair and adds no
        // extras.
        String extras = System.getProperty("start.extras", "");
        // Values cannot contain commas, since the split runs on every comma.
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            // eq > 0 skips pairs with no '=' and pairs with an empty key, such as =5.
            if (eq > 0) {
                String value = pair.substring(eq + 1);
                // The s: prefix forces a String, e.g. id=s:10001 puts the String 10001.
                if (value.startsWith("s:")) {
                    intent.putExtra(pair.substring(0, eq), value.substring(2));
                } else if (value.matches("-?\\d{1,9}")) {
                    intent.putExtra(pair.substring(0, eq), Integer.parseInt(value));
                } else {
                    intent.putExtra(pair.substring(0, eq), value);
                }
            }
        }
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(name), intent).setup().get();
        // Twenty rounds of idling with 100 ms sleeps give other threads about two seconds to post
        // their results to the main looper.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        View root = activity.getWindow().getDecorView();
        // Relies on the decor view having a size after setup, 720 by 1280 pixels for 360x640 dp at
        // xhdpi; a zero size would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("start.screenshot", "target/screenshot.png"));
        // getAbsoluteFile gives a bare file name a parent directory, so getParentFile is never
        // null here.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("started: " + name + " (application " + activity.getApplication().getClass().getSimpleName() + ")");
        System.out.println("screenshot: " + out.getAbsolutePath());
        printTexts(root);
    }

    /**
     * Walks the tree depth first, printing texts in child order.
     */
    private static void printTexts(View view) {
        // Returning before the children also skips everything under an invisible or gone view.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}

/*
 * Finds every generated view-binding class through its source file under the app's databinding
 * directory and calls its static inflate by reflection. It then checks that the root and each
 * public View field are non-null, and that the number of files checked matches a fixed total.
 */
package com.example.infoxmed_android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.example.infoxmed_android.base.BaseWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Every view-binding class of the app inflates its layout and binds each of its views.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void eachBindingInflatesAndBindsItsLayout() throws Exception {
        Activity activity = Robolectric.buildActivity(BaseWebViewActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The path is relative to the working directory, so the test must run from the module
        // directory; if the directory is absent, list() returns null and the loop throws.
        String[] sources = new File("src/main/java/com/example/infoxmed_android/databinding").list();
        int count = 0;
        for (String source : sources) {
            // Each file name minus its .java suffix must name a loadable class, so any other kind
            // of file in the directory fails here.
            Class<?> cls = Class.forName("com.example.infoxmed_android.databinding." + source.replace(".java", ""));
            Method inflate = cls.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class);
            // inflate is static, hence the null receiver.
            ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(activity), false);
            assertNotNull(cls.getSimpleName(), binding.getRoot());
            for (Field field : cls.getFields()) {
                if (View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(cls.getSimpleName() + "." + field.getName(), field.get(binding));
                }
            }
            count++;
        }
        // Adding or removing a binding source file changes count, so this total has to follow it.
        assertEquals(38, count);
    }
}

/*
 * Starts the application and the base web view screen under Robolectric, then checks that the
 * screen loads the address passed in its url extra and adds no script interface.
 */
package com.example.infoxmed_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;

import com.example.infoxmed_android.base.BaseWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsAndBaseActivityShowsItsLayout() {
        // Holds for the test application too, since TestApp extends App.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseWebViewActivity.class)
                .putExtra("url", "http://127.0.0.1/page");
        // setup() drives the activity through create, start and resume before get() returns it.
        BaseWebViewActivity activity = Robolectric.buildActivity(BaseWebViewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        // The shadow records the last address handed to loadUrl, so nothing is fetched.
        assertEquals("http://127.0.0.1/page", Shadows.shadowOf(webView).getLastLoadedUrl());
        assertNull(Shadows.shadowOf(webView).getJavascriptInterface("info")); // no analysis handed: no interface
    }
}

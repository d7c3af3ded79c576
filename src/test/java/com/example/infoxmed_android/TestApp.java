/*
 * Gives every test a fresh EventBus by clearing the static default instance before it runs; the
 * other lifecycle hooks do nothing.
 */
package com.example.infoxmed_android;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.TestLifecycleApplication;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;

/**
 * App as the tests start it (robolectric.properties): each test gets a new EventBus, as a new process would. The
 * shared one never again hands a background post to the main thread once Robolectric has cleared, between two tests,
 * the main-looper message of a post that arrived too late (a socket answer after the test's last idle).
 */
public class TestApp extends App implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
        // The next EventBus.getDefault() call builds a new bus, so no registration from an earlier
        // test carries over into this one.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
    }
}

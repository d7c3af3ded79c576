/*
 * Static list of live activities that callers register and unregister, queried by exact class.
 */
package com.example.infoxmed_android.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that are alive now; BaseActivity adds and removes itself.
 */
public class ActivityCollectorUtil {

    /**
     * Holds strong references until removeActivity. An activity added twice is listed twice and
     * needs two removes.
     */
    private static final List<Activity> mActivityList = new ArrayList<>();

    public static void addActivity(Activity activity) {
        mActivityList.add(activity);
    }

    public static void removeActivity(Activity activity) {
        mActivityList.remove(activity);
    }

    public static boolean isActivityExists(Class<?> cls) {
        for (Activity activity : mActivityList) {
            // The class must match exactly, so a subclass of cls does not count; a finishing
            // activity counts as gone.
            if (activity.getClass() == cls && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }
}

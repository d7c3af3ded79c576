/*
 * Behaviour-report entry points that only write the event, its parameter or a viewed item to the
 * info log under one tag; the Context arguments are unused.
 */
package com.example.infoxmed_android.util;

import android.content.Context;
import android.util.Log;

/**
 * User-behaviour reports. The analytics service is not rebuilt: every report goes to the log.
 */
public class DotUtile {

    private static final String TAG = "DotUtile";

    public static void addUserUA(Context context, String eventName) {
        Log.i(TAG, "event: " + eventName);
    }

    public static void addUserUA(Context context, String eventName, String param) {
        Log.i(TAG, "event: " + eventName + " param: " + param);
    }

    public static void requestRetrofit(String type, Object id, String userId) {
        Log.i(TAG, "view: type " + type + " id " + id + " userId " + userId);
    }
}

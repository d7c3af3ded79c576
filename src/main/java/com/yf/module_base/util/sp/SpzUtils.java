/*
 * Static accessors over one SPUtils store named "spz". Every call fetches that store by name, so
 * all methods read and write the same data. getUserID turns a missing id into "0".
 */
package com.yf.module_base.util.sp;

import com.blankj.utilcode.util.SPUtils;

/**
 * The user's key-value store (token, userId, membership flag "ishy" ...). A missing String reads "".
 */
public class SpzUtils {

    private static SPUtils sp() {
        return SPUtils.getInstance("spz");
    }

    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static void putString(String key, String value) {
        sp().put(key, value);
    }

    public static int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public static void putInt(String key, int value) {
        sp().put(key, value);
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static String getUserID() {
        String userId = getString("userId");
        return userId.isEmpty() ? "0" : userId;
    }

    public static String getStringsUserId() {
        // Returns exactly what getUserID returns.
        return getUserID();
    }
}

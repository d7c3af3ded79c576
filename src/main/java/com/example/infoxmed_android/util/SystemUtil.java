/*
 * Device, app version and install identity values, plus a login check based on the stored token.
 */
package com.example.infoxmed_android.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.yf.module_base.util.sp.SpzUtils;

import java.util.UUID;

public class SystemUtil {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty name when the package lookup fails.
            return "";
        }
    }

    /**
     * Stable for an install: made once and kept in the store.
     */
    public static String getUUID(Context context) {
        String uuid = SpzUtils.getString("uuid");
        // An empty stored value means none exists yet. The first call makes and stores a random
        // UUID, and later calls return it.
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            SpzUtils.putString("uuid", uuid);
        }
        return uuid;
    }

    /**
     * Logged in while a token is stored.
     */
    public static boolean isLogin() {
        // Any non-empty token counts; its validity is not checked.
        return !SpzUtils.getString("token").isEmpty();
    }
}

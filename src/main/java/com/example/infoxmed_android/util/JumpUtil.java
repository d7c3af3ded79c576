/*
 * Routes a jump target either to the app's web view with the login token filled in, or to one of
 * the app's declared activities. mNewJump checks the scheme first. It then searches the manifest's
 * activities and starts the first whose name matches, through IntentUtils. Anything unmatched ends
 * in a toast.
 */
package com.example.infoxmed_android.util;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import com.example.infoxmed_android.base.BaseWebViewActivity;
import com.yf.module_base.util.sp.SpzUtils;

import java.net.URLEncoder;
import java.util.regex.Matcher;

public class JumpUtil {

    /**
     * Opens what target names: an H5 address (http/https) in the app's web view, with the stored
     * token put after an empty "token="; or an activity of the app by its full or simple class name.
     */
    public static void mNewJump(Context context, String target) {
        if (target.startsWith("http://") || target.startsWith("https://")) {
            mH5Jump(context, target);
            return;
        }
        try {
            ActivityInfo[] activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            for (ActivityInfo info : activities) {
                // The "." prefix makes a simple name match only a whole class name; e.g.
                // "MainActivity" matches "x.ui.MainActivity" but not "x.HomeMainActivity". The
                // first declared match wins.
                if (!target.isEmpty() && (info.name.equals(target) || info.name.endsWith("." + target))) {
                    IntentUtils.getIntents().Intent(context, Class.forName(info.name), null);
                    return;
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            LogUtil.d("JumpUtil", e.toString());
        }
        Toast.makeText(context, "无法跳转：" + target, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the H5 page url in the app's web view, with the stored token put after an empty "token=".
     */
    public static void mH5Jump(Context context, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", withToken(url));
        IntentUtils.getIntents().Intent(context, BaseWebViewActivity.class, bundle);
    }

    private static String withToken(String url) {
        String token = URLEncoder.encode(SpzUtils.getString("token"));
        // Fills only an empty token value that ends at "&", "#" or the end; e.g. "p?token=&id=3"
        // becomes "p?token=abc&id=3", while an existing value is left alone. quoteReplacement
        // keeps any "$" or "\" in the token literal.
        return url.replaceAll("(?<=[?&]token=)(?=&|#|$)", Matcher.quoteReplacement(token));
    }
}

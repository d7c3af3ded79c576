// Stand-in for DevUtils (dev.utils.app), which no registry here serves: system services of the running app.
package dev.utils.app;

import com.blankj.utilcode.util.Utils;

public final class AppUtils {

    private AppUtils() {
    }

    /** The system service of that name (a Context.*_SERVICE constant), or null when there is none. */
    @SuppressWarnings("unchecked")
    public static <T> T getSystemService(String name) {
        return (T) Utils.getApp().getSystemService(name);
    }
}

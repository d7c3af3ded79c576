/*
 * One shared helper that builds and starts an explicit activity intent.
 */
package com.example.infoxmed_android.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class IntentUtils {

    private static final IntentUtils mInstance = new IntentUtils();

    public static IntentUtils getIntents() {
        return mInstance;
    }

    /**
     * Starts the activity cls with the extras of bundle (may be null).
     */
    public void Intent(Context context, Class<?> cls, Bundle bundle) {
        android.content.Intent intent = new android.content.Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a non-activity context, such as the application, needs a new
        // task, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

/*
 * Formats epoch-millisecond timestamps with a caller's pattern, such as format_day, in the default
 * locale and time zone; each call builds its own formatter.
 */
package com.example.infoxmed_android.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static final String format_day = "yyyy-MM-dd";

    /**
     * Formats a timestamp in milliseconds with the given pattern.
     */
    public static String getDateToMinuteString(String pattern, long timestamp) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timestamp));
    }
}

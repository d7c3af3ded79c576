/*
 * Turns search hits marked with em tags into highlighted text, either as colour spans for a
 * TextView or as HTML font tags.
 */
package com.example.infoxmed_android.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Search results mark each hit as &lt;em&gt;hit&lt;/em&gt;; these helpers turn the marks into coloured text.
 */
public class SearchHighlightUtile {

    private static final String START = "<em>";
    private static final String END = "</em>";
    private static final String COLOR = "#2E6BE6";

    /**
     * A new mutable text without the marks, each hit coloured by a span.
     */
    public static SpannableStringBuilder parseHtml(String html) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String rest = html == null ? "" : html;
        int start;
        // Scans left to right; rest always holds the text after the last closed mark.
        while ((start = rest.indexOf(START)) >= 0) {
            int end = rest.indexOf(END, start + START.length());
            if (end < 0) {
                // An unclosed <em> stops the scan, and the rest, tag included, is appended as
                // plain text.
                break;
            }
            builder.append(rest, 0, start);
            // The span covers only the hit's text, not its tags; e.g. "a<em>b</em>c" gives "abc"
            // with "b" coloured.
            int spanStart = builder.length();
            builder.append(rest, start + START.length(), end);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(COLOR)), spanStart, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            rest = rest.substring(end + END.length());
        }
        builder.append(rest);
        return builder;
    }

    /**
     * The same text as HTML with each hit in a coloured font tag.
     */
    public static String modifyTextWithColor(String text) {
        // A plain replacement, so unpaired tags are converted too; text must not be null.
        return text.replace(START, "<font color=\"" + COLOR + "\">").replace(END, "</font>");
    }
}

/*
 * Derives a local file name from a download URL.
 */
package com.example.infoxmed_android.util;

public class FileUtils {

    /**
     * The last path segment of a URL, without its query or fragment.
     */
    public static String getNameFromUrl(String url) {
        // The query is cut before the fragment; e.g. "/a/b.pptx?x=1#y" gives "b.pptx". A URL
        // ending in "/" gives an empty name.
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }
}

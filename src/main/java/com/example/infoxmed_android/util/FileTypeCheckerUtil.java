/*
 * Maps a file path to a display kind by its extension only, never by the file's content.
 */
package com.example.infoxmed_android.util;

import java.util.Locale;

public class FileTypeCheckerUtil {

    /**
     * The kind of a local file by its extension: "Word", "PowerPoint", "PDF", "png", "jpg", "jpeg",
     * else the extension itself, or "unknown" when there is none. Never null.
     */
    public static String getFileType(String path) {
        // Only "/" separates segments, so a dot in a directory name is ignored; e.g. "a.b/notes"
        // gives "unknown".
        String name = path == null ? "" : path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        // A name ending in a dot, e.g. "report.", also gives "unknown".
        if (dot < 0 || dot == name.length() - 1) {
            return "unknown";
        }
        // Lowercased first, so "X.PNG" gives "png".
        String ext = name.substring(dot + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "doc":
            case "docx":
                return "Word";
            case "ppt":
            case "pptx":
                return "PowerPoint";
            case "pdf":
                return "PDF";
            default:
                return ext;
        }
    }
}

/*
 * Picks the server base once at class load. Callers append relative paths, so a property value
 * must end in "/".
 */
package com.example.infoxmed_android.net;

/**
 * The server's base address, ending in "/": System property "app.baseurl" when set, else the
 * production address.
 */
public class Urls {

    public static String BASEURL = baseUrl();

    private static String baseUrl() {
        String url = System.getProperty("app.baseurl");
        return url == null || url.isEmpty() ? "https://api.medapp.example/" : url;
    }
}

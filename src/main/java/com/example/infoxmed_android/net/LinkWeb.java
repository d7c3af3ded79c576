package com.example.infoxmed_android.net;

/**
 * H5 pages; callers append the token and the page's own parameters.
 */
public class LinkWeb {

    /**
     * AI literature interpretation.
     */
    public static String aiReply = "https://h5.medapp.example/newH5pages/#/aiReply?token=";
}

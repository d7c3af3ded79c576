/*
 * Lombok data holder. The no-argument constructor exists because the full constructor removes the
 * implicit one.
 */
package com.yf.module_data.home.ai;

import java.io.Serializable;

import lombok.Data;

/**
 * A news card item (socket message type 16, the latest news by category, or a news search).
 * publishDate is in milliseconds.
 */
@Data
public class WSResponseInformationBean implements Serializable {

    private int id;
    private String title;
    private String cover;
    private String subtitle;
    private long publishDate;
    private int viewcount;

    public WSResponseInformationBean() {
    }

    /**
     * Builds an item from values the caller has already parsed. publishDate must be given in
     * milliseconds to match how this class stores it.
     */
    public WSResponseInformationBean(int id, String title, String cover, String subtitle, long publishDate, int viewcount) {
        this.id = id;
        this.title = title;
        this.cover = cover;
        this.subtitle = subtitle;
        this.publishDate = publishDate;
        this.viewcount = viewcount;
    }
}

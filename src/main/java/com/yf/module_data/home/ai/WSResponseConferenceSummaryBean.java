/*
 * Lombok data holder for one abstract. It carries title and titleCn, the meeting's titles in both
 * forms, and three dates kept as text.
 */
package com.yf.module_data.home.ai;

import java.io.Serializable;

import lombok.Data;

/**
 * A conference abstract card item (socket message types 23 and 30, or built from an ASCO list).
 */
@Data
public class WSResponseConferenceSummaryBean implements Serializable {

    private int id;
    private int documentId;
    private int ascoPastMeetingId;
    private String title;
    private String titleCn;
    private String author;
    private String ascoPastMeetingTitle;
    private String ascoPastMeetingTitleCn;
    private String categoryDetailCn;
    private String createdTime;
    private String modifiedTime;
    private String publishDate;

    /**
     * Declared because the full constructor removes the implicit no-argument one.
     */
    public WSResponseConferenceSummaryBean() {
    }

    /**
     * Takes every field in declaration order, matching AscoPostMeetingListByCategoryBean.DataBean
     * field for field, so a list item converts by passing its getters in turn. Nothing is checked
     * or transformed.
     */
    public WSResponseConferenceSummaryBean(int id, int documentId, int ascoPastMeetingId, String title, String titleCn,
                                           String author, String ascoPastMeetingTitle, String ascoPastMeetingTitleCn,
                                           String categoryDetailCn, String createdTime, String modifiedTime, String publishDate) {
        this.id = id;
        this.documentId = documentId;
        this.ascoPastMeetingId = ascoPastMeetingId;
        this.title = title;
        this.titleCn = titleCn;
        this.author = author;
        this.ascoPastMeetingTitle = ascoPastMeetingTitle;
        this.ascoPastMeetingTitleCn = ascoPastMeetingTitleCn;
        this.categoryDetailCn = categoryDetailCn;
        this.createdTime = createdTime;
        this.modifiedTime = modifiedTime;
        this.publishDate = publishDate;
    }
}

/*
 * Lombok data holder for one article. The highLight fields sit beside the plain title, author and
 * keyword fields, and docTitleZh sits beside docTitle.
 */
package com.yf.module_data.home.ai;

import java.io.Serializable;

import lombok.Data;

/**
 * A literature card item (socket message type 2).
 */
@Data
public class WSResponseLiteratureBean implements Serializable {

    private int id;
    private String qiniuUrl;
    private String highLightDocTitle;
    private String highLightDocAuthor;
    private String highLightDocKeywords;
    private String docTitle;
    private String docTitleZh;
    private int citedBy;
    private String zkyArea;
    private String docPublishType;
    private String docKeywords;
    private String docAuthor;
    private String docSourceJournal;
    private String docDoi;
    /**
     * docIf is the only decimal field here; citedBy is a whole count.
     */
    private double docIf;
    private String docPublishTime;
}

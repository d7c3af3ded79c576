/*
 * Response envelope with code and msg around a list of conference abstracts.
 */
package com.yf.module_data.home.ai;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class AscoPostMeetingListByCategoryBean implements Serializable {

    private int code;
    private String msg;
    private List<DataBean> data;

    /**
     * Same fields in the same order as WSResponseConferenceSummaryBean, whose twelve-argument
     * constructor takes them in this order to turn a list item into a card item.
     */
    @Data
    public static class DataBean implements Serializable {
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
    }
}

/*
 * A page of search results, where each item has its id, title both as given and in Chinese, source
 * journal, publish time and qiniuUrl.
 */
package com.example.infoxmed_android.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class LiteratureBean implements Serializable {

    private int code;
    private String msg;
    private List<DataBean> data;

    /**
     * totalHits is a String, the whole search's count, carried on each item.
     */
    @Data
    public static class DataBean implements Serializable {
        private int id;
        private String docTitle;
        private String qiniuUrl;
        /**
         * Because every item repeats it, the first item of a non-empty page is enough to read it.
         */
        private String totalHits;
        private String docTitleZh;
        private String docSourceJournal;
        private String docPublishTime;
    }
}

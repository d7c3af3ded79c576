/*
 * Each page item has a title, author, cover and publish date, which SelectDataFragment shows in
 * its rows exactly as received, without parsing.
 */
package com.example.infoxmed_android.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * One page of a course category's documents (college/document/getDocumentByCategoryId).
 */
@Data
public class SelectDataBean implements Serializable {
    private int code;
    private String msg;
    private List<DataBean> data;

    @Data
    public static class DataBean implements Serializable {
        private String title;
        private String author;
        private String cover;
        private String publishDate;
    }
}

/*
 * Serializable response holder with a status code, a message and a list of research-progress
 * entries; Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.example.infoxmed_android.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ResearchProgressListBean implements Serializable {

    private int code;
    private String msg;
    /**
     * Stays null until set, since nothing initializes it.
     */
    private List<DataBean> data;



    /**
     * Entries must also be Serializable; otherwise serializing the outer bean fails once the list
     * holds any entry.
     */
    @Data
    public static class DataBean implements Serializable{
        private int id;
        private String title;
        private String content;
        private String cover;
        private String publishTime;
        private String researchTitle;
        private int documentId;

    }
}

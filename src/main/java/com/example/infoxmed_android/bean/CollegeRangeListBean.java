/*
 * Response listing items, each with a title, a cover, a duration kept as a String and an int
 * viewcount.
 */
package com.example.infoxmed_android.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CollegeRangeListBean implements Serializable {

    private int code;
    private String msg;
    private List<DataBean> data;

    @Data
    public static class DataBean implements Serializable {
        private String title;
        private String cover;
        private String duration;
        private int viewcount;
    }
}

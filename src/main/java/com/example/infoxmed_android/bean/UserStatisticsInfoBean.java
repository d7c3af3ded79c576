/*
 * Response holding one user statistics record: category, the total, done and correct counts, and
 * accuracy as a String.
 */
package com.example.infoxmed_android.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class UserStatisticsInfoBean implements Serializable {

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean implements Serializable {
        private String category;
        private int total;
        private int done;
        private int correct;
        private String accuracy;
    }
}

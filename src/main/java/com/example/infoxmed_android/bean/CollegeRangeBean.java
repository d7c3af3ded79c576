/*
 * Two-level category tree: each firstCategory names a list of second categories, and each second
 * category carries an int id along with its secondCategory name.
 */
package com.example.infoxmed_android.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CollegeRangeBean implements Serializable {

    private int code;
    private String msg;
    private List<DataBean> data;

    @Data
    public static class DataBean implements Serializable {
        private String firstCategory;
        private List<SubListBean> subList;

        @Data
        public static class SubListBean implements Serializable {
            private int id;
            private String secondCategory;
        }
    }
}

/*
 * Response listing people, each with name, title, hospital, avatar and introduction strings.
 */
package com.example.infoxmed_android.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class MasterListBean implements Serializable {

    private int code;
    private String msg;
    private List<DataBean> data;

    @Data
    public static class DataBean implements Serializable {
        private String name;
        private String title;
        private String hospital;
        private String avatar;
        private String introduction;
    }
}

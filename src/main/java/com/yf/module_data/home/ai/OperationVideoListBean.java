/*
 * Response envelope with code and msg around a list of operation videos. duration is kept as text,
 * and coverSo holds the cover.
 */
package com.yf.module_data.home.ai;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class OperationVideoListBean implements Serializable {

    private int code;
    private String msg;
    private List<DataBean> data;

    @Data
    public static class DataBean implements Serializable {
        private int id;
        private String coverSo;
        private String author;
        private String titleZh;
        private String duration;
    }
}

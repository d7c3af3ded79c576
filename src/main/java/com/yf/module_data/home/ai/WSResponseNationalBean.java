/*
 * Wraps the projects found in a list field. Each project keeps amount and year as whole numbers
 * and the rest as text.
 */
package com.yf.module_data.home.ai;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * The NSFC project search answer (socket message type 6): one object with the projects found.
 */
@Data
public class WSResponseNationalBean implements Serializable {
    private List<DataBean> list;

    @Data
    public static class DataBean implements Serializable {
        private String projectName;
        private String leader;
        private String unit;
        private int amount;
        private int year;
        private String projectType;
    }
}

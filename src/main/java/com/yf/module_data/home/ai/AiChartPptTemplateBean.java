/*
 * Response envelope: code and msg describe the call, and data lists the templates, each with a
 * name and a cover image to show.
 */
package com.yf.module_data.home.ai;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * The PPT templates (infoxmed20/getSparkPptTemplate); key is what the PPT request names.
 */
@Data
public class AiChartPptTemplateBean implements Serializable {
    private int code;
    private String msg;
    private List<DataBean> data;

    @Data
    public static class DataBean implements Serializable {
        private String key;
        private String name;
        private String cover;
    }
}

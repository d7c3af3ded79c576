/*
 * Response whose data holds one document's citation text in four styles, citeAma, citeApa, citeMla
 * and citeNlm, each a String.
 */
package com.example.infoxmed_android.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class CitationFormatBean implements Serializable {

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean implements Serializable {
        private String citeAma;
        private String citeApa;
        private String citeMla;
        private String citeNlm;
    }
}

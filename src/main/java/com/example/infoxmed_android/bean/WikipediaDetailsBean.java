/*
 * One disease entry with each section as its own String: overview, pathogenesis, diagnosis,
 * treatment, differDiag, complication, prognosis and prevention.
 */
package com.example.infoxmed_android.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class WikipediaDetailsBean implements Serializable {

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean implements Serializable {
        private String diseaseName;
        private String overview;
        private String pathogenesis;
        private String diagnosis;
        private String treatment;
        private String differDiag;
        private String complication;
        private String prognosis;
        private String prevention;
    }
}

/*
 * One document's record: its ids, title and abstract both as given and in Chinese (the Zh fields),
 * HTML body, keywords, publication type, DOI and MeSH terms. AiDocumentDetailsFragment passes
 * DataBean to its tabs as a Serializable argument.
 */
package com.example.infoxmed_android.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class DocumentBean implements Serializable {

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean implements Serializable {
        private int id;
        private int pmid;
        /**
         * AiDocumentDetailsFragment reads this field: "1" or any value containing "https" counts
         * as full text being available.
         */
        private String qiniuUrl;
        private String docTitle;
        private String docTitleZh;
        private String docAbstract;
        private String docAbstractZh;
        private String docHtml;
        private String docKeywords;
        private String docPublishType;
        private String docDoi;
        private String docMeshTerms;
    }
}

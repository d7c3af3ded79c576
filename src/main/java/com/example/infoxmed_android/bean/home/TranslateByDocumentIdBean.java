/*
 * Response carrying only a document's Chinese title and abstract, docTitleZh and docAbstractZh.
 */
package com.example.infoxmed_android.bean.home;

import java.io.Serializable;

import lombok.Data;

@Data
public class TranslateByDocumentIdBean implements Serializable {

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean implements Serializable {
        private String docTitleZh;
        private String docAbstractZh;
    }
}

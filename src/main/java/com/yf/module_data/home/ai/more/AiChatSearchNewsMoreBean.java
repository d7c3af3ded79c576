/*
 * Carries the news search answer: a code, a message and a list of nested DataBean items, all
 * Lombok @Data and Serializable.
 */
package com.yf.module_data.home.ai.more;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * The news search. DataBean's fields carry WSResponseInformationBean's names and types, since the
 * list is read again as WSResponseInformationBean through Gson.
 */
@Data
public class AiChatSearchNewsMoreBean implements Serializable {

    private int code;
    private String msg;
    private List<DataBean> data;

    @Data
    public static class DataBean implements Serializable {
        private int id;
        private String title;
        private String cover;
        private String subtitle;
        /**
         * A long, unlike the String dates of the card beans; renaming or retyping it breaks the
         * second Gson read.
         */
        private long publishDate;
        private int viewcount;
    }
}

/*
 * Holder for one exercise question: question_id, title, int type, options, answer_key,
 * answer_parse, category_id and the int flags isCollect and isTag. The outer class has no fields
 * of its own.
 */
package com.example.infoxmed_android.bean;

import java.io.Serializable;

public class QuickExerciseBean implements Serializable {

    /**
     * Named Data, so Lombok's annotation is written out in full.
     */
    @lombok.Data
    public static class Data implements Serializable {
        private String question_id;
        private String question_title;
        private int question_type;
        private String options;
        private String answer_key;
        private String answer_parse;
        private int category_id;
        private int isCollect;
        private int isTag;
    }
}

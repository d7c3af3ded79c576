/*
 * Carries one exam question with Lombok @Data accessors; options stays a single raw String, not a
 * list.
 */
package com.yf.module_data.home.ai;

import java.io.Serializable;

import lombok.Data;

/**
 * An exam question (socket message type 20). Field names are the JSON keys.
 */
@Data
public class WSResponseQuickExerciseBean implements Serializable {

    /**
     * Lombok names the accessors from these fields as written, e.g. getQuestion_id() and
     * getIsCollect().
     */
    private int question_id;
    private String question_title;
    private int question_type;
    private String options;
    private String answer_key;
    private String answer_parse;
    private int category_id;
    private int isCollect;
    private int isTag;
}

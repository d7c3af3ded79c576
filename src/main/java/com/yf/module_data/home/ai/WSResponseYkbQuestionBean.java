/*
 * Carries one residency exam question with Lombok accessors; unlike the quick-exercise bean, its
 * options arrive as a list of strings.
 */
package com.yf.module_data.home.ai;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * A residency exam question (socket message type 19); options are the lettered choices.
 */
@Data
public class WSResponseYkbQuestionBean implements Serializable {
    private int id;
    private String question;
    private List<String> options;
    private String answer;
    private String analysis;
}

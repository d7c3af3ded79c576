/*
 * Carries one surgery video card item with Lombok @Data accessors, built either empty or from all
 * five values.
 */
package com.yf.module_data.home.ai;

import java.io.Serializable;

import lombok.Data;

/**
 * A surgery video card item (socket message type 29, or built from the operation video list).
 */
@Data
public class WSResponseSurgeryVideoBean implements Serializable {

    private int id;
    private String coverSo;
    private String author;
    private String titleZh;
    private String duration;

    public WSResponseSurgeryVideoBean() {
    }

    /**
     * Assigns each argument to the field of the same name; duration stays the text given.
     */
    public WSResponseSurgeryVideoBean(int id, String coverSo, String author, String titleZh, String duration) {
        this.id = id;
        this.coverSo = coverSo;
        this.author = author;
        this.titleZh = titleZh;
        this.duration = duration;
    }
}

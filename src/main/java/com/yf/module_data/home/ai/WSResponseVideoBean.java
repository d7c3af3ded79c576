/*
 * Carries one course video card item: an int id plus four Strings, duration kept as given, with
 * Lombok accessors.
 */
package com.yf.module_data.home.ai;

import java.io.Serializable;

import lombok.Data;

/**
 * A course video card item (socket message type 13).
 */
@Data
public class WSResponseVideoBean implements Serializable {
    private int id;
    private String title;
    private String cover;
    private String lecturer;
    private String duration;
}

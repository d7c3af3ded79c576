/*
 * Lombok data holder read from the message content; duration is kept as text and id is numeric.
 */
package com.yf.module_data.home.ai;

import java.io.Serializable;

import lombok.Data;

/**
 * A clinical video card item (socket message type 22).
 */
@Data
public class WSResponseClinicalVideosBean implements Serializable {
    private int id;
    private String title;
    private String cover;
    private String department;
    private String duration;
}

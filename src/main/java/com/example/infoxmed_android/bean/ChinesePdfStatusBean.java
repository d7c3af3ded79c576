/*
 * Response made only of code and msg, with no data payload.
 */
package com.example.infoxmed_android.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class ChinesePdfStatusBean implements Serializable {

    private int code;
    private String msg;
}

/*
 * Response made only of code and msg.
 */
package com.example.infoxmed_android.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class EducationBean implements Serializable {

    private int code;
    private String msg;
}

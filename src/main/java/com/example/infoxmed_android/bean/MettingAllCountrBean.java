/*
 * Response whose data is a list of strings.
 */
package com.example.infoxmed_android.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class MettingAllCountrBean implements Serializable {

    private int code;
    private String msg;
    private List<String> data;
}

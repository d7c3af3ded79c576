/*
 * Response listing pairs of an int id and a name.
 */
package com.example.infoxmed_android.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class DocumentGetAllBean implements Serializable {

    private int code;
    private String msg;
    private List<DataDTO> data;

    @Data
    public static class DataDTO implements Serializable {
        private int id;
        private String name;
    }
}

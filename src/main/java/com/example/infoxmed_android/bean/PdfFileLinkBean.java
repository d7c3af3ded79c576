/*
 * Response holding code, msg and one String payload.
 */
package com.example.infoxmed_android.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * data is the PDF link; empty when there is none.
 */
@Data
public class PdfFileLinkBean implements Serializable {

    private int code;
    private String msg;
    private String data;
}

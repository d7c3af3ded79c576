/*
 * Lombok data holder with three text fields: disease, department and advice.
 */
package com.yf.module_data.home.ai;

import java.io.Serializable;

import lombok.Data;

/**
 * A clinical guide card item (socket message type 11).
 */
@Data
public class WSResponseGuiDeBean implements Serializable {
    private String diseaseName;
    private String departmentName;
    private String advice;
}

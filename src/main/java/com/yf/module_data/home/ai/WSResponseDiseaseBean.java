/*
 * Lombok data holder with the id, the disease name and its overview text.
 */
package com.yf.module_data.home.ai;

import java.io.Serializable;

import lombok.Data;

/**
 * A disease card item (socket message type 9).
 */
@Data
public class WSResponseDiseaseBean implements Serializable {

    private int id;
    private String diseaseName;
    private String overview;
}

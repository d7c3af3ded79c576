/*
 * Lombok data holder with four text fields: drug name, generic name, indication and manufacturer.
 */
package com.yf.module_data.home.ai;

import java.io.Serializable;

import lombok.Data;

/**
 * A drug manual card item (socket message type 12).
 */
@Data
public class WSResponseDrugBean implements Serializable {
    private String drugName;
    private String genericName;
    private String indication;
    private String manufacturer;
}

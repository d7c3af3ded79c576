/*
 * Carries one worldwide new-drug card item as six String fields; Lombok @Data generates the
 * accessors, equals, hashCode and toString.
 */
package com.yf.module_data.home.ai;

import java.io.Serializable;

import lombok.Data;

/**
 * A worldwide new drug card item (socket message type 21).
 */
@Data
public class WSResponseNewDrugsWorldwide implements Serializable {
    private String drugName;
    private String drugNameCn;
    private String company;
    private String country;
    private String approvalDate;
    private String indication;
}

/*
 * Lombok data holder; approvalDate is kept as text, like every other field here.
 */
package com.yf.module_data.home.ai;

import java.io.Serializable;

import lombok.Data;

/**
 * A drug market card item (socket message type 17).
 */
@Data
public class WSResponseDrugMarketBean implements Serializable {
    private String drugName;
    private String company;
    private String approvalDate;
    private String indication;
}

/*
 * Lombok data holder with five text fields, the approval date among them, kept as they arrive.
 */
package com.yf.module_data.home.ai;

import java.io.Serializable;

import lombok.Data;

/**
 * An FDA drug card item (socket message type 18).
 */
@Data
public class WSResponseMedicinesBean implements Serializable {
    private String drugName;
    private String activeIngredient;
    private String approvalDate;
    private String applicant;
    private String indication;
}

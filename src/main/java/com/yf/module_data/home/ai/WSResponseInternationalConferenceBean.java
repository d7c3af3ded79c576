/*
 * Lombok data holder; the meeting name comes in two forms, and the start and end dates are kept as
 * text.
 */
package com.yf.module_data.home.ai;

import java.io.Serializable;

import lombok.Data;

/**
 * An international meeting card item (socket message type 14).
 */
@Data
public class WSResponseInternationalConferenceBean implements Serializable {
    private String meetingName;
    private String meetingNameCn;
    private String startDate;
    private String endDate;
    private String location;
}

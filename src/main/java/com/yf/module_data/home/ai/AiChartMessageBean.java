/*
 * Lombok generates the accessors. For the boolean fields isClickable and isStop the setters are
 * setClickable and setStop, which getSendMessageData uses, while the JSON keys stay isClickable
 * and isStop.
 */
package com.yf.module_data.home.ai;

import java.io.Serializable;

import lombok.Data;

/**
 * One chat item. Sent over the socket as its Gson JSON, so the field names are the JSON keys;
 * content and attachment stay Object (a String, a parsed list or a Gson map).
 */
@Data
public class AiChartMessageBean implements Serializable {

    private int functionType;
    private int functionId;
    private int messageType;
    private String title;
    private Object content;
    private String headUrl;
    private String ts;
    private Object attachment;
    private int isNew;
    private int userId;
    private boolean isClickable;
    private boolean isStop;
}

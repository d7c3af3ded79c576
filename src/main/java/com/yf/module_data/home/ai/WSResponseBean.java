/*
 * functionId ties a message to an assistant and messageType picks the card kind. ts is a number
 * here, unlike the string in outgoing beans.
 */
package com.yf.module_data.home.ai;

import java.io.Serializable;

import lombok.Data;

/**
 * An AI assistant socket message. content and attachment stay Object: Gson gives a String, a Map,
 * a List or a Double, and callers check which.
 */
@Data
public class WSResponseBean implements Serializable {

    private int functionId;
    private int messageType;
    private long ts;
    private Object attachment;
    private Object content;
}

/*
 * Holds only the fields the socket request needs. The String constructor reads them from JSON with
 * its own Gson instance and copies them onto this object, and the sender then serializes the bean
 * again.
 */
package com.yf.module_data.home.ai;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.io.Serializable;

import lombok.Data;

/**
 * The request sent over the socket, read from the JSON of an AiChartMessageBean less its display
 * fields.
 */
@Data
public class AiChartRequestMessageBean implements Serializable {

    private int functionId;
    private int messageType;
    private String title;
    private Object content;
    private String ts;
    private int userId;
    private Object attachment;
    private int isNew;

    /**
     * Gson builds the temporary bean through this constructor, so the read inside the String
     * constructor does not call that constructor again.
     */
    public AiChartRequestMessageBean() {
    }

    public AiChartRequestMessageBean(String json) {
        // Whole numbers inside content and attachment stay whole (endFunctionIds [414], not [414.0]).
        AiChartRequestMessageBean bean = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
                .fromJson(json, AiChartRequestMessageBean.class);
        // Gson returns null for empty input; the fields then keep their defaults, 0 and null.
        if (bean == null) {
            return;
        }
        functionId = bean.functionId;
        messageType = bean.messageType;
        title = bean.title;
        content = bean.content;
        ts = bean.ts;
        userId = bean.userId;
        attachment = bean.attachment;
        isNew = bean.isNew;
    }
}

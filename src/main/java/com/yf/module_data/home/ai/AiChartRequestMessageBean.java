package com.yf.module_data.home.ai;

import com.google.gson.Gson;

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

    public AiChartRequestMessageBean() {
    }

    public AiChartRequestMessageBean(String json) {
        AiChartRequestMessageBean bean = new Gson().fromJson(json, AiChartRequestMessageBean.class);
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

/*
 * Both values are set by the constructor, and Lombok adds setters too. documentId lets a receiver
 * tell which document a chunk belongs to.
 */
package com.yf.module_data.home.ai;

import java.io.Serializable;

import lombok.Data;

/**
 * A streamed chunk of a document's speed reading (or AI reading) and the document it belongs to.
 */
@Data
public class AiChatSpeedReadingBean implements Serializable {

    private String text;
    private int documentId;

    public AiChatSpeedReadingBean(String text, int documentId) {
        this.text = text;
        this.documentId = documentId;
    }
}

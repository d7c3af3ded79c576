/*
 * Carries one research progress card item: an int documentId plus three Strings, publishTime left
 * unparsed, with Lombok @Data accessors.
 */
package com.yf.module_data.home.ai;

import java.io.Serializable;

import lombok.Data;

/**
 * A research progress card item (socket message type 10); documentId opens the document.
 */
@Data
public class WSResponseResearchProgressBean implements Serializable {
    private int documentId;
    private String title;
    private String content;
    private String publishTime;
}

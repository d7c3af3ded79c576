/*
 * Plain Lombok data holder; titleCn sits next to title, and publishDate is kept as a string.
 */
package com.yf.module_data.home.ai;

import java.io.Serializable;

import lombok.Data;

/**
 * An ASCO guideline card item (socket message type 15).
 */
@Data
public class AscoGuidelinesBean implements Serializable {
    private String title;
    private String titleCn;
    private String publishDate;
}

/*
 * Response envelope whose data is a plain list of category names, with code and msg.
 */
package com.yf.module_data.home.ai;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class AscoPostMeetingCategoryDictBean implements Serializable {

    private int code;
    private String msg;
    private List<String> data;
}

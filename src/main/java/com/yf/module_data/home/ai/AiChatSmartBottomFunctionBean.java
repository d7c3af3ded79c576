/*
 * Lombok supplies the accessors for the chip's three values.
 */
package com.yf.module_data.home.ai;

import java.io.Serializable;

import lombok.Data;

/**
 * A chip of the chat's bottom bar: its name, whether it starts selected, and whether more than one
 * chip of its row may be selected at once.
 */
@Data
public class AiChatSmartBottomFunctionBean implements Serializable {

    private String name;
    private boolean isSelected;
    private boolean isMultiple;

    /**
     * isSelected and isMultiple stay false, so the chip starts unselected in a single-choice row.
     */
    public AiChatSmartBottomFunctionBean(String name) {
        this.name = name;
    }

    public AiChatSmartBottomFunctionBean(String name, boolean isSelected, boolean isMultiple) {
        this.name = name;
        this.isSelected = isSelected;
        this.isMultiple = isMultiple;
    }
}

/*
 * Lombok data holder; impactFactor and zkyArea are text, so no number parsing happens here.
 */
package com.yf.module_data.home.ai;

import java.io.Serializable;

import lombok.Data;

/**
 * A recommended journal (messageType 5), shown by FromUserMsgJournalViewHolder.
 */
@Data
public class WSResponseJournalBean implements Serializable {
    private String journalName;
    private String impactFactor;
    private String zkyArea;
}

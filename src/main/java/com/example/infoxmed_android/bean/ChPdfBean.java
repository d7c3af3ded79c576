/*
 * Room table ch_pdf, keyed by the pair pmid and userId, so each user has at most one row per
 * document; @Data supplies the accessors Room uses.
 */
package com.example.infoxmed_android.bean;

import androidx.room.Entity;

import java.io.Serializable;

import lombok.Data;

/**
 * A user's Chinese translation of a document's PDF: one record per document and user. status 0
 * marks the translation as ready; time is when it was last marked.
 */
@Data
@Entity(tableName = "ch_pdf", primaryKeys = {"pmid", "userId"})
public class ChPdfBean implements Serializable {

    private int pmid;
    private int userId;
    private int status;
    private long time;
}

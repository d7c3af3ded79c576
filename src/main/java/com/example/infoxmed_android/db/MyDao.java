/*
 * Room accessor for the ch_pdf table; its one operation writes a record, inserting it or updating
 * the existing one by the pmid and userId key.
 */
package com.example.infoxmed_android.db;

import androidx.room.Dao;
import androidx.room.Upsert;

import com.example.infoxmed_android.bean.ChPdfBean;

@Dao
public interface MyDao {

    /**
     * Stores the record of the bean's document and user, replacing the one there is.
     */
    @Upsert
    void updateChPdf(ChPdfBean chPdfBean);
}

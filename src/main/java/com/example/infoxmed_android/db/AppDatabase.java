/*
 * Room database at version 1 with one table, the one for ChPdfBean; MyDao() returns its accessor,
 * and exportSchema false means no schema file is written.
 */
package com.example.infoxmed_android.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.example.infoxmed_android.bean.ChPdfBean;

@Database(entities = {ChPdfBean.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract MyDao MyDao();
}

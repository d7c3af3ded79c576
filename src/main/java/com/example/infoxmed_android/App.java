/*
 * Keeps the application context in a static field when the process starts, sets up the utility
 * library and starts MessageService. getDatabase then builds the Room database lazily from that
 * stored context, so it only works once onCreate has run.
 */
package com.example.infoxmed_android;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.room.Room;

import com.blankj.utilcode.util.Utils;
import com.example.infoxmed_android.db.AppDatabase;
import com.example.infoxmed_android.service.MessageService;

public class App extends Application {

    private static Context mContext;
    /**
     * Volatile, so a thread that reads it outside the lock sees a database another thread has
     * fully built. The second null check inside the lock stops two threads from each building one.
     */
    private static volatile AppDatabase mDatabase;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        Utils.init(this);
        startService(new Intent(this, MessageService.class));
    }

    public static Context getContextObject() {
        return mContext;
    }

    /**
     * The app's database, built on first use (callers may be on any thread).
     */
    public static AppDatabase getDatabase() {
        if (mDatabase == null) {
            synchronized (App.class) {
                if (mDatabase == null) {
                    mDatabase = Room.databaseBuilder(mContext, AppDatabase.class, "infoxmed.db").build();
                }
            }
        }
        return mDatabase;
    }
}

package com.example.infoxmed_android;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import com.blankj.utilcode.util.Utils;
import com.example.infoxmed_android.db.AppDatabase;

public class App extends Application {

    private static Context mContext;
    private static volatile AppDatabase mDatabase;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        Utils.init(this);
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

/*
 * Singleton over one private preferences file named ad_share. Each call opens the file through
 * App's stored context, so it works only after App.onCreate has run.
 */
package com.ralrarix.sp.ad.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralrarix.sp.App;

/**
 * Reads and writes the app's own SharedPreferences file.
 */
public class SharedPreUtils {

    private static final String NAME = "ad_share";
    private static final SharedPreUtils instance = new SharedPreUtils();

    public static SharedPreUtils getInstance() {
        return instance;
    }

    private SharedPreferences sp() {
        return App.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        // apply writes to disk in the background. A read right afterwards sees the new value from
        // memory, but a process kill before the write can lose it.
        sp().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }
}

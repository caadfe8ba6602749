/*
 * Holds a single shared handle to the city picker's private preferences file. getSharedPreferences
 * must be called once, with any Context, to open it; until then getInt returns the default and
 * putInt does nothing.
 */
package com.yc.everydaymeeting.huangye;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The city picker's stored choices (e.g. the last province).
 */
public class MSharePreferences {

    private static final String NAME = "city_picker";
    private static final MSharePreferences INSTANCE = new MSharePreferences();

    private SharedPreferences sharedPreferences;

    public static MSharePreferences getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the stored choices; call before getInt and putInt.
     */
    public SharedPreferences getSharedPreferences(Context context) {
        if (sharedPreferences == null) {
            // Uses the application context so the cached handle does not keep an activity alive.
            sharedPreferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    public int getInt(String key, int defValue) {
        return sharedPreferences == null ? defValue : sharedPreferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        if (sharedPreferences != null) {
            sharedPreferences.edit().putInt(key, value).apply();
        }
    }
}

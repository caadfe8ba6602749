/*
 * Opens one SharedPreferences store by name in private mode when constructed, and getPreferences
 * returns that same instance to callers for reading and editing.
 */
package com.dalmetix.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's named shared preferences.
 */
public class AppSharedPreferences {

    private final SharedPreferences preferences;

    public AppSharedPreferences(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}

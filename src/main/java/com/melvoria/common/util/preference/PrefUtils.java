/*
 * Reads and writes boolean flags in one private SharedPreferences file. setBoolean can only store
 * true, and getBoolean returns false for a missing key, so each key acts as a one-way "already
 * done" flag.
 */
package com.melvoria.common.util.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtils {

    private final Context mContext;

    private static final String DEFAULT_PREFS = "default_shared_prefs";

    public PrefUtils(Context context) {
        mContext = context;
    }

    public void setBoolean(String key) {
        SharedPreferences settings = mContext.getSharedPreferences(DEFAULT_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, true);
        // apply writes to disk in the background, but getBoolean sees the new value at once.
        editor.apply();
    }

    public boolean getBoolean(String key) {
        SharedPreferences preferences = mContext.getSharedPreferences(DEFAULT_PREFS, Context.MODE_PRIVATE);
        return preferences.getBoolean(key, false);
    }
}

package com.calsaro.autocutout.Activity;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept in the app's SharedPreferences. A value never stored reads as "".
 */
public class PreferenceStore {
    private final SharedPreferences prefs;

    private PreferenceStore(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static PreferenceStore getInstance(Context context) {
        return new PreferenceStore(context);
    }

    public String getValue(String key) {
        return prefs.getString(key, "");
    }

    /** Written at once, so a read right after sees the value. */
    public void putValue(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }
}

/*
 * Wraps one private SharedPreferences file, always reached through the application context, so
 * callers with any Context share the same preferences. Each store overload writes one key with
 * commit(), which writes synchronously on the calling thread. The getters differ only in the
 * default they return for an unset key.
 */
package com.hs.yjseller.database;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value store on the app's shared preferences; the SimpleDB classes share this one file.
 */
public class BaseSimpleDB {

    private static final String PREFS_NAME = "yjseller_simple_db";

    private static SharedPreferences getPrefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return getPrefs(context).edit();
    }

    public static void store(Context context, String key, String value) {
        getEditor(context).putString(key, value).commit();
    }

    public static void store(Context context, String key, boolean value) {
        getEditor(context).putBoolean(key, value).commit();
    }

    public static void store(Context context, String key, int value) {
        getEditor(context).putInt(key, value).commit();
    }

    public static void store(Context context, String key, long value) {
        getEditor(context).putLong(key, value).commit();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        store(context, key, value);
    }

    /** Unset keys read as 0. */
    public static int getInt(Context context, String key) {
        return getPrefs(context).getInt(key, 0);
    }

    /** Unset keys read as 0. */
    public static long getLong(Context context, String key) {
        return getPrefs(context).getLong(key, 0L);
    }

    public static String getString(Context context, String key) {
        // Unset keys read as null, unlike the numeric and boolean getters.
        return getPrefs(context).getString(key, null);
    }

    /** Unset keys read as true. */
    public static boolean getBoolean(Context context, String key) {
        // A flag that should start on therefore needs no first write; flags that start off use
        // getBooleanFalse.
        return getPrefs(context).getBoolean(key, true);
    }

    /** Unset keys read as false. */
    public static boolean getBooleanFalse(Context context, String key) {
        return getPrefs(context).getBoolean(key, false);
    }
}

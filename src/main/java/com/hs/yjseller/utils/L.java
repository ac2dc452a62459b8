/*
 * Every method checks the one static isDebug flag before calling Log. The flag starts true and is
 * shared by the whole process. String.valueOf turns a null message into "null", so Log never gets
 * a null string.
 */
package com.hs.yjseller.utils;

import android.util.Log;

/**
 * App log: writes through android.util.Log under the tag "vker" (or the given tag) while debug logs are on.
 * vSql / wd / psd tag the SQL, warning-debug and statistics-db lines.
 */
public class L {
    private static final String TAG = "vker";
    public static boolean isDebug = true;

    /**
     * Turns logging on or off for every caller at once, since the flag is static.
     */
    public static void writeDebugLogs(boolean writeDebugLogs) {
        isDebug = writeDebugLogs;
    }

    public static void v(String msg) {
        if (isDebug) Log.v(TAG, String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        if (isDebug) Log.v(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        if (isDebug) Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (isDebug) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        if (isDebug) Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (isDebug) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        if (isDebug) Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (isDebug) Log.e(tag, String.valueOf(msg));
    }

    public static void vSql(String msg) {
        // Written under the tag "vker-sql", so SQL lines can be filtered apart.
        if (isDebug) Log.v(TAG + "-sql", String.valueOf(msg));
    }

    public static void wd(String msg) {
        // Warning level, under the default tag.
        if (isDebug) Log.w(TAG, String.valueOf(msg));
    }

    public static void psd(String msg) {
        // Written at debug level under the tag "vker-psd".
        if (isDebug) Log.d(TAG + "-psd", String.valueOf(msg));
    }
}

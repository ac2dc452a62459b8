package com.wellatra.library.groups.network.util;

import android.util.Log;

/**
 * Log of the network library, written only while debug logs are on.
 */
public class NetLog {
    private static final String TAG = "network";
    private static boolean debug;

    public static void writeDebugLogs(boolean writeDebugLogs) {
        debug = writeDebugLogs;
    }

    public static void d(String msg) {
        if (debug) Log.d(TAG, msg);
    }

    public static void e(String msg) {
        if (debug) Log.e(TAG, msg);
    }
}

// Stand-in for Umeng analytics (not served on Maven Central): only the members this app calls.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/** Sessions and events are only logged (in debug mode); nothing is sent anywhere. */
public class MobclickAgent {
    private static boolean debug;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void onResume(Context context) {
        log("session start " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        log("session end " + context.getClass().getName());
    }

    public static void onEvent(Context context, String eventId) {
        log("event " + eventId);
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> attributes, int value) {
        log("event " + eventId + " " + attributes + " = " + value);
    }

    public static void onProfileSignIn(String userId) {
        log("sign in " + userId);
    }

    private static void log(String message) {
        if (debug) {
            Log.d("MobclickAgent", message);
        }
    }
}

package com.h.cache;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

/**
 * Records the login and register events of the app (through the analytics agent, like the app's other events).
 */
public class LoginEventTracker {
	private static boolean debugMode;

	public static void setDebugMode(boolean debug) {
		debugMode = debug;
	}

	public static void track(Context context, String event) {
		trackEvent(context, event);
	}

	public static void trackEvent(Context context, String event) {
		if (debugMode) {
			Log.d("LoginEventTracker", event);
		}
		MobclickAgent.onEvent(context, event);
	}
}

package com.hs.yjseller.xgpush;

import android.content.Context;

/**
 * What a screen hears from XG push; it overrides only the events it needs.
 */
public abstract class XgPushCallback {
	/** A push message arrived: its JSON and its type. */
	public void receiver(String jsonstr, String type) {
	}

	/** The device is registered, the push connection is up. */
	public void onConnectFinish(Context context) {
	}
}

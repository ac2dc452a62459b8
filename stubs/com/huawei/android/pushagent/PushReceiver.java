// Stand-in for the Huawei Push SDK 2.x "pushagent" (not served on Maven Central): only the members this app calls.
package com.huawei.android.pushagent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Gets what the push service delivers as broadcasts: extra "token" (the device token), "msg" (a
 * byte[] message) or "event" (an Event name); the intent's extras are passed along.
 */
public abstract class PushReceiver extends BroadcastReceiver {
    public enum Event {NOTIFICATION_OPENED, NOTIFICATION_CLICK_BTN}

    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        if (intent.hasExtra("token")) {
            onToken(context, intent.getStringExtra("token"), extras);
        } else if (intent.hasExtra("msg")) {
            onPushMsg(context, intent.getByteArrayExtra("msg"), extras);
        } else if (intent.hasExtra("event")) {
            onEvent(context, Event.valueOf(intent.getStringExtra("event")), extras);
        }
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    /** Returns whether the message was handled. */
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return false;
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }
}

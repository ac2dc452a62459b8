package com.hs.yjseller.module.treasure.fragment;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

/**
 * Poll timer of the treasure home: when the announcement poll comes due it asks for the latest
 * announcements, unless polling is stopped; the next poll is scheduled when the list ends (onEnd).
 */
class DelayedMessageHandler extends Handler {

    final Activity activity;

    DelayedMessageHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == IndianaFragment.HOME_LASTPUBLISH_CODE && !IndianaFragment.isStopRequest && activity != null) {
            IndianaFragment.requestLastpublishData(activity);
        }
    }
}

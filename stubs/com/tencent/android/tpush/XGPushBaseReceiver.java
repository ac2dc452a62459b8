// Stand-in for the Tencent XG push SDK (not served on Maven Central): only the members this app calls.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Gets the messages the push service delivers as broadcasts: extras "title" and "custom_content" (JSON). */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public void onReceive(Context context, Intent intent) {
        onTextMessage(context, new XGPushTextMessage(intent.getStringExtra("title"), intent.getStringExtra("custom_content")));
    }

    public abstract void onTextMessage(Context context, XGPushTextMessage message);
}

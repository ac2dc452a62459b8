package com.hs.yjseller.easemob;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Binds the chat to the IM service that sends its messages.
 */
class EaseServiceConnection implements ServiceConnection {
    final SingleChatActivity activity;

    EaseServiceConnection(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        activity.easeService = ((EaseService.SenderBinder) service).getService();
        // What waited for the service (a photo, a share, an order) goes out now if the history is in.
        activity.autoSendMessage();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.easeService = null;
    }
}

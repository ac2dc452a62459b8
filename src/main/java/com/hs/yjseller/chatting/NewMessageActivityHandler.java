package com.hs.yjseller.chatting;

import android.os.Handler;
import android.os.Message;

import com.hs.yjseller.entities.Model.NewMessageContent;

import java.util.ArrayList;

/**
 * Hands a page read from the local table (msg.obj) to the list on the main thread.
 */
class NewMessageActivityHandler extends Handler {
    final NewMessageActivity activity;

    NewMessageActivityHandler(NewMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.updateList((ArrayList<NewMessageContent>) msg.obj);
    }
}

/*
 * Marks one chat message as acknowledged when a broadcast naming it arrives, then redraws the
 * chatting screen's list so its rows show the new flag.
 */
package com.hs.yjseller.chatting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

class AckedReceiver extends BroadcastReceiver {

    private ChattingActivity activity;

    AckedReceiver(ChattingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Stops an ordered broadcast from reaching lower-priority receivers.
        abortBroadcast();
        String msgid = intent.getStringExtra("msgid");
        String from = intent.getStringExtra("from");
        EMConversation conversation = EMChatManager.getInstance().getConversation(from);
        if (conversation != null) {
            // 把message设为已读
            EMMessage msg = conversation.getMessage(msgid);
            if (msg != null) {
                msg.isAcked = true;
            }
        }
        // Runs even when the conversation or message is not found, so the list is redrawn every
        // time.
        activity.adapter.notifyDataSetChanged();
    }
}

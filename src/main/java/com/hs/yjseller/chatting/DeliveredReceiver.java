/*
 * Marks one chat message as delivered when a broadcast carrying its id and sender arrives, then
 * redraws the chatting screen's list.
 */
package com.hs.yjseller.chatting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

class DeliveredReceiver extends BroadcastReceiver {

    private ChattingActivity activity;

    DeliveredReceiver(ChattingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 记得把广播给终结掉
        abortBroadcast();
        String msgid = intent.getStringExtra("msgid");
        String from = intent.getStringExtra("from");
        // The sender from the intent is the conversation key; an unknown key or message id leaves
        // every flag untouched.
        EMConversation conversation = EMChatManager.getInstance().getConversation(from);
        if (conversation != null) {
            // 把message设为已送达
            EMMessage msg = conversation.getMessage(msgid);
            if (msg != null) {
                msg.isDelivered = true;
            }
        }
        // Called whatever the lookup found.
        activity.adapter.notifyDataSetChanged();
    }
}

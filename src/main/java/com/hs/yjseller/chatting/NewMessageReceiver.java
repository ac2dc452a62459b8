/*
 * Routes each incoming chat message broadcast: messages for the open conversation refresh and
 * scroll the chatting list, others go to the activity's new-message notice.
 */
package com.hs.yjseller.chatting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

class NewMessageReceiver extends BroadcastReceiver {

    private ChattingActivity activity;

    NewMessageReceiver(ChattingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 记得把广播给终结掉
        abortBroadcast();

        String username = intent.getStringExtra("from");
        // 消息id
        String msgId = intent.getStringExtra("msgid");
        EMMessage message = EMChatManager.getInstance().getMessage(msgId);
        // 如果是群聊消息，获取到group id
        if (message.getChatType() == EMMessage.ChatType.GroupChat) {
            // Group messages are keyed by their target, the group id, rather than by the sender.
            username = message.getTo();
        }
        if (!username.equals(activity.toChatUsername)) {
            // 消息不是发给当前会话
            activity.notifyNewMessage(message);
        } else {
            activity.adapter.refresh();
            // Scrolls to the last row so the new message is visible.
            activity.listView.setSelection(activity.listView.getCount() - 1);
        }
    }
}

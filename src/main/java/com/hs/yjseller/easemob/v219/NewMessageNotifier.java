/*
 * Filters new chat messages before the base notifier shows them. Silent messages are dropped. The
 * rest are checked against the model's list of disabled ids for single chats or disabled groups
 * for other chat types.
 */
package com.hs.yjseller.easemob.v219;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;

import java.util.List;

class NewMessageNotifier extends HXNotifier{
    final DemoHXSDKHelper helper;
    NewMessageNotifier(DemoHXSDKHelper helper){
        this.helper = helper;
    }
    @Override
    public synchronized void onNewMsg(final EMMessage message) {
        if(EMChatManager.getInstance().isSlientMessage(message)){
            // 静默消息不做处理
            return;
        }

        String chatUsename = null;
        List<String> notNotifyIds = null;
        // A single chat is keyed by its sender; any other chat type is keyed by its recipient and
        // checked against the disabled groups list.
        if (message.getChatType() == ChatType.Chat) {
            chatUsename = message.getFrom();
            notNotifyIds = ((DemoHXSDKModel) helper.hxModel).getDisabledIds();
        } else {
            chatUsename = message.getTo();
            notNotifyIds = ((DemoHXSDKModel) helper.hxModel).getDisabledGroups();
        }

        // A null list drops the message with no notification; otherwise only keys absent from the
        // list reach the base notifier.
        if (notNotifyIds != null && !notNotifyIds.contains(chatUsename)) {
            super.onNewMsg(message);
        }
    }

}

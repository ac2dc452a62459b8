/*
 * Reloads the chat adapter on message 0. It snapshots the conversation's messages into the
 * adapter's array, redraws the list, and in a chat screen scrolls to the last row.
 */
package com.hs.yjseller.adapters;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.easemob.chat.EMMessage;
import com.hs.yjseller.chatting.ChattingActivity;

/**
 * 消息列表适配器的处理器
 */
class MessageHandler extends Handler {

    final MessageAdapter adapter;  // 外部类 Adapter

    MessageHandler(MessageAdapter messageAdapter) {
        adapter = messageAdapter;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only what == 0 does anything; every other code is ignored.
        switch (msg.what) {
            case 0:// 刷新消息
                // The array is sized by a second getAllMessages call, so both calls must return
                // the same count.
                adapter.messages = adapter.conversation
                        .getAllMessages()
                        .toArray(new EMMessage[adapter.conversation.getAllMessages().size()]);
                for (int i = 0; i < adapter.messages.length; i++) {
                    adapter.conversation.getMessage(i);
                }
                adapter.notifyDataSetChanged();
                // The scroll applies only when the adapter's activity is a chat screen. For an
                // empty list the selection passed is -1.
                if (adapter.activity instanceof ChattingActivity) {
                    ListView listView = ((ChattingActivity) adapter.activity).getListView();
                    listView.setSelection(listView.getCount() - 1);
                }
                break;

            default:
                break;
        }
    }
}

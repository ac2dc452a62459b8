package com.hs.yjseller.easemob;

import com.hs.yjseller.home.receiver.UnReadMsgCountReceiver;

/**
 * Shows the unread count of the other chats on the back arrow.
 */
class UnReadMsgCountListener implements UnReadMsgCountReceiver.OnUnReadMsgCountListener {
    final SingleChatActivity activity;

    UnReadMsgCountListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void update(int count) {
        activity.topLeft.setText(count > 0 ? "消息(" + count + ")" : "消息");
    }
}

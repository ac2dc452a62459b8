package com.hs.yjseller.easemob;

import com.hs.yjseller.view.TopLoadMoreLisView$OnRollListener;

/**
 * The list reached its top: loads earlier messages.
 */
class ChatListRollListener implements TopLoadMoreLisView$OnRollListener {
    final SingleChatActivity activity;

    ChatListRollListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll() {
        // The unread tip leads to the top; it goes once the top is reached.
        if (activity.chatlistview.getFirstVisiblePosition() == 0 && activity.adapter.getCount() > 0) {
            activity.hiddenUnReadTipAnim();
        }
    }

    @Override
    public void onTop() {
        activity.requestLoadMoreChatRecord();
    }
}

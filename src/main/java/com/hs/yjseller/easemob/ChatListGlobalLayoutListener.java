package com.hs.yjseller.easemob;

import android.view.ViewTreeObserver;

/**
 * Starts the first history load once the list is laid out.
 */
class ChatListGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SingleChatActivity activity;

    ChatListGlobalLayoutListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onGlobalLayout() {
        // Once laid out, the list loads its first page of history as if it had been pulled to the top.
        activity.chatlistview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        activity.chatlistview.onTop();
    }
}

/*
 * On the first touch of each gesture it hides every bottom panel of the chat.
 */
package com.hs.yjseller.easemob;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touching the messages closes the keyboard and the bottom panels.
 */
class ChatListTouchListener implements View.OnTouchListener {
    final SingleChatActivity activity;

    ChatListTouchListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.hiddenBottomAllView();
        }
        // Returning false leaves the event to the list, so scrolling and item clicks still work.
        return false;
    }
}

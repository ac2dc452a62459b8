/*
 * Forwards a tap on the chat screen's top-left view to the activity's common_toplayout_left
 * method; the listener itself keeps no state.
 */
package com.hs.yjseller.chatting;

import android.view.View;

class MessageChattingActivityTopLeftClickListener implements View.OnClickListener {
    final MessageChattingActivity activity;

    MessageChattingActivityTopLeftClickListener(MessageChattingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.common_toplayout_left();
    }
}

/*
 * Forwards the send button of the classic chat screen to its sendMsgClick, which sends the typed
 * text.
 */
package com.hs.yjseller.easemob;

import android.view.View;

/**
 * The send button: sends the typed text.
 */
class SendBtnClickListener implements View.OnClickListener {
    final SingleChatActivity activity;

    SendBtnClickListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendMsgClick();
    }
}

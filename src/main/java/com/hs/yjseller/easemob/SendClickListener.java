/*
 * Forwards the send button of the IM chat screen to its sendMsgClick; the classic screen uses
 * SendBtnClickListener instead.
 */
package com.hs.yjseller.easemob;

import android.view.View;

/**
 * The send button: sends the typed text.
 */
class SendClickListener implements View.OnClickListener {
    final IMSingleChatActivity activity;

    SendClickListener(IMSingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendMsgClick();
    }
}

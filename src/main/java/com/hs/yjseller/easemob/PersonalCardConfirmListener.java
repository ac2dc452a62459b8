package com.hs.yjseller.easemob;

import android.content.DialogInterface;

/**
 * Asks before sending the contact card the chat was opened with.
 */
class PersonalCardConfirmListener implements DialogInterface.OnClickListener {
    final SingleChatActivity activity;

    PersonalCardConfirmListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.sendPersonalCard();
        }
    }
}

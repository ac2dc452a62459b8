package com.hs.yjseller.easemob;

import android.view.View;

/**
 * The unread-messages tip: hides it and scrolls to the first loaded message.
 */
class UnReadMsgTipClickListener implements View.OnClickListener {
    final SingleChatActivity activity;

    UnReadMsgTipClickListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.unReadMsgClick();
    }
}

package com.hs.yjseller.easemob;

import android.view.View;

/**
 * The unread-messages tip: hides it and scrolls to the first loaded message.
 */
class EarnFooterClickListener implements View.OnClickListener {
    final SingleChatActivity activity;

    EarnFooterClickListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.unReadMsgClick();
    }
}

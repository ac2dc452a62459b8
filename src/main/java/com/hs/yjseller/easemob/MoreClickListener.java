package com.hs.yjseller.easemob;

import android.view.View;

/**
 * The "+" button: opens or closes the more panel.
 */
class MoreClickListener implements View.OnClickListener {
    final IMSingleChatActivity activity;

    MoreClickListener(IMSingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showMoreClick();
    }
}

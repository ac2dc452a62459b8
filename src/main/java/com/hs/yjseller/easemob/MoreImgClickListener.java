package com.hs.yjseller.easemob;

import android.view.View;

/**
 * The "+" button: opens or closes the more panel.
 */
class MoreImgClickListener implements View.OnClickListener {
    final SingleChatActivity activity;

    MoreImgClickListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showMoreClick();
    }
}

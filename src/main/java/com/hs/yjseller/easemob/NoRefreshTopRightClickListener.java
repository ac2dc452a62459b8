package com.hs.yjseller.easemob;

import android.view.View;

/**
 * Top right of a chat opened without a conversation row: opens the other side's shop.
 */
class NoRefreshTopRightClickListener implements View.OnClickListener {
    final SingleChatActivity activity;

    NoRefreshTopRightClickListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestShopInfoForFriend(activity.aId);
    }
}

package com.hs.yjseller.easemob;

import android.view.View;

/**
 * Top right of a shared-shop consult: opens the consulted shop.
 */
class TopRightClickListener implements View.OnClickListener {
    final SingleChatActivity activity;

    TopRightClickListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestShopInfoForFriend(activity.aId);
    }
}

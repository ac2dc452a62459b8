package com.hs.yjseller.easemob;

import android.view.View;
import com.hs.yjseller.utils.Util;

/**
 * Top right of a chat with a seller: calls the platform number when there is one, else opens the shop.
 */
class SellerTopRightClickListener implements View.OnClickListener {
    final SingleChatActivity activity;

    SellerTopRightClickListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!Util.isEmpty(activity.refreshMessageObject.getPlatformMobile())) {
            activity.callMDPhone();
        } else {
            activity.requestShopInfoForFriend(activity.aId);
        }
    }
}

package com.hs.yjseller.easemob;

import android.view.View;

/**
 * The name: opens the same profile as the avatar.
 */
class NameClickListener implements View.OnClickListener {
    final SingleChatBuyerDetailInfoActivity activity;

    NameClickListener(SingleChatBuyerDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.single_buyer_detail_headimg();
    }
}

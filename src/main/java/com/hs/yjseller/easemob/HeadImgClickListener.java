package com.hs.yjseller.easemob;

import android.view.View;

/**
 * The avatar: opens the profile of a shop keeper or partner.
 */
class HeadImgClickListener implements View.OnClickListener {
    final SingleChatBuyerDetailInfoActivity activity;

    HeadImgClickListener(SingleChatBuyerDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.single_buyer_detail_headimg();
    }
}

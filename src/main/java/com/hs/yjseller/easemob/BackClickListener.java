package com.hs.yjseller.easemob;

import android.view.View;

/**
 * The back arrow: returns whether the history was cleared.
 */
class BackClickListener implements View.OnClickListener {
    final SingleChatBuyerDetailInfoActivity activity;

    BackClickListener(SingleChatBuyerDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backClick();
    }
}

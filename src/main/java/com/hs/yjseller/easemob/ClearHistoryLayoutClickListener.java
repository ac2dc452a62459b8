/*
 * Passes each click on the clear-history row straight to the buyer detail screen it was built
 * with, keeping no state of its own.
 */
package com.hs.yjseller.easemob;

import android.view.View;

/**
 * "Clear chat history": asks first.
 */
class ClearHistoryLayoutClickListener implements View.OnClickListener {
    final SingleChatBuyerDetailInfoActivity activity;

    ClearHistoryLayoutClickListener(SingleChatBuyerDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.single_buyer_detail_qklt_layout();
    }
}

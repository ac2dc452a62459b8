/*
 * Forwards a tap on the search-history row to the detail screen's single_buyer_detail_czlt_layout
 * handler, holding no state of its own.
 */
package com.hs.yjseller.easemob;

import android.view.View;

/**
 * "Search chat history".
 */
class SearchHistoryLayoutClickListener implements View.OnClickListener {
    final SingleChatBuyerDetailInfoActivity activity;

    SearchHistoryLayoutClickListener(SingleChatBuyerDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.single_buyer_detail_czlt_layout();
    }
}

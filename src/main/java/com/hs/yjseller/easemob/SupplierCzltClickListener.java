/*
 * Click handler for the supplier detail screen's search-history row. Each tap is forwarded to
 * single_buyer_detail_czlt_layout on the activity.
 */
package com.hs.yjseller.easemob;

import android.view.View;

/**
 * "Search chat history".
 */
class SupplierCzltClickListener implements View.OnClickListener {
    final SingleChatSupplerDetailInfoActivity activity;

    SupplierCzltClickListener(SingleChatSupplerDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.single_buyer_detail_czlt_layout();
    }
}

/*
 * Click handler for the clear-history row of the supplier detail screen. Each tap goes to
 * single_buyer_detail_qklt_layout on the activity.
 */
package com.hs.yjseller.easemob;

import android.view.View;

/**
 * "Clear chat history": asks first.
 */
class SupplierQkltClickListener implements View.OnClickListener {
    final SingleChatSupplerDetailInfoActivity activity;

    SupplierQkltClickListener(SingleChatSupplerDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.single_buyer_detail_qklt_layout();
    }
}

/*
 * Click handler for the pin-to-top row of the supplier detail screen. Each tap is forwarded to the
 * activity's single_buyer_detail_zdlt_layout method.
 */
package com.hs.yjseller.easemob;

import android.view.View;

/**
 * The pin-to-top row: flips its switch.
 */
class SupplierZdltClickListener implements View.OnClickListener {
    final SingleChatSupplerDetailInfoActivity activity;

    SupplierZdltClickListener(SingleChatSupplerDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.single_buyer_detail_zdlt_layout();
    }
}

/*
 * Click handler for the supplier detail screen's avatar row. Each tap is passed on to the
 * activity's icenter_headimg_layout method, which does the work.
 */
package com.hs.yjseller.easemob;

import android.view.View;

/**
 * The avatar row: opens the supplier's shop.
 */
class SupplierHeadClickListener implements View.OnClickListener {
    final SingleChatSupplerDetailInfoActivity activity;

    SupplierHeadClickListener(SingleChatSupplerDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.icenter_headimg_layout();
    }
}

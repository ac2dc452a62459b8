package com.hs.yjseller.easemob;

import android.view.View;

/**
 * The back arrow: returns whether the history was cleared.
 */
class SupplierDetailTopLeftClickListener implements View.OnClickListener {
    final SingleChatSupplerDetailInfoActivity activity;

    SupplierDetailTopLeftClickListener(SingleChatSupplerDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backClick();
    }
}

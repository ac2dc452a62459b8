/*
 * Calls typeClick, the same toggle used by the title and the arrow, which also updates the arrow's
 * selected state.
 */
package com.hs.yjseller.shopmamager;

import android.view.View;

/**
 * Drop-down overlay: closes the type drop-down.
 */
class CloudGoodsTypeOverlayClickListener implements View.OnClickListener {
    final CloudGoodsActivity_ activity;

    CloudGoodsTypeOverlayClickListener(CloudGoodsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.typeClick();
    }
}

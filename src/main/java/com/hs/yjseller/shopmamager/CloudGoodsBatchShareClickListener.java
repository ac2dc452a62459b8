package com.hs.yjseller.shopmamager;

import android.view.View;

/**
 * Batch bar: put the selected goods on the shelves.
 */
class CloudGoodsBatchShareClickListener implements View.OnClickListener {
    final CloudGoodsActivity_ activity;

    CloudGoodsBatchShareClickListener(CloudGoodsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.batchShareClick();
    }
}

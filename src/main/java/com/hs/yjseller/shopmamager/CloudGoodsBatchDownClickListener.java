package com.hs.yjseller.shopmamager;

import android.view.View;

/**
 * Batch bar: take the selected goods off the shelves.
 */
class CloudGoodsBatchDownClickListener implements View.OnClickListener {
    final CloudGoodsActivity_ activity;

    CloudGoodsBatchDownClickListener(CloudGoodsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.batchDownClick();
    }
}

/*
 * A click calls batchDeleteClick, which asks the fragment on screen to delete the goods selected
 * in it.
 */
package com.hs.yjseller.shopmamager;

import android.view.View;

/**
 * Batch bar: delete the selected goods.
 */
class CloudGoodsBatchDeleteClickListener implements View.OnClickListener {
    final CloudGoodsActivity_ activity;

    CloudGoodsBatchDeleteClickListener(CloudGoodsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.batchDeleteClick();
    }
}

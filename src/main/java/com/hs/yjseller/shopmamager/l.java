package com.hs.yjseller.shopmamager;

import android.view.View;

/**
 * Batch bar: delete the selected goods.
 */
class l implements View.OnClickListener {
    final CloudGoodsActivity_ activity;

    l(CloudGoodsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.batchDeleteClick();
    }
}

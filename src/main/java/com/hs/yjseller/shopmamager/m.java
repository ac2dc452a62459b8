package com.hs.yjseller.shopmamager;

import android.view.View;

/**
 * Batch bar: take the selected goods off the shelves.
 */
class m implements View.OnClickListener {
    final CloudGoodsActivity_ activity;

    m(CloudGoodsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.batchDownClick();
    }
}

package com.hs.yjseller.shopmamager;

import android.view.View;

/**
 * Title text: open or close the type drop-down.
 */
class CloudGoodsTypeTitleClickListener implements View.OnClickListener {
    final CloudGoodsActivity_ activity;

    CloudGoodsTypeTitleClickListener(CloudGoodsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.typeClick();
    }
}

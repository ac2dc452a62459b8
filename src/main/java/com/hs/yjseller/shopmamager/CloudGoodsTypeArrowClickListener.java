package com.hs.yjseller.shopmamager;

import android.view.View;

/**
 * Title arrow: open or close the type drop-down.
 */
class CloudGoodsTypeArrowClickListener implements View.OnClickListener {
    final CloudGoodsActivity_ activity;

    CloudGoodsTypeArrowClickListener(CloudGoodsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.typeClick();
    }
}

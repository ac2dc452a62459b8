package com.hs.yjseller.shopmamager;

import android.view.View;

/**
 * Title bar right button: enter or leave batch mode.
 */
class CloudGoodsBatchModeClickListener implements View.OnClickListener {
    final CloudGoodsActivity_ activity;

    CloudGoodsBatchModeClickListener(CloudGoodsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.batchClick();
    }
}

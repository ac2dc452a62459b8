package com.hs.yjseller.market;

import android.view.View;

/** The top row (beside topSwitchBtn) toggles the switch. */
class ProductOperateTopRowClickListener implements View.OnClickListener {
    final ProductOperateActivity activity;

    ProductOperateTopRowClickListener(ProductOperateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.topClick();
    }
}

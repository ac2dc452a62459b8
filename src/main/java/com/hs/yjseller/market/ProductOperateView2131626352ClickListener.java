package com.hs.yjseller.market;

import android.view.View;

/** The top row (beside topSwitchBtn) toggles the switch. */
class ProductOperateView2131626352ClickListener implements View.OnClickListener {
    final ProductOperateActivity activity;

    ProductOperateView2131626352ClickListener(ProductOperateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.topClick();
    }
}

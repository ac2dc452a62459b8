package com.hs.yjseller.market;

import android.view.View;

/** The recommend row (beside switchBtn) toggles the switch. */
class ProductOperateView2131626354ClickListener implements View.OnClickListener {
    final ProductOperateActivity activity;

    ProductOperateView2131626354ClickListener(ProductOperateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.recommendClick();
    }
}

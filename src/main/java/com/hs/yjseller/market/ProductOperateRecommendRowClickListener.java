/*
 * Forwards each row click to ProductOperateActivity.recommendClick, which does the toggling; the
 * listener itself only keeps the activity reference.
 */
package com.hs.yjseller.market;

import android.view.View;

/** The recommend row (beside switchBtn) toggles the switch. */
class ProductOperateRecommendRowClickListener implements View.OnClickListener {
    final ProductOperateActivity activity;

    ProductOperateRecommendRowClickListener(ProductOperateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.recommendClick();
    }
}

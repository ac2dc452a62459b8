/*
 * Forwards each click on its view to ProductOperateActivity.goodsDetailClick; the only state is
 * the activity it was built with.
 */
package com.hs.yjseller.market;

import android.view.View;

class ProductOperateDetailClickListener implements View.OnClickListener {
    final ProductOperateActivity activity;

    ProductOperateDetailClickListener(ProductOperateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goodsDetailClick();
    }
}

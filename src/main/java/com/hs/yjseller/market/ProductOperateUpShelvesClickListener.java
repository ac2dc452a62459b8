/*
 * Forwards each click on its view to ProductOperateActivity.upShelvesClick; the only state is the
 * activity it was built with.
 */
package com.hs.yjseller.market;

import android.view.View;

class ProductOperateUpShelvesClickListener implements View.OnClickListener {
    final ProductOperateActivity activity;

    ProductOperateUpShelvesClickListener(ProductOperateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.upShelvesClick();
    }
}

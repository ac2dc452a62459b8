/*
 * Forwards each click on its view to ProductOperateActivity.downShelvesClick; the only state is
 * the activity it was built with.
 */
package com.hs.yjseller.market;

import android.view.View;

class ProductOperateDownShelvesClickListener implements View.OnClickListener {
    final ProductOperateActivity activity;

    ProductOperateDownShelvesClickListener(ProductOperateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.downShelvesClick();
    }
}

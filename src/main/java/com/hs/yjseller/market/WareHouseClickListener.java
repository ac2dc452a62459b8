/*
 * Click listener that passes each tap on to wareHoseClick of the product detail activity it holds,
 * and does nothing else.
 */
package com.hs.yjseller.market;

import android.view.View;

class WareHouseClickListener implements View.OnClickListener {
    final ProductDetailActivity activity;

    WareHouseClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.wareHoseClick();
    }
}

/*
 * Routes a click on the view it is set on to ProductOperateActivity.delClick and keeps only the
 * activity reference.
 */
package com.hs.yjseller.market;

import android.view.View;

class ProductOperateDelClickListener implements View.OnClickListener {
    final ProductOperateActivity activity;

    ProductOperateDelClickListener(ProductOperateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.delClick();
    }
}

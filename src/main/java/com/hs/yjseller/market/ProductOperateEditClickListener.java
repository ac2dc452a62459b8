/*
 * Routes a click on the view it is set on to ProductOperateActivity.editGoodsClick and keeps only
 * the activity reference.
 */
package com.hs.yjseller.market;

import android.view.View;

class ProductOperateEditClickListener implements View.OnClickListener {
    final ProductOperateActivity activity;

    ProductOperateEditClickListener(ProductOperateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.editGoodsClick();
    }
}

/*
 * Routes a click on the view it is set on to ProductOperateActivity.preViewClick and keeps only
 * the activity reference.
 */
package com.hs.yjseller.market;

import android.view.View;

class ProductOperatePreviewClickListener implements View.OnClickListener {
    final ProductOperateActivity activity;

    ProductOperatePreviewClickListener(ProductOperateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.preViewClick();
    }
}

/*
 * Routes a click on the view it is set on to ProductDetailActivity.productLibraryClick and keeps
 * only the activity reference.
 */
package com.hs.yjseller.market;

import android.view.View;

class ProductLibraryClickListener implements View.OnClickListener {
    final ProductDetailActivity activity;

    ProductLibraryClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.productLibraryClick();
    }
}

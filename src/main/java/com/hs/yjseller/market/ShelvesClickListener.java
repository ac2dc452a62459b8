/*
 * Click listener that passes each tap on to shelvesClick of the product detail activity it holds,
 * and does nothing else.
 */
package com.hs.yjseller.market;

import android.view.View;

class ShelvesClickListener implements View.OnClickListener {
    final ProductDetailActivity activity;

    ShelvesClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.shelvesClick();
    }
}

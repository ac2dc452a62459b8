package com.hs.yjseller.market;

import android.view.View;

/** The shop entry over the page opens the goods supplier shop. */
class OverlayClickListener implements View.OnClickListener {
    final ProductDetailActivity activity;

    OverlayClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goToShopClick();
    }
}

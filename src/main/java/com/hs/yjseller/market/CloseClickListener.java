/*
 * Routes a click on the view it is set on to ProductDetailActivity.closeClick and holds only the
 * activity reference.
 */
package com.hs.yjseller.market;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final ProductDetailActivity activity;

    CloseClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.closeClick();
    }
}

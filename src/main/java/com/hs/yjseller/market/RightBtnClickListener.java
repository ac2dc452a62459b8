/*
 * Forwards each click to ProductDetailActivity.shareClick; the listener itself only stores the
 * activity it was built with.
 */
package com.hs.yjseller.market;

import android.view.View;

/** The top right button shares the goods. */
class RightBtnClickListener implements View.OnClickListener {
    final ProductDetailActivity activity;

    RightBtnClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.shareClick();
    }
}

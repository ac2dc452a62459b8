/*
 * Forwards each click to ProductDetailActivity.consulteClick, which does all the work; the
 * listener itself keeps only the activity reference.
 */
package com.hs.yjseller.market;

import android.view.View;

/** The consult button of the bottom bar. */
class BottomClickListener implements View.OnClickListener {
    final ProductDetailActivity activity;

    BottomClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.consulteClick();
    }
}

package com.hs.yjseller.ordermanager.buys;

import android.view.ViewTreeObserver;

/**
 * Once the top row is laid out (so widths are measured), runs the opening animation once.
 */
class TopLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final BuyerOrderSearchActivity activity;

    TopLayoutListener(BuyerOrderSearchActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("deprecation")
    public void onGlobalLayout() {
        activity.topLinLay.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        activity.showAnim();
    }
}

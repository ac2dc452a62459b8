/*
 * Calls the goods manager activity's layoutTopMenuView on each global layout pass of the tree it
 * is registered on.
 */
package com.hs.yjseller.shopmamager;

import android.view.ViewTreeObserver;

class TopViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final GoodsManagerActivity activity;

    TopViewLayoutListener(GoodsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.layoutTopMenuView();
    }
}

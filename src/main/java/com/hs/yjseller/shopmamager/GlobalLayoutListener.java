/*
 * Waits for the decoration pager's first layout, records its measured width and height, and then
 * builds the pager, which needs that size.
 */
package com.hs.yjseller.shopmamager;

import android.view.ViewTreeObserver;

class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ShopDecorationV1_2Fragment fragment;

    GlobalLayoutListener(ShopDecorationV1_2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so that layout passes after this one, including any that initViewPager
        // causes, do not run it again.
        fragment.viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        fragment.viewPagerWidth = fragment.viewPager.getWidth();
        fragment.viewPagerHeight = fragment.viewPager.getHeight();
        fragment.initViewPager();
    }
}

/*
 * When a page is selected, updates the previous/next button state first and then the fragment's
 * views; the position itself is not used.
 */
package com.hs.yjseller.shopmamager;

import android.support.v4.view.ViewPager;

class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final ShopDecorationV1_2Fragment fragment;

    PageChangeListener(ShopDecorationV1_2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.switchPreNextBtnState();
        fragment.switchViews();
    }
}

package com.hs.yjseller.home;

import android.support.v4.view.ViewPager;

/**
 * The notice bar, lucky bag and float ad belong to the first channel only, so they follow the
 * selected page.
 */
class HomePageChangeListener implements ViewPager.OnPageChangeListener {

    final BuyerFragment fragment;

    HomePageChangeListener(BuyerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        fragment.mCurrentIndex = position;
        fragment.checkViewVisbleForPos(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

package com.hs.yjseller.statistics;

import android.support.v4.view.ViewPager;

/**
 * Remembers the shown metric page, so a switch to another time range opens the same metric.
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final BaseTimeFragment fragment;

    PageChangeListener(BaseTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.setmPageIndex(position);
    }
}

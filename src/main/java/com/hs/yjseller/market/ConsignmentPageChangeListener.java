/*
 * Keeps the slide-guide menu in step with the pager: on each page selection it marks the menu
 * item, stores the position in static MENU_FOUND_INDEX when isFromFound, and schedules a scroll of
 * the menu strip.
 */
package com.hs.yjseller.market;

import android.support.v4.view.ViewPager;

class ConsignmentPageChangeListener implements ViewPager.OnPageChangeListener {
    final ConsignmentFragment fragment;
    ConsignmentPageChangeListener(ConsignmentFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Scroll state and offsets are ignored; only the final selection matters.
     */
    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The static index is written only for the found flow, so other uses leave it unchanged.
        if (fragment.isFromFound) {
            ConsignmentFragment.MENU_FOUND_INDEX = position;
        }
        fragment.slideGuideMenu.setSelected(position);
        // Delayed by 150 ms; the posted runnable checks again for null views before scrolling.
        fragment.slideGuideMenu.postDelayed(new ConsignmentScrollRunnable(this,position), 150);
    }
}

/*
 * Runnable that re-lays out the slide-guide menu, refreshes the first page when it is both current
 * and the default, then replays a menu tap at defaultIndex.
 */
package com.hs.yjseller.market;

import com.hs.yjseller.adapters.ConsignmentFragmentPagerAdapter;

class ConsignmentLayoutRunnable implements Runnable {
    final ConsignmentFragment fragment;
    ConsignmentLayoutRunnable(ConsignmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Lays out the menu again before the tap below uses it.
        fragment.slideGuideMenu.requestLayout();
        // Only when the pager is on page 0 and defaultIndex is also 0.
        if (fragment.viewPager.getCurrentItem() == 0 && fragment.defaultIndex == 0) {
            ConsignmentFragmentPagerAdapter adapter = (ConsignmentFragmentPagerAdapter) fragment.viewPager.getAdapter();
            // Checks both the size and the type, so a missing or different first fragment is
            // skipped instead of cast.
            if (adapter.getCount() > fragment.defaultIndex && adapter.getFragmentList().get(fragment.defaultIndex) instanceof ProsperousPuFragment) {
                ((ProsperousPuFragment) adapter.getFragmentList().get(fragment.defaultIndex)).refresh();
            }
        }
        // Calls the SlideGuideClick registered on the menu with defaultIndex, as if the user had
        // tapped that item.
        fragment.slideGuideMenu.getOnSlideGuideClick().onSlideGuideClick(fragment.defaultIndex);
    }
}

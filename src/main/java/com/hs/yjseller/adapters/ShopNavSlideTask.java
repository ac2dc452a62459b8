/*
 * Timer task that advances the navigation slideshow by one page and wraps after the last one. The
 * page change is posted to the UI thread because timer tasks run on the timer's own thread.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;

import java.util.TimerTask;

class ShopNavSlideTask extends TimerTask {

    final ShopNavPagerAdapter adapter;

    ShopNavSlideTask(ShopNavPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        if (adapter.slideShowViewPager != null && adapter.slideShowViewPager.getAdapter() != null) {
            int currentIndex = adapter.slideShowViewPager.getCurrentItem();
            // For example, with 3 pages, index 2 wraps to 0.
            int nextPageIndex = currentIndex >= adapter.slideShowViewPager.getAdapter().getCount() - 1 ? 0 : currentIndex + 1;
            if (adapter.context instanceof Activity) {
                ((Activity) adapter.context).runOnUiThread(new ShopNavSlideRunnable(this, nextPageIndex));
            }
        } else {
            adapter.endTimer();
        }
    }
}

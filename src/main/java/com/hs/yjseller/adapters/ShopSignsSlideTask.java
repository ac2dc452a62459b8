/*
 * Timer task that advances the shop sign slideshow by one page and wraps after the last one. The
 * move is posted to the UI thread because timer tasks run on the timer's own thread.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;

import java.util.TimerTask;

class ShopSignsSlideTask extends TimerTask {

    final ShopSignsPagerAdapter adapter;

    ShopSignsSlideTask(ShopSignsPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        if (adapter.slideShowViewPager != null && adapter.slideShowViewPager.getAdapter() != null) {
            int currentIndex = adapter.slideShowViewPager.getCurrentItem();
            // For example, with 4 pages, index 3 wraps to 0.
            int nextPageIndex = currentIndex >= adapter.slideShowViewPager.getAdapter().getCount() - 1 ? 0 : currentIndex + 1;
            if (adapter.context instanceof Activity) {
                ((Activity) adapter.context).runOnUiThread(new ShopSignsSlideRunnable(this, nextPageIndex));
            }
        } else {
            adapter.endTimer();
        }
    }
}

/*
 * Runs on the UI thread to move the adapter's slideshow pager to a precomputed page with smooth
 * scrolling.
 */
package com.hs.yjseller.adapters;

class ShopNavSlideRunnable implements Runnable {

    final ShopNavSlideTask task;

    final int index;

    ShopNavSlideRunnable(ShopNavSlideTask task, int index) {
        this.task = task;
        this.index = index;
    }

    @Override
    public void run() {
        task.adapter.slideShowViewPager.setCurrentItem(index, true);
    }
}

/*
 * Runs on the UI thread to move the adapter's shop sign slideshow pager to a precomputed page with
 * smooth scrolling.
 */
package com.hs.yjseller.adapters;

class ShopSignsSlideRunnable implements Runnable {

    final ShopSignsSlideTask task;

    final int index;

    ShopSignsSlideRunnable(ShopSignsSlideTask task, int index) {
        this.task = task;
        this.index = index;
    }

    @Override
    public void run() {
        task.adapter.slideShowViewPager.setCurrentItem(index, true);
    }
}

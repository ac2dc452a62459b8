/*
 * Runnable that, whenever it is run or posted, calls startAutoScroll on the
 * AutoVerticalScrollLayout it was given at construction.
 */
package com.hs.yjseller.view;

class AutoVerticalScrollRunnable implements Runnable {
    final AutoVerticalScrollLayout autoVerticalScrollLayout;

    AutoVerticalScrollRunnable(AutoVerticalScrollLayout autoVerticalScrollLayout) {
        this.autoVerticalScrollLayout = autoVerticalScrollLayout;
    }

    @Override
    public void run() {
        autoVerticalScrollLayout.startAutoScroll();
    }
}

/*
 * Scrolls the horizontal menu strip so that the menu item at the given position moves toward the
 * middle of the strip.
 */
package com.hs.yjseller.market;

import android.widget.RadioButton;

class ConsignmentScrollRunnable implements Runnable {
    final ConsignmentPageChangeListener listener;
    final int position;
    ConsignmentScrollRunnable(ConsignmentPageChangeListener listener,int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void run() {
        // Either view may be gone by the time the delayed post runs, so it returns without
        // scrolling.
        if (listener.fragment.slideGuideMenu == null || listener.fragment.horizonScrollView == null) {
            return;
        }
        RadioButton menuView = listener.fragment.slideGuideMenu.getMenuView(position);
        // No menu view at this position means there is nothing to scroll to.
        if (menuView == null) {
            return;
        }
        // Width in pixels of the item's label as measured by its own paint.
        int menuLeftPointX = (int) menuView.getPaint().measureText(
                menuView.getText().toString());
        // Target x is item left minus half the strip width plus label width; e.g. left 300, strip
        // 400, label 60 gives 300 - 200 + 60 = 160.
        int menuLeft = listener.fragment.slideGuideMenu.getMenuLeft(position)
                - listener.fragment.horizonScrollView.getMeasuredWidth() / 2
                + menuLeftPointX;
        listener.fragment.horizonScrollView.smoothScrollTo(menuLeft, 0);
    }
}

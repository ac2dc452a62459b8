/*
 * When run, calls hiddenBubbleTip with index 0 on the activity's select_menu_view field.
 */
package com.hs.yjseller.market;

class CategoriesEditBubbleRunnable implements Runnable {
    final  CategoriesEditActivity activity;
    CategoriesEditBubbleRunnable(CategoriesEditActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.select_menu_view.hiddenBubbleTip(0);
    }
}

/*
 * When run, calls hiddenBubbleTip with index 0 on the activity's select_menu_view, which must be
 * set by then.
 */
package com.hs.yjseller.market;

class CategoriesEditAttrBubbleRunnable implements Runnable {
    final  CategoriesEditAttrActivity activity;
    CategoriesEditAttrBubbleRunnable(CategoriesEditAttrActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.select_menu_view.hiddenBubbleTip(0);
    }
}

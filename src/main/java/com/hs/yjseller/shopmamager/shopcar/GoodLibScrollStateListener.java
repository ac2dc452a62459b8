/*
 * Shows the tip text when the user starts dragging the goods list and schedules it to hide 1600 ms
 * after scrolling stops. Flings and onScroll do nothing.
 */
package com.hs.yjseller.shopmamager.shopcar;

import android.widget.AbsListView;

class GoodLibScrollStateListener implements AbsListView.OnScrollListener {

    final GoodLibFragment fragment;

    GoodLibScrollStateListener(GoodLibFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
        case SCROLL_STATE_TOUCH_SCROLL:
            fragment.showTipTxtViewAnim();
            break;
        case SCROLL_STATE_FLING:

            break;
        case SCROLL_STATE_IDLE:
            // Removing the pending runnable first means each new idle restarts the 1600 ms delay
            // rather than queueing a second hide. The tip therefore hides 1600 ms after the last
            // stop.
            fragment.list_view.removeCallbacks(fragment.hiddenTipTxtViewAnimRunable);

            fragment.list_view.postDelayed(fragment.hiddenTipTxtViewAnimRunable, 1600);

            break;
        default:
            break;
        }
    }

    @Override
    public void onScroll(AbsListView listview, int firstVisibleItemIndex, int visibleCount, int totalCount) {
    }

}

/*
 * Paged loading for the goods sort list, checked only when scrolling stops: resting at the top
 * resets pageNum to 1 and requests goods, and resting at the bottom requests goods with pageNum
 * left as it is.
 */
package com.hs.yjseller.market;

import android.widget.AbsListView;

import com.hs.yjseller.utils.L;

class GoodsSortScrollListener implements AbsListView.OnScrollListener {
    final CategoriesGoodsSortActivity activity;
    GoodsSortScrollListener(CategoriesGoodsSortActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only the idle state is handled, so no request starts during a fling or drag.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // Builds a summary of the first and last visible positions, the view count and the
            // adapter count, and passes it to L.wd.
            L.wd("" + "onScrollStateChanged FirstVisiblePosition:" + view
                    .getFirstVisiblePosition() + " LastVisiblePosition:" + view
                    .getLastVisiblePosition() + "  view.getCount:" + view
                    .getCount() + " adapter.getCount():" + activity.adapter.getCount());
            // The top check comes first: if the whole list fits, first is 0 and last is count - 1,
            // so only the reset-and-reload branch runs.
            if (view.getFirstVisiblePosition() == 0) {
                activity.pageNum = 1;
                activity.requestGoods();
            } else if (view.getLastVisiblePosition() == view.getCount() - 1) {
                // E.g. with 20 rows and last visible position 19, goods are requested again
                // without changing pageNum.
                activity.requestGoods();
            }
        }
    }

    /**
     * Empty; paging depends only on the idle state above.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}

package com.hs.yjseller.view;

import android.widget.AbsListView;

/**
 * Keeps the first visible index, reports scrolling, and when scrolling stops at the first item
 * posts the top handling.
 */
class TopLoadMoreScrollListener implements AbsListView.OnScrollListener {
    final TopLoadMoreLisView listView;

    TopLoadMoreScrollListener(TopLoadMoreLisView listView) {
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && listView.mFirstItemIndex == 0) {
            listView.handler.removeCallbacks(listView.runnable);
            listView.handler.post(listView.runnable);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        listView.mFirstItemIndex = firstVisibleItem;
        if (listView.onRollListener != null) {
            listView.onRollListener.onScroll();
        }
    }
}

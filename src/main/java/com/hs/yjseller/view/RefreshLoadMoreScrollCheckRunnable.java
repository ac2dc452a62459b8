/*
 * Polls RefreshLoadMoreScrollView until scrolling stops, then reports where it stopped. Each run
 * compares getScrollY with the currentScrollY saved by the previous run. If the two differ, it
 * saves the new value and reposts scrollCheckRunnable after 300 ms. Once two readings match, it
 * reports top, bottom (which also triggers onLoadMore) or a plain scroll to onScrollListener.
 */
package com.hs.yjseller.view;

class RefreshLoadMoreScrollCheckRunnable implements Runnable {
    final RefreshLoadMoreScrollView scrollView;

    RefreshLoadMoreScrollCheckRunnable(RefreshLoadMoreScrollView scrollView2) {
        this.scrollView = scrollView2;
    }

    @Override
    public void run() {
        int scrollTop = scrollView.getScrollY();
        if (scrollView.currentScrollY == scrollTop) {
            // The top case also needs the last child to be at least as tall as the view. With
            // shorter content, the check falls through to isAtBottom.
            if (scrollView.isAtTop() && scrollView.getChildAt(scrollView.getChildCount() - 1).getMeasuredHeight() >= scrollView
                    .getHeight()) {
                if (scrollView.onScrollListener != null) {
                    scrollView.onScrollListener.onTop();
                }
            } else if (scrollView.isAtBottom()) {
                if (scrollView.onScrollListener != null) {
                    scrollView.onScrollListener.onBottom();
                }
                // Loading more happens even when no onScrollListener is set.
                scrollView.onLoadMore();
            } else if (scrollView.onScrollListener != null) {
                scrollView.onScrollListener.onScroll();
            }
        } else {
            scrollView.currentScrollY = scrollView.getScrollY();
            scrollView.postDelayed(scrollView.scrollCheckRunnable, 300);
        }
    }
}

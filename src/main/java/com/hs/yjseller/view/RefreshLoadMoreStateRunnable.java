/*
 * Runnable that sets RefreshLoadMoreListView's load-more view state to 2 when there is no more
 * data, and to 0 otherwise.
 */
package com.hs.yjseller.view;

class RefreshLoadMoreStateRunnable implements Runnable {
    final RefreshLoadMoreListView listView;
    final boolean noMoreData;

    RefreshLoadMoreStateRunnable(RefreshLoadMoreListView listView, boolean isNoMoreData) {
        this.listView = listView;
        this.noMoreData = isNoMoreData;
    }

    @Override
    public void run() {
        if (noMoreData) {
            listView.updateLoadMoreViewState(2);
        } else {
            listView.updateLoadMoreViewState(0);
        }
    }
}

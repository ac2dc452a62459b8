package com.hs.yjseller.view;

/**
 * Runs the list's reached-the-top handling (loads earlier records).
 */
class TopLoadMoreRunnable implements Runnable {
    final TopLoadMoreLisView listView;

    TopLoadMoreRunnable(TopLoadMoreLisView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        listView.onTop();
    }
}

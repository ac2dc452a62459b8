package com.hs.yjseller.market;

/** Runs the search for the typed word. */
class SearchRunnable implements Runnable {
    final SearchActivity activity;

    SearchRunnable(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.search();
    }
}

package com.hs.yjseller.module.search;

/** Posted while the search box is empty: asks for the hot words of the current search type. */
class TrendRunnable implements Runnable {
    final AbstractSearchResultActivity activity;

    TrendRunnable(AbstractSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.requestTrendIfSupport(activity.currSearchType);
    }
}

package com.hs.yjseller.market;

/** Saves the typed word to the search history. */
class SaveHistroyRunnable implements Runnable {
    final SearchActivity activity;

    SaveHistroyRunnable(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.saveHistroy();
    }
}

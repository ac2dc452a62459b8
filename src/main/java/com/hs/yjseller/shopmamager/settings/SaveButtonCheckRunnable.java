package com.hs.yjseller.shopmamager.settings;

class SearchSimilarRunnable implements Runnable {
    final ShopSettingSzdActivity activity;

    SearchSimilarRunnable(ShopSettingSzdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(SearchSimilarHandler.TEXT_CHANGED);
    }
}

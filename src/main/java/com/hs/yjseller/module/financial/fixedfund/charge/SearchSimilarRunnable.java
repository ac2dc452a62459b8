/*
 * Reusable delayed search task. withKeyword overwrites the stored keyword and returns this same
 * instance for posting, and run passes that keyword to requestSearchMessage.
 */
package com.hs.yjseller.module.financial.fixedfund.charge;

class SearchSimilarRunnable implements Runnable {

    final FxFdBankSearchActivity activity;
    private String keyword;

    SearchSimilarRunnable(FxFdBankSearchActivity act) {
        this.activity = act;
    }

    public SearchSimilarRunnable withKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    @Override
    public void run() {
        activity.requestSearchMessage(keyword);
    }
}

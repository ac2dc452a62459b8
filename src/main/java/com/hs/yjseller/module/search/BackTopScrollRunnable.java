package com.hs.yjseller.module.search;

/** Scrolls the results to the first item and fades the back-to-top button out. */
class BackTopScrollRunnable implements Runnable {
    final AbstractSearchResultFragment fragment;

    BackTopScrollRunnable(AbstractSearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.dataListGridView.getRefreshableView().scrollToPositionWithAnim(0);
        fragment.backTopAndCounterView.hiddenAnim();
    }
}

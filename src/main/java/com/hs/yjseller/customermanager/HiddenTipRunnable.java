/*
 * Wraps the detail page's tip fade-out so it can be posted to a view and removed from it.
 */
package com.hs.yjseller.customermanager;

class HiddenTipRunnable implements Runnable {
    final CustomerDetailActivity activity;

    HiddenTipRunnable(CustomerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hiddenTipTxtViewAnim();
    }
}

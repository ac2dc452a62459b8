package com.hs.yjseller.view;

/**
 * Delayed switch from the list counter to the back-to-top button.
 */
class ShowBackToTopRunnable implements Runnable {
    final BackTopAndCounterView view;

    ShowBackToTopRunnable(BackTopAndCounterView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.showBackToTopAnim();
    }
}

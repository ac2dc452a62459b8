package com.hs.yjseller.utils;

/** Ends the red cycle dialog and its activity once the play time is over. */
class RedCycleDismissRunnable implements Runnable {
    final RedCycleConfirmDialog dialog;

    RedCycleDismissRunnable(RedCycleConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.isShowing()) {
            dialog.dismissDialog();
        }
    }
}

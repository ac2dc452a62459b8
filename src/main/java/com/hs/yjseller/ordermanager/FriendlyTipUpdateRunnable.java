/*
 * Sets the friendly-tip TextView to the text captured by FriendlyTipTimerTask; the runnable is
 * posted with runOnUiThread, so the view is touched only on the UI thread.
 */
package com.hs.yjseller.ordermanager;

class FriendlyTipUpdateRunnable implements Runnable {
    final String text;
    final FriendlyTipTimerTask owner;

    FriendlyTipUpdateRunnable(FriendlyTipTimerTask timertask, String s) {
        super();
        owner = timertask;
        text = s;
    }

    public void run() {
        owner.activity.frindlyTipTxtView.setText(text);
    }
}

package com.hs.yjseller.user;

/**
 * Counts 60 seconds down on a worker thread, one handler tick a second, and ends early when the
 * screen is destroyed.
 */
class CountdownRunnable implements Runnable {
    static final int SECONDS = 60;

    final AccountBaseActivity activity;

    CountdownRunnable(AccountBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.iSeconds = SECONDS;
        while (activity.isStart && activity.iSeconds > 0) {
            activity.mHandler.sendEmptyMessage(CountdownHandler.WHAT_TICK);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                break;
            }
            activity.iSeconds--;
        }
        activity.iSeconds = 0;
        activity.mHandler.sendEmptyMessage(CountdownHandler.WHAT_END);
    }
}

/*
 * Keeps at most one InactivityTask per activity. onActivity cancels the running task and starts a
 * new one on the thread pool, and shutdown cancels it without starting another.
 */
package com.hs.yjseller.share_sdk.qrcode.Utils;

import android.app.Activity;
import android.os.AsyncTask;

/** Finishes the activity when no scan happened for a while (see InactivityTask). */
public final class InactivityTimer {
    static final String TAG = InactivityTimer.class.getSimpleName();
    final Activity activity;
    private InactivityTask task;

    public InactivityTimer(Activity activity) {
        this.activity = activity;
    }

    /**
     * Both methods lock the timer, so a restart and a shutdown on different threads cannot leave
     * two tasks running.
     */
    public synchronized void onActivity() {
        shutdown();
        task = new InactivityTask(this);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public synchronized void shutdown() {
        if (task != null) {
            task.cancel(true);
            task = null;
        }
    }
}

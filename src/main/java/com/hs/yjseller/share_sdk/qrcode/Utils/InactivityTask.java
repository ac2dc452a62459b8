/*
 * Background task that sleeps 300000 ms (five minutes), then finishes the timer's activity; if the
 * sleep is interrupted, the activity is not finished.
 */
package com.hs.yjseller.share_sdk.qrcode.Utils;

import android.os.AsyncTask;
import android.util.Log;

class InactivityTask extends AsyncTask<Object, Object, Object> {

    final InactivityTimer timer;

    InactivityTask(InactivityTimer timer) {
        this.timer = timer;
    }
    @Override
    protected Object doInBackground(Object... objects) {
        try {
            Thread.sleep(300000L);
            Log.i(InactivityTimer.TAG, "Finishing activity due to inactivity");
            timer.activity.finish();
        } catch (InterruptedException e) {
        }
        return null;
    }
}

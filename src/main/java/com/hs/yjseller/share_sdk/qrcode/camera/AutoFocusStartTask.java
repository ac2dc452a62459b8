/*
 * Background task that sleeps two seconds, then starts the AutoFocusManager. If the sleep is
 * interrupted, start is still called, just earlier.
 */
package com.hs.yjseller.share_sdk.qrcode.camera;

import android.os.AsyncTask;

final class AutoFocusStartTask extends AsyncTask<Object, Object, Object> {
        final AutoFocusManager autoFocusManager;
        AutoFocusStartTask(AutoFocusManager autoFocusManager) {
            this.autoFocusManager = autoFocusManager;
        }
        @Override
        protected Object doInBackground(Object... voids) {
            try {
                Thread.sleep(2000L);
            } catch (InterruptedException e) {
            }
            autoFocusManager.start();
            return null;
        }
    }

package com.hs.yjseller.icenter.settings;

import android.content.Context;

/**
 * Runs after login: goes on to the real-name check with the caller's follow-up runnable.
 */
final class LoginAuthCallback implements Runnable {

    final Context context;
    final Runnable runnable;

    LoginAuthCallback(Context context, Runnable runnable) {
        this.context = context;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        CheckNameAuthActivity.startActivity(context, runnable);
    }
}

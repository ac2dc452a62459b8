/*
 * Holds a context and a follow-up runnable and calls CheckNameAuthTool.startActivity with them
 * only when run is invoked, so the call can be posted like any Runnable.
 */
package com.hs.yjseller.icenter.settings;

import android.content.Context;

final class CheckNameAuthRunnable implements Runnable {

    final Context context;
    final Runnable runnable;

    CheckNameAuthRunnable(Context context, Runnable runnable) {
        this.context = context;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        CheckNameAuthTool.startActivity(context, runnable);
    }
}

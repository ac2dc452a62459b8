/*
 * Launches FxFdMyRewardActivity from the stored BaseWebViewActivity each time run() is called, so
 * the launch can be handed to anything that accepts a Runnable.
 */
package com.hs.yjseller.webview;

import com.hs.yjseller.module.financial.fixedfund.profile.FxFdMyRewardActivity;

class StartMyRewardRunnable implements Runnable {

    final BaseWebViewActivity activity;

    StartMyRewardRunnable(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FxFdMyRewardActivity.startActivity(this.activity);
    }
}

package com.hs.yjseller.adapters;

import android.view.View;

/**
 * An image has been sent: its row hides the progress bar, the percentage and the failure icon.
 */
class SendSuccessRunnable implements Runnable {
    final ProgressCallback callback;

    SendSuccessRunnable(ProgressCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.holder.pb.setVisibility(View.GONE);
        callback.holder.tv.setVisibility(View.GONE);
        callback.holder.staus_iv.setVisibility(View.GONE);
    }
}

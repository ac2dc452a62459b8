package com.hs.yjseller.module.earn.beginnerprofit;

import android.view.View;

/**
 * Brings up the bottom bar once the coin animation has had its time.
 */
class BottomLayoutShowRunnable implements Runnable {
    final BeginnerCompleteActivity activity;

    BottomLayoutShowRunnable(BeginnerCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.bottomLayout.setVisibility(View.VISIBLE);
    }
}

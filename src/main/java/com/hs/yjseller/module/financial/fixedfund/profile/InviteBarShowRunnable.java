package com.hs.yjseller.module.financial.fixedfund.profile;

import android.view.View;

/** Posted once the reward rows are in the list: the invite bar at the bottom comes into view. */
class InviteBarShowRunnable implements Runnable {
    final FxFdMyRewardActivity activity;

    InviteBarShowRunnable(FxFdMyRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.bottomReLay.setVisibility(View.VISIBLE);
    }
}

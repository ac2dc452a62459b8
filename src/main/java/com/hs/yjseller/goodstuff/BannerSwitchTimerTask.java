package com.hs.yjseller.goodstuff;

import android.app.Activity;

import java.util.TimerTask;

/**
 * Timer tick of the banner: runs the switch animation on the main thread.
 */
class BannerSwitchTimerTask extends TimerTask {

    final GoodStuffFragment fragment;

    BannerSwitchTimerTask(GoodStuffFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fragment.startSwitchAnim();
            }
        });
    }
}

package com.hs.yjseller.goodstuff;

/**
 * Posted after the user lets go of the banner: restarts the automatic page switching.
 */
class AutoSwitchRestartRunnable implements Runnable {

    final GoodStuffFragment fragment;

    AutoSwitchRestartRunnable(GoodStuffFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.startAutoSwitch();
    }
}

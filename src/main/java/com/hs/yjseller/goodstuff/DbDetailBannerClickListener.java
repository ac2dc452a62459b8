package com.hs.yjseller.goodstuff;

/**
 * Posted after the user lets go of the banner: restarts the automatic page switching.
 */
class DbDetailBannerClickListener implements Runnable {

    final GoodStuffFragment fragment;

    DbDetailBannerClickListener(GoodStuffFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.startAutoSwitch();
    }
}

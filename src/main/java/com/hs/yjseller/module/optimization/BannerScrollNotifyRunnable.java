package com.hs.yjseller.module.optimization;

class BannerScrollNotifyRunnable implements Runnable {
    final ComponentFragment fragment;

    BannerScrollNotifyRunnable(ComponentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // After the list is rebuilt the banner may be a new view; the bar state follows it.
        BannerScrollListener.notifyScroll(fragment);
    }
}

package com.hs.yjseller.home;

import android.os.Looper;

import java.util.TimerTask;

/**
 * Timer tick of the banner pager, handed to the main thread: turns to the next page, and from the
 * last page slides the copy of the first one in (see startSwitchAnim).
 */
class AutoSwitchTask extends TimerTask {
    final MdFragment fragment;

    AutoSwitchTask(MdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.mdViewPager == null || fragment.mdViewPager.getAdapter() == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            fragment.mdViewPager.post(this);
            return;
        }
        int next = fragment.mdViewPager.getCurrentItem() + 1;
        if (next < fragment.mdViewPager.getAdapter().getCount()) {
            fragment.mdViewPager.setCurrentItem(next, true);
        } else {
            fragment.startSwitchAnim();
        }
    }
}

package com.hs.yjseller.home;

/**
 * After a task screen reports a changed task state, the earn page reloads its lists and today's
 * earnings.
 */
class RefreshAfterTaskTask implements Runnable {
    final EarnFragment fragment;

    RefreshAfterTaskTask(EarnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.requestHomePageDetail();
        fragment.requestTodayEarnData();
    }
}

package com.hs.yjseller.home;

import android.view.View;

/**
 * Once today's task line is laid out, its link shows, and a line too long for the view scrolls.
 */
class TodayEarnTask implements Runnable {
    final EarnFragment fragment;

    TodayEarnTask(EarnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.todayEarnClickTxtView.setVisibility(View.VISIBLE);
        fragment.todayEarnTxtView.setSelected(true);
    }
}

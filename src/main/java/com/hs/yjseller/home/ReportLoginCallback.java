package com.hs.yjseller.home;

import com.hs.yjseller.statistics.ReportChartActivity;

/**
 * Runs once the user is signed in: opens the reports screen.
 */
class ReportLoginCallback implements Runnable {
    final EarnFragment fragment;

    ReportLoginCallback(EarnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ReportChartActivity.startActivity(fragment.context);
    }
}

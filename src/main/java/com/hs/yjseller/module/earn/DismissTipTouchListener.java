/*
 * Touch listener that hides the chart's tip on any touch, but only when the chart exists. It
 * returns false so the touched view still gets the event.
 */
package com.hs.yjseller.module.earn;

import android.view.MotionEvent;
import android.view.View;

class DismissTipTouchListener implements View.OnTouchListener {
    final StChartActivity activity;

    DismissTipTouchListener(StChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.multiLineChart != null) {
            activity.multiLineChart.dismissTip();
        }
        return false;
    }
}

/*
 * Consumes every touch event on the view it is attached to. The switch has only a default branch
 * that returns true, so the view's own onTouchEvent never runs.
 */
package com.hs.yjseller.ordermanager;

import android.view.MotionEvent;
import android.view.View;

class LogisticsTouchListener implements View.OnTouchListener {
    final LogisticsInfoActivity activity;

    LogisticsTouchListener(LogisticsInfoActivity logisticsinfoActivitypara) {
        super();
        activity = logisticsinfoActivitypara;
    }

    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            default:
                return true;
        }
    }
}

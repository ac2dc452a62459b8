/*
 * Lets the time-filter popup of FortuneListActivity close on a touch that lands outside it, using
 * the activity's shared popupWindow.
 */
package com.hs.yjseller.fortune;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch outside FortuneListActivity's time-filter pop-up closes it.
 */
class TimeFilterOutsideTouchListener implements View.OnTouchListener {

    final FortuneListActivity activity;

    TimeFilterOutsideTouchListener(FortuneListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            activity.popupWindow.dismiss();
            // True consumes the outside touch, so it does nothing more than close the popup.
            return true;
        }
        // Any other touch is left to the normal handling.
        return false;
    }
}

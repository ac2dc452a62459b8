package com.hs.yjseller.fortune;

import android.widget.PopupWindow;

/**
 * The time-filter button of FortuneListActivity goes back to its plain look when the pop-up closes.
 */
class TimeFilterDismissListener implements PopupWindow.OnDismissListener {

    final FortuneListActivity activity;

    TimeFilterDismissListener(FortuneListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.switchButtonBackground(false);
    }
}

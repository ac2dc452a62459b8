package com.hs.yjseller.fortune;

import android.view.View;

/**
 * The time-filter button of FortuneListActivity drops its filter list down below itself.
 */
class TimeFilterClickListener implements View.OnClickListener {

    final FortuneListActivity activity;

    TimeFilterClickListener(FortuneListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.popupWindow == null) {
            activity.initPopupWindow(v);
        }
        activity.switchButtonBackground(true);
        activity.popupWindow.showAsDropDown(v);
    }
}

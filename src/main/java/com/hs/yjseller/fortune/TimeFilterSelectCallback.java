/*
 * Runs when an item of FortuneListActivity's time-filter list is picked. It writes the chosen
 * filter into the activity's shared state, then closes the popup and reloads the view.
 */
package com.hs.yjseller.fortune;

import android.view.View;

import com.hs.yjseller.adapters.BillFilterAdapter$IBillFilterCallBack;
import com.hs.yjseller.entities.BasicExhibitDataConfig;

/**
 * Picking a time filter in FortuneListActivity's pop-up reloads the bill list for that period.
 */
class TimeFilterSelectCallback implements BillFilterAdapter$IBillFilterCallBack {

    final FortuneListActivity activity;

    TimeFilterSelectCallback(FortuneListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void refreshBillList(int position, View v) {
        // The position indexes timeConfig, so it matches the order of the filter list.
        BasicExhibitDataConfig config = activity.timeConfig.get(position);
        // filterType is set before switchView so that the reload uses the new period.
        activity.filterType = config.getType();
        activity.fortunelist_toplayout_right.setText(config.getTitle());
        activity.popupWindow.dismiss();
        activity.switchView();
    }
}

/*
 * Passes the select-all check box's new state to the batch-management screen's allChecked, so both
 * checking and unchecking reach it.
 */
package com.hs.yjseller.shopmamager;

import android.widget.CompoundButton;

class BatchAllCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final GoodsBatchManageActivity activity;

    BatchAllCheckedListener(GoodsBatchManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.allChecked(isChecked);
    }
}

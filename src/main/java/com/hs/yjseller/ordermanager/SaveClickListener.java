package com.hs.yjseller.ordermanager;

import android.view.View;

/**
 * Checks the entered consignee and sends the change.
 */
class SaveClickListener implements View.OnClickListener {
    final ModifyConsigneeInfoActivity activity;

    SaveClickListener(ModifyConsigneeInfoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.saveClick();
    }
}

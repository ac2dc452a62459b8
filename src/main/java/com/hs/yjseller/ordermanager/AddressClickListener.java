/*
 * Forwards each tap on its view to the activity's addressClick, and holds no state besides that
 * activity.
 */
package com.hs.yjseller.ordermanager;

import android.view.View;

/**
 * Opens the province/city/district wheels.
 */
class AddressClickListener implements View.OnClickListener {
    final ModifyConsigneeInfoActivity activity;

    AddressClickListener(ModifyConsigneeInfoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.addressClick();
    }
}

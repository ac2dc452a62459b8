/*
 * Handles the buttons of the prompt passed in by MasterRequiredRunnable. On the positive button it
 * opens RequestMasterActivity for the current shop, and it dismisses the dialog for every button.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.content.DialogInterface;

import com.hs.yjseller.homepage.RequestMasterActivity;

class MasterRequestClickListener implements DialogInterface.OnClickListener {

    final MasterRequiredRunnable listener;

    MasterRequestClickListener(MasterRequiredRunnable masterRequiredRunnable) {
        this.listener = masterRequiredRunnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // -1 is DialogInterface.BUTTON_POSITIVE. The shop id comes from shopDetail, reached
        // through MasterRequiredRunnable and then BuySellClickListener. A null shopDetail skips
        // navigation.
        if (which == -1 && this.listener.listener.activity.shopDetail != null) {
            RequestMasterActivity.startActivity(this.listener.listener.activity, this.listener.listener.activity.shopDetail.getShop_id());
        }
        // Dismissal runs for both buttons, including after navigation on the positive one.
        dialog.dismiss();
    }
}

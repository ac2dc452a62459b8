/*
 * Handles the shop-info prompt. The positive button opens the personal info screen for
 * activity.shopId, and the dialog is dismissed on every button.
 */
package com.hs.yjseller.homepage;

import android.content.DialogInterface;

import com.hs.yjseller.easemob.group.PersonalInfoActivity;

class PersonalHomeShopInfoDialogListener implements android.content.DialogInterface.OnClickListener {
    final PersonalHomeActivity activity;

    PersonalHomeShopInfoDialogListener(PersonalHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            PersonalInfoActivity.startActivity(activity, activity.shopId, null);
        }
        dialog.dismiss();
    }
}

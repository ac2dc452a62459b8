/*
 * Handles the goods-manager prompt. The negative button opens GoodsManagerActivity, and the dialog
 * is dismissed whichever button is pressed.
 */
package com.hs.yjseller.homepage;

import android.content.DialogInterface;

import com.hs.yjseller.shopmamager.GoodsManagerActivity;

class PersonalHomeGoodsManagerDialogListener implements android.content.DialogInterface.OnClickListener {
    final PersonalHomeActivity activity;

    PersonalHomeGoodsManagerDialogListener(PersonalHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The negative button, not the positive one, is the one that opens the screen.
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            GoodsManagerActivity.startActivity(activity);
        }
        dialog.dismiss();
    }
}

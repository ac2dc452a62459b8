/*
 * Dialog button handler for the sort screen: the positive button finishes the activity, and the
 * dialog is dismissed for every button.
 */
package com.hs.yjseller.market;

import android.content.DialogInterface;

class GoodsSortDialogListener implements DialogInterface.OnClickListener {
    final CategoriesGoodsSortActivity activity;
    GoodsSortDialogListener(CategoriesGoodsSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which){
        // Negative and neutral buttons leave the activity open.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.finish();
        }
        // Runs for every button, including positive.
        dialog.dismiss();
    }
}

/*
 * Dialog button handler: the negative button finishes the whole activity, and any other button
 * only dismisses the dialog.
 */
package com.hs.yjseller.market;

import android.content.DialogInterface;

class CategoriesEditDialogListener implements DialogInterface.OnClickListener {
    final CategoriesEditActivity activity;
    CategoriesEditDialogListener(CategoriesEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which){
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            activity.finish();
        } else {
            // Reached for the positive and neutral buttons and for list item indexes, all of which
            // just close the dialog.
            dialog.dismiss();
        }
    }
}

/*
 * Handles the delete-category confirmation: the negative button closes the swipe menu on the list,
 * the positive button deletes activity.delCategory by id, and the dialog is dismissed either way.
 */
package com.hs.yjseller.market;

import android.content.DialogInterface;

class CategoryDeleteDialogListener implements DialogInterface.OnClickListener {
    final CategoriesActivity activity;
    CategoryDeleteDialogListener(CategoriesActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            // Closes the row's menu so the item goes back to its normal state.
            activity.pullToRefreshListView.getRefreshableView().smoothCloseMenu();
        } else if (which == DialogInterface.BUTTON_POSITIVE) {
            // delCategory must be non-null by the time the positive button is pressed.
            activity.requestDelCategory(activity.delCategory.getId());
        }
        // Runs for every button, including the neutral one, which does nothing else.
        dialog.dismiss();
    }
}

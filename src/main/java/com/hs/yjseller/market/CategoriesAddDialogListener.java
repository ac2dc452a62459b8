/*
 * Forwards each click to the activity's showAddCategiryDialog method, without using the clicked
 * view.
 */
package com.hs.yjseller.market;

import android.view.View;

class CategoriesAddDialogListener implements View.OnClickListener {
    final CategoriesActivity_ activity;
    CategoriesAddDialogListener(CategoriesActivity_ activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.showAddCategiryDialog();
    }
}

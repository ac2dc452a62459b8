/*
 * Forwards each click to editClick on the held categories activity, ignoring the clicked view.
 */
package com.hs.yjseller.market;

import android.view.View;

class CategoriesEditClickListener implements View.OnClickListener {
    final CategoriesActivity_ activity;
    CategoriesEditClickListener(CategoriesActivity_ activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.editClick();
    }
}

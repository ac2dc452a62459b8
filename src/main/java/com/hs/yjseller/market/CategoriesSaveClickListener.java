/*
 * Forwards each click to saveClick on the held categories activity, ignoring the clicked view.
 */
package com.hs.yjseller.market;

import android.view.View;

class CategoriesSaveClickListener implements View.OnClickListener {

    final CategoriesActivity_ activity;
    CategoriesSaveClickListener(CategoriesActivity_ activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.saveClick();
    }
}

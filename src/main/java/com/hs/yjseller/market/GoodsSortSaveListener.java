/*
 * Forwards each click to saveClick on the held sort activity, ignoring the clicked view.
 */
package com.hs.yjseller.market;

import android.view.View;

class GoodsSortSaveListener implements View.OnClickListener {

    final CategoriesGoodsSortActivity_ activity;
    GoodsSortSaveListener(CategoriesGoodsSortActivity_ activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.saveClick();
    }
}

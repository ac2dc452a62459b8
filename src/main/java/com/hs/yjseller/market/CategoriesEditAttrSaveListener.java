/*
 * Forwards each click to saveClick on the held activity; the clicked view is not used.
 */
package com.hs.yjseller.market;

import android.view.View;

class CategoriesEditAttrSaveListener implements View.OnClickListener {

    final CategoriesEditAttrActivity_ activity;
    CategoriesEditAttrSaveListener(CategoriesEditAttrActivity_ activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.saveClick();
    }
}

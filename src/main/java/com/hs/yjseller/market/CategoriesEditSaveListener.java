/*
 * Forwards each click to saveClick on the held edit activity; the clicked view is not used.
 */
package com.hs.yjseller.market;

import android.view.View;

class CategoriesEditSaveListener implements View.OnClickListener {
    final CategoriesEditActivity_ activity;
    CategoriesEditSaveListener(CategoriesEditActivity_ activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.saveClick();
    }
}

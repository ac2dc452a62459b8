package com.hs.yjseller.market;

import android.view.View;

/**
 * Closes the activity's addCategoryDialog on click without reading or sending the entered text.
 */
class CategoryAddDismissListener implements View.OnClickListener {
    final CategoriesActivity activity;
    CategoryAddDismissListener(CategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.addCategoryDialog.dismiss();
    }
}

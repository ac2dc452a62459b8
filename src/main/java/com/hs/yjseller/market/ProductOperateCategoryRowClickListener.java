package com.hs.yjseller.market;

import android.view.View;

/** The category row (beside categoryTxtView) opens the category picker. */
class ProductOperateCategoryRowClickListener implements View.OnClickListener {
    final ProductOperateActivity activity;

    ProductOperateCategoryRowClickListener(ProductOperateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectCategoryClick();
    }
}

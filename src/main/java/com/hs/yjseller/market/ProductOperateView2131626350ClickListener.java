package com.hs.yjseller.market;

import android.view.View;

/** The category row (beside categoryTxtView) opens the category picker. */
class ProductOperateView2131626350ClickListener implements View.OnClickListener {
    final ProductOperateActivity activity;

    ProductOperateView2131626350ClickListener(ProductOperateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectCategoryClick();
    }
}

/*
 * One click listener per category row. The adapter sets the row's product on each bind, and a tap
 * navigates by the product's segue and then logs a tap statistic with the adapter's pid and
 * channelId.
 */
package com.hs.yjseller.module.optimization.adapter;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

/**
 * Tap on a goods row of the ranking list; opens the product shown by the row.
 */
class CategoryGoodsClickListener implements View.OnClickListener {
    final OptimizationCategoryAdapter adapter;
    private MarketProduct product;

    CategoryGoodsClickListener(OptimizationCategoryAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Must be called on bind so a recycled row opens its current product.
     */
    void setProduct(MarketProduct product) {
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        // Without a product or segue the tap does nothing, and no statistic is sent.
        if (product != null && product.getSegue() != null) {
            new WebViewNativeMethodController(adapter.context, null).segueAppSpecifiedPages(product.getSegue());
            IStatistics.getInstance(adapter.context).pageStatisticForSegue(VkerApplication.getInstance().getPageName(),
                    adapter.pid, "tap", adapter.channelId, 0, product.getSegue(), product.getRecomListId());
        }
    }
}

/*
 * Handles a tap on a goods cell of HorizontalGoodsViewHolder. It opens the goods' segue and
 * records a tap statistic under the holder's page name and the component id given when the
 * listener was built.
 */
package com.hs.yjseller.module.optimization.adapter.viewholder;

import android.view.View;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Model.marketing.ComponentInfo;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

/**
 * Tap on one goods of a horizontal goods component. The view tag must be its MarketProduct.
 */
class HorizontalItemClickListener implements View.OnClickListener {
    final HorizontalGoodsViewHolder holder;
    /**
     * Fixed for each listener, so the statistic names the component this listener was created for,
     * not whatever the holder shows later.
     */
    final ComponentInfo componentInfo;

    HorizontalItemClickListener(HorizontalGoodsViewHolder holder, ComponentInfo componentInfo) {
        this.holder = holder;
        this.componentInfo = componentInfo;
    }

    @Override
    public void onClick(View v) {
        MarketProduct product = (MarketProduct) v.getTag();
        // Goods without a segue do nothing when tapped.
        if (product.getSegue() != null) {
            new WebViewNativeMethodController(holder.context, null).segueAppSpecifiedPages(product.getSegue());
            IStatistics.getInstance(holder.context).pageStatisticForSegue(holder.pageName, componentInfo.getComponentId(),
                    "tap", "", 0, product.getSegue(), product.getRecomListId());
        }
    }
}

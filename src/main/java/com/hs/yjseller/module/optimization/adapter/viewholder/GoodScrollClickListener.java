/*
 * Opens the tapped goods' segue inside the app and logs a tap statistic under the holder's page
 * name and component id.
 */
package com.hs.yjseller.module.optimization.adapter.viewholder;

import android.view.View;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

/**
 * Tap on one goods of a horizontal goods row. The view tag must be its MarketProduct.
 */
class GoodScrollClickListener implements View.OnClickListener {
    final GoodScrollViewHolder viewHolder;

    GoodScrollClickListener(GoodScrollViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        MarketProduct product = (MarketProduct) v.getTag();
        // Goods without a segue get no navigation and no statistic. A null tag, or a tag that is
        // not a MarketProduct, fails before this point.
        if (product.getSegue() != null) {
            new WebViewNativeMethodController(viewHolder.context, null).segueAppSpecifiedPages(product.getSegue());
            IStatistics.getInstance(viewHolder.context).pageStatisticForSegue(viewHolder.pageName, viewHolder.componentId,
                    "tap", "", 0, product.getSegue(), product.getRecomListId());
        }
    }
}

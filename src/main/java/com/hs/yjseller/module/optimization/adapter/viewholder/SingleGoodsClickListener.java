/*
 * Handles a tap on a single product, where the tapped view's tag must be a MarketProduct. Its
 * segue is passed to WebViewNativeMethodController and then reported through IStatistics with the
 * current page name, the component and channel ids fixed at construction, and the product's
 * recommendation list id.
 */
package com.hs.yjseller.module.optimization.adapter.viewholder;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

class SingleGoodsClickListener implements View.OnClickListener {

    private final SingleGoodsViewHolder holder;

    /**
     * Both ids are fixed for the lifetime of the listener, so reporting under a different
     * component or channel needs a new listener.
     */
    private final String componentId, channelId;

    SingleGoodsClickListener(SingleGoodsViewHolder holder, String componentId, String channelId) {
        this.holder = holder;
        this.componentId = componentId;
        this.channelId = channelId;
    }

    @Override
    public void onClick(View v) {
        MarketProduct marketProduct = (MarketProduct) v
                .getTag();
        // A product without a segue ignores the tap entirely, including the statistics report.
        if (marketProduct.getSegue() != null) {

            new WebViewNativeMethodController(holder.context, null)
                    .segueAppSpecifiedPages(marketProduct.getSegue());

            IStatistics.getInstance(holder.context).pageStatisticForSegue(
                    VkerApplication.getInstance().getPageName(),
                    componentId,
                    "tap", channelId,
                    0,
                    marketProduct.getSegue(), marketProduct.getRecomListId());

        }
    }

}

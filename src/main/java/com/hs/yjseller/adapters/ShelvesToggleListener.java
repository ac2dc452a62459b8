/*
 * Toggles a BatchGoodsAdapter row's product on or off the shelves when the row is tapped.
 * setProduct and setViewHolder must be called first. onClick marks the product as requesting and
 * shows the row's request state. It then calls GoodsRestUsage.downShelves or upShelves with a
 * response handler that matches the response type.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.httpclient.GoodsRestUsage;

/**
 * 商品上下架响应
 */
class ShelvesToggleListener implements View.OnClickListener {
    final BatchGoodsAdapter adapter;
    MarketProduct product;
    BatchGoodsViewHolder viewHolder;

    ShelvesToggleListener(BatchGoodsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The product is flagged and the row redrawn before the call, so the row shows its request
        // state while the request runs.
        product.setRequesting(true);
        adapter.switchRequestState(product, viewHolder);
        // A product is taken down only when shelves and status are both "1", and the response is
        // parsed as List<String>. Any other combination is put up, and the response is parsed as a
        // MarketProduct.
        if ("1".equals(product.getShelves()) && "1".equals(product.getStatus())) {
            ShopStringListTypeToken token = new ShopStringListTypeToken(this);
            GoodsRestUsage.downShelves(product.getWk_itemid(), adapter.context, new BatchDownShelvesResponseHandler(this, product, token.getType()));
        } else {
            GoodsRestUsage.upShelves(product.getWk_itemid(), adapter.context, new BatchGoodsShelvesResponseHandler(this, product, MarketProduct.class));
        }
    }

    public void setProduct(MarketProduct product) {
        this.product = product;
    }

    public void setViewHolder(BatchGoodsViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
}

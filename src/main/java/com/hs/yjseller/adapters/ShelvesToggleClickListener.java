/*
 * Puts one search-result product on or off the shelves, choosing the request from its storage and
 * approve status. The adapter must set the product and holder for the row. Each response handler
 * compares the listener's product with its request key, so after the listener is rebound, earlier
 * replies skip the row. The requesting flag ignores further clicks until a handler clears it.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.httpclient.FoundRestUsage;
import com.hs.yjseller.httpclient.GoodsRestUsage;

class ShelvesToggleClickListener implements View.OnClickListener {

    final SearchResultProductAdapter adapter;
    SearchProductViewHolder holder;
    MarketProduct product;

    ShelvesToggleClickListener(SearchResultProductAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (!product.isRequesting()) {
            product.setRequesting(true);
            adapter.switchRequestState(product, holder);
            // Stored with approve "0" goes up through upShelves, and stored with approve "1" comes
            // down. Anything else, such as storage "0", goes through wpStorage, whose success sets
            // both statuses to "1".
            if ("1".equals(product.getStorage_status()) && "0".equals(product.getApprove_status()))//wk 下架
            {
                GoodsRestUsage.upShelves(adapter.context, product.getWk_itemid(), "normal", "1", new UpShelvesResponseHandler2(this, product, MarketProduct.class));
            } else if ("1".equals(product.getStorage_status()) && "1".equals(product.getApprove_status())) //wk 上架
            {
                GoodsRestUsage.downShelves(product.getWk_itemid(), adapter.context, new DownShelvesResponseHandler2(this, product, new StringListTypeToken5(this).getType()));
            } else {
                FoundRestUsage.wpStorage(adapter.context, product.getId(), "1", product.getAid(), "normal", "1", new WpStorageResponseHandler(this, product, MarketProduct.class));
            }
        }
    }

    public void setProduct(MarketProduct product) {
        this.product = product;
    }

    public void setHolder(SearchProductViewHolder holder) {
        this.holder = holder;
    }
}

/*
 * Handles the shelves button of a ProsperProductAdapter row, and the adapter must first set the
 * row's product and holder. A click marks the product as requesting and redraws the row. It then
 * sends one of three requests, chosen by storage and approve status. Each reply handler reads
 * product and holder back from this listener, so it redraws only while the row is still bound to
 * the same product.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.httpclient.FoundRestUsage;
import com.hs.yjseller.httpclient.GoodsRestUsage;

class ProsperShelvesClickListener implements View.OnClickListener {
        MarketProduct product;
        ProsperProductHolder holder;
        final ProsperProductAdapter adapter;

        ProsperShelvesClickListener(ProsperProductAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View view) {
            // Clicks on a product whose request is still running are ignored; each of the three
            // handlers clears the flag on both success and failure.
            if (!this.product.isRequesting()) {
                this.product.setRequesting(true);
                this.adapter.switchRequestState(this.product, this.holder);
                // in storage but not on shelves: put up; on shelves: take down; otherwise add to storage
                if ("1".equals(this.product.getStorage_status()) && "0".equals(this.product.getApprove_status())) {
                    GoodsRestUsage.upShelves(this.adapter.context, this.product.getWk_itemid(), "normal", "1", new ProsperUpShelvesHandler(this, this.product, MarketProduct.class));
                } else if ("1".equals(this.product.getStorage_status()) && "1".equals(this.product.getApprove_status())) {
                    // Take-down replies are parsed as a list of strings through
                    // StringListTypeToken4; ProsperDownShelvesHandler does not read the response
                    // body.
                    GoodsRestUsage.downShelves(this.product.getWk_itemid(), this.adapter.context, new ProsperDownShelvesHandler(this, this.product, (new StringListTypeToken4(this)).getType()));
                } else {
                    FoundRestUsage.wpStorage(this.adapter.context, this.product.getId(), "1", this.product.getAid(), "normal", "1", new ProsperWpStorageHandler(this, this.product, MarketProduct.class));
                }

            }
        }

        public void setProduct(MarketProduct product) {
            this.product = product;
        }

        public void setHolder(ProsperProductHolder holder) {
            this.holder = holder;
        }
    }

/*
 * Shelves button listener for PersonHomeUnCategoryGoodsAdapter rows. setTarget binds the row's
 * holder and product, and a click hands both to the adapter's goodsShelves; until setTarget
 * supplies two non-null values, a click does nothing.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.MarketProduct;

class ShelvesClickListener3 implements View.OnClickListener {
        private PersonHomeGoodsHolder holder;
        private MarketProduct product;
        final PersonHomeUnCategoryGoodsAdapter adapter;

        ShelvesClickListener3(PersonHomeUnCategoryGoodsAdapter adapter) {
            this.adapter = adapter;
        }

        public void setTarget(PersonHomeGoodsHolder holder, MarketProduct product) {
            this.holder = holder;
            this.product = product;
        }

        @Override
        public void onClick(View view) {
            if (this.holder != null && this.product != null) {
                this.adapter.goodsShelves(this.product, this.holder);
            }

        }
    }

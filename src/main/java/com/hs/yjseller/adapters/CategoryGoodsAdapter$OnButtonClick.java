/*
 * Callback with a product row's position and its product when its button is tapped.
 */
package com.hs.yjseller.adapters;

import com.hs.yjseller.entities.MarketProduct;

public interface CategoryGoodsAdapter$OnButtonClick {
    void onBtnClicked(int position, MarketProduct marketProduct);
}

/*
 * Holds the goods view of one adapter row. Only the field matching the row's view type is set; the
 * other stays null.
 */
package com.hs.yjseller.shopmamager.index.search.adapter;

import com.hs.yjseller.view.UIComponent.HorizontalGoodsInfoView;
import com.hs.yjseller.view.UIComponent.VerticalGoodsInfoView;

class ViewHolder {
    VerticalGoodsInfoView verticalView;
    HorizontalGoodsInfoView horizontalView;

    final ShopIndexSearchGoodsAdapter adapter;

    ViewHolder(ShopIndexSearchGoodsAdapter adapter) {
        this.adapter = adapter;
    }
}

/*
 * Holds one GoodsStaggerGridAdapter cell's goods view in two forms, a VerticalGoodsInfoView and a
 * HorizontalGoodsInfoView, alongside the owning adapter.
 */
package com.hs.yjseller.adapters;

import com.hs.yjseller.view.UIComponent.HorizontalGoodsInfoView;
import com.hs.yjseller.view.UIComponent.VerticalGoodsInfoView;

class GoodsStaggerGridViewHolder {
    final GoodsStaggerGridAdapter adapter;
    VerticalGoodsInfoView verticalView;
    HorizontalGoodsInfoView horizontalView;

    GoodsStaggerGridViewHolder(GoodsStaggerGridAdapter adapter) {
        this.adapter = adapter;
    }
}

/*
 * Reports a click on the shelves icon to the info view's shelvesStatusListener, passing the
 * product that was fixed when this listener was built.
 */
package com.hs.yjseller.view.UIComponent;

import android.view.View;

import com.hs.yjseller.entities.MarketProduct;

/**
 * A click on the shelves icon reports the product shown.
 */
class ShelvesIconClickListener implements View.OnClickListener {
    final VerticalGoodsInfoIconView goodsInfoView;
    final MarketProduct goods;

    ShelvesIconClickListener(VerticalGoodsInfoIconView goodsInfoView, MarketProduct goods) {
        this.goodsInfoView = goodsInfoView;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set later still gets the click; with none
        // set, the click is dropped.
        if (goodsInfoView.shelvesStatusListener != null) {
            goodsInfoView.shelvesStatusListener.onShelvesIconClick(goods);
        }
    }
}

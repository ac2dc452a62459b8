/*
 * Each goods row in ConfirmOrderActivity gets its own instance, bound to that row's goods entity
 * and its count label.
 */
package com.hs.yjseller.ordermanager.buys;

import android.widget.TextView;
import com.hs.yjseller.entities.CartShopGoods;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.QuantityView$OnTextWatcherListener;

/**
 * Keeps a changed count on the goods, shows it, and has the server quote the orders again.
 */
class QuantityTextWatcherListener implements QuantityView$OnTextWatcherListener {
    final ConfirmOrderActivity activity;
    final CartShopGoods goods;
    final TextView goodsCountTxtView;

    QuantityTextWatcherListener(ConfirmOrderActivity activity, CartShopGoods goods, TextView goodsCountTxtView) {
        this.activity = activity;
        this.goods = goods;
        this.goodsCountTxtView = goodsCountTxtView;
    }

    public void afterTextChanged(String s) {
        // Empty text is ignored, and so is a count equal to the stored one. For example, "2" while
        // the goods already hold "2" sends no request and does not loop.
        if (Util.isEmpty(s) || s.equals(goods.getSku_quantity())) {
            return;
        }
        goods.setSku_quantity(s);
        goodsCountTxtView.setText("x" + s);
        activity.requestCartOrder("1");
    }
}

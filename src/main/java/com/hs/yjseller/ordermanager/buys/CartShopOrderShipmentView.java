package com.hs.yjseller.ordermanager.buys;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.entities.CartShopOrder;
import com.hs.yjseller.view.MoneyTextView;

/**
 * The shipment row and shop price of one shop's order on the confirm page, kept so they can be
 * redrawn once the freight reply arrives.
 */
class CartShopOrderShipmentView {
    final ConfirmOrderActivity activity;
    final CartShopOrder cartShopOrder;
    final RelativeLayout shipmentRelay;
    final TextView shipmentTxtView;
    final MoneyTextView shopPriceTxtView;

    CartShopOrderShipmentView(ConfirmOrderActivity activity, CartShopOrder cartShopOrder, RelativeLayout shipmentRelay, TextView shipmentTxtView, MoneyTextView shopPriceTxtView) {
        this.activity = activity;
        this.cartShopOrder = cartShopOrder;
        this.shipmentRelay = shipmentRelay;
        this.shipmentTxtView = shipmentTxtView;
        this.shopPriceTxtView = shopPriceTxtView;
    }
}

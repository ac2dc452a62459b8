/*
 * Picks one consult entry from what is given: a product wins over an order, and with neither, the
 * chat opens for the shop by aid.
 */
package com.hs.yjseller.shopmamager.index;

import android.content.Context;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.market.ConsultTransitActivity;

/**
 * Opens the shop's customer service chat, about a product or an order when one is given.
 */
class SpecialServiceHelper {
    static final int CHAT_TYPE_DEFAULT = 0;

    /**
     * aid and isShowProgress matter only when both product and orderInfo are null.
     */
    static void ccServiceAuto(String aid, Context context, int chatType, MarketProduct product, boolean isShowProgress, OrderInfo orderInfo) {
        if (product != null) {
            ConsultTransitActivity.startActivityShopGoodsConsult(context, product);
        } else if (orderInfo != null) {
            ConsultTransitActivity.startActivityShopConsultOrderInfo(context, orderInfo);
        } else {
            ConsultTransitActivity.startActivityShopConsult(context, aid, isShowProgress);
        }
    }
}

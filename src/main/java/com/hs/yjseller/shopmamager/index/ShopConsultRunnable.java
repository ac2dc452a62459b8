package com.hs.yjseller.shopmamager.index;

import com.hs.yjseller.market.ConsultTransitActivity;

/**
 * After the login check: opens the chat with the shop's customer service.
 */
class ShopConsultRunnable implements Runnable {
    final ShopHomeActivity activity;

    ShopConsultRunnable(ShopHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ConsultTransitActivity.startActivityShopConsult(activity, activity.aid);
    }
}

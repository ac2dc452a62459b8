/*
 * Runs the cart action for CartClickListener2. It logs a "cart" tap, then opens
 * GoodsManagerActivity for distribution-sell products or ShopCarActivity for the rest.
 */
package com.hs.yjseller.module.fightgroup.activity;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.shopmamager.GoodsManagerActivity;
import com.hs.yjseller.shopmamager.ShopCarActivity;

class CartLoginRunnable implements Runnable {

    final CartClickListener2 listener;

    CartLoginRunnable(CartClickListener2 cartClickListener2) {
        this.listener = cartClickListener2;
    }

    @Override
    public void run() {
        IStatistics.getInstance(this.listener.activity).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(), "cart", "tap", ((BaseGoodsDetActivityOld) this.listener.activity).segue);
        // Reads curProductDetail without a null check and depends on CartClickListener2 having
        // found it non-null.
        if (this.listener.activity.curProductDetail.isSellTypeDistribution()) {
            GoodsManagerActivity.startActivity(this.listener.activity);
        } else {
            ShopCarActivity.startActivity(this.listener.activity, false);
        }
    }
}

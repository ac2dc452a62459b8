/*
 * Runs once the login check passes and opens the cart screen from the shop home activity, with
 * false as the second argument.
 */
package com.hs.yjseller.shopmamager.index;

import com.hs.yjseller.shopmamager.ShopCarActivity;

/**
 * After the login check: opens the cart.
 */
class ShopCartRunnable implements Runnable {
    final ShopHomeActivity activity;

    ShopCartRunnable(ShopHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ShopCarActivity.startActivity(activity, false);
    }
}

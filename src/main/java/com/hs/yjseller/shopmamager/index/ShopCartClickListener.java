package com.hs.yjseller.shopmamager.index;

import com.hs.yjseller.shopmamager.ShopCarActivity;

/**
 * After the login check: opens the cart.
 */
class ShopCartClickListener implements Runnable {
    final ShopHomeActivity activity;

    ShopCartClickListener(ShopHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ShopCarActivity.startActivity(activity, false);
    }
}

/*
 * Opens the shopping cart screen from the My tab with false as its flag; a detached fragment opens
 * nothing.
 */
package com.hs.yjseller.home;

import com.hs.yjseller.shopmamager.ShopCarActivity;

/**
 * Runs once the My tab's login gate has passed.
 */
class ShopCartClickCallback implements Runnable {

    final MyFragment fragment;

    ShopCartClickCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() == null) {
            return;
        }
        ShopCarActivity.startActivity(fragment.getActivity(), false);
    }
}

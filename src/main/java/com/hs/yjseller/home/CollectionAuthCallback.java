/*
 * Opens the first step of collecting a payment and passes the current shop's id.
 */
package com.hs.yjseller.home;

import android.content.Intent;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.collection.CollecctionStepOneActivity;
import com.hs.yjseller.entities.Shop;

/**
 * Runs once the user is signed in and name-authenticated: opens collecting a payment for the shop.
 */
class CollectionAuthCallback implements Runnable {
    final MdFragment fragment;

    CollectionAuthCallback(MdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A detached fragment has no context to start from, so nothing opens.
        if (fragment.getActivity() == null) {
            return;
        }
        Shop shop = VkerApplication.getInstance().getShop();
        Intent intent = new Intent(fragment.getActivity(), CollecctionStepOneActivity.class);
        // With no shop loaded, an empty ShopId is sent instead of failing.
        intent.putExtra("ShopId", shop == null ? "" : shop.getShop_id());
        fragment.startActivity(intent);
    }
}

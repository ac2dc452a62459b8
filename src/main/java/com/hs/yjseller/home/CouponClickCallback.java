package com.hs.yjseller.home;

import android.content.Intent;

import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.icenter.cardpack.CouponsManagerActivity_;

/**
 * Runs once the My tab's login gate has passed.
 */
class CouponClickCallback implements Runnable {

    final MyFragment fragment;

    CouponClickCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() == null) {
            return;
        }
        // Opening the card pack clears its new-coupon dot.
        GlobalSimpleDB.saveCardTipsStatus(fragment.getActivity(), false);
        fragment.startActivity(new Intent(fragment.getActivity(), CouponsManagerActivity_.class));
    }
}

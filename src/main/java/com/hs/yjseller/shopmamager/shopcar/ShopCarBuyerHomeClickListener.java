/*
 * On any click, opens VDNewMainActivity with the "BuyerHome" argument through the application
 * singleton, the same action as the goods-list buyer-home listener.
 */
package com.hs.yjseller.shopmamager.shopcar;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.home.VDNewMainActivity;

class ShopCarBuyerHomeClickListener implements View.OnClickListener {

    final ShopCarFragment fragment;

    ShopCarBuyerHomeClickListener(ShopCarFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        VkerApplication.getInstance().gotoSpecifidActivity(VDNewMainActivity.class, "BuyerHome");
    }

}

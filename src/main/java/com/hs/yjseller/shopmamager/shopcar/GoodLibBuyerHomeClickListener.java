/*
 * On any click, asks the application singleton to open VDNewMainActivity with the "BuyerHome"
 * argument, whatever view was clicked.
 */
package com.hs.yjseller.shopmamager.shopcar;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.home.VDNewMainActivity;

class GoodLibBuyerHomeClickListener implements View.OnClickListener {

    final GoodLibFragment fragment;

    GoodLibBuyerHomeClickListener(GoodLibFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        VkerApplication.getInstance().gotoSpecifidActivity(VDNewMainActivity.class, "BuyerHome");
    }
}

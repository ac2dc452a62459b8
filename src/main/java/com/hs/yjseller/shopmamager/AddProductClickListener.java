package com.hs.yjseller.shopmamager;

import android.view.View;

import com.hs.yjseller.market.AddSelfRunActivity;

/**
 * The empty list's "添加商品" button: opens the page for adding an own product.
 */
class AddProductClickListener implements View.OnClickListener {

    final ShopManagerActivity activity;

    AddProductClickListener(ShopManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AddSelfRunActivity.startAddActivity(activity);
    }
}

/*
 * A click on its view starts AddSelfRunActivity from the goods manager screen. It is the same call
 * the empty list's add button makes.
 */
package com.hs.yjseller.shopmamager;

import android.view.View;

import com.hs.yjseller.market.AddSelfRunActivity;

class AddGoodsClickListener implements View.OnClickListener {
    final GoodsManagerActivity activity;

    AddGoodsClickListener(GoodsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AddSelfRunActivity.startAddActivity(activity);
    }
}

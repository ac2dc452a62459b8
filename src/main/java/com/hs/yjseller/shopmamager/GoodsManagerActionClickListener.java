/*
 * Forwards each click on its view to the goods manager's searchClick. It keeps no state of its
 * own.
 */
package com.hs.yjseller.shopmamager;

import android.view.View;

class GoodsManagerActionClickListener implements View.OnClickListener {
    final GoodsManagerActivity_ activity;

    GoodsManagerActionClickListener(GoodsManagerActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchClick();
    }
}

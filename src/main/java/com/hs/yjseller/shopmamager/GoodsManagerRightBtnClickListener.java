/*
 * Forwards each click on its view to preViewClick of the GoodsManagerActivity_ it was built with.
 */
package com.hs.yjseller.shopmamager;

import android.view.View;

class GoodsManagerRightBtnClickListener implements View.OnClickListener {
    final GoodsManagerActivity_ activity;

    GoodsManagerRightBtnClickListener(GoodsManagerActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.preViewClick();
    }
}

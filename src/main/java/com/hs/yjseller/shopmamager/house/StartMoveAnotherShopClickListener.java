package com.hs.yjseller.shopmamager.house;

import android.view.View;

/**
 * Moves another shop.
 */
class StartMoveAnotherShopClickListener implements View.OnClickListener {
    final StartGoodsNeedMoveActivity_ activity;

    StartMoveAnotherShopClickListener(StartGoodsNeedMoveActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.anotherClick();
    }
}

package com.hs.yjseller.shopmamager.house;

import android.view.View;

/**
 * Moves another shop.
 */
class n implements View.OnClickListener {
    final StartGoodsNeedMoveActivity_ activity;

    n(StartGoodsNeedMoveActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.anotherClick();
    }
}

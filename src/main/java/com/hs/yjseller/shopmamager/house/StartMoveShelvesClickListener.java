package com.hs.yjseller.shopmamager.house;

import android.view.View;

/**
 * Puts the moved goods on the shelves.
 */
class StartMoveShelvesClickListener implements View.OnClickListener {
    final StartGoodsNeedMoveActivity_ activity;

    StartMoveShelvesClickListener(StartGoodsNeedMoveActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.shelvesClick();
    }
}

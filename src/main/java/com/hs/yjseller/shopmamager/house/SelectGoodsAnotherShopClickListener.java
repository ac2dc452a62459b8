package com.hs.yjseller.shopmamager.house;

import android.view.View;

/** The empty view's "搬另一家" button goes back to the move screen to authorise another shop. */
class SelectGoodsAnotherShopClickListener implements View.OnClickListener {
    final SelectGoodsNeedMoveActivity_3_0 activity;

    SelectGoodsAnotherShopClickListener(SelectGoodsNeedMoveActivity_3_0 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MoveHouseActivity.startActivity(activity);
        activity.finish();
    }
}

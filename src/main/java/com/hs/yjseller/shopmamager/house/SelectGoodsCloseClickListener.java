package com.hs.yjseller.shopmamager.house;

import android.view.View;

/** The title bar's close button leaves the goods selection. */
class SelectGoodsCloseClickListener implements View.OnClickListener {
    final SelectGoodsNeedMoveActivity_3_0 activity;

    SelectGoodsCloseClickListener(SelectGoodsNeedMoveActivity_3_0 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

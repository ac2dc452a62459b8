/*
 * Only delegates the click to the selection activity's startStoresMoveClick and keeps no state
 * beyond the activity reference.
 */
package com.hs.yjseller.shopmamager.house;

import android.view.View;

/** The "开始搬家" button moves the selected goods. */
class SelectGoodsStartMoveClickListener implements View.OnClickListener {
    final SelectGoodsNeedMoveActivity_3_0 activity;

    SelectGoodsStartMoveClickListener(SelectGoodsNeedMoveActivity_3_0 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startStoresMoveClick();
    }
}

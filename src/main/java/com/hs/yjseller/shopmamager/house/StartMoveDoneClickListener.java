package com.hs.yjseller.shopmamager.house;

import android.view.View;

/**
 * Title bar right button: done.
 */
class StartMoveDoneClickListener implements View.OnClickListener {
    final StartGoodsNeedMoveActivity_ activity;

    StartMoveDoneClickListener(StartGoodsNeedMoveActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rightBtnClick();
    }
}
